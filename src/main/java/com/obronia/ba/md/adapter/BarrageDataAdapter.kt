/*
 * Keeps a first-in-first-out queue of barrage items for an INABarrageView and builds each item's
 * view. addBarrage enqueues an item and calls the view's dispatch. hasPending and poll expose the
 * head of the queue. createView inflates an_item_barrage for one item and gives it a click handler
 * that forwards to the registered listener.
 */
package com.obronia.ba.md.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obronia.ba.databinding.AnItemBarrageBinding
import com.obronia.ba.ee.OnBarrageClickListener
import com.obronia.ba.layout.INABarrageView
import com.obronia.ba.md.Barrage
import java.util.LinkedList

/**
 * 弹幕数据：待显示的弹幕排队，由 INABarrageView 取出并生成视图（an_item_barrage）
 */
class BarrageDataAdapter<T : Barrage>(private val barrageView: INABarrageView) {

    private val pending = LinkedList<Barrage>()
    private var barrageClickListener: OnBarrageClickListener? = null

    /**
     * 加入一条弹幕，有空闲的弹道时立即开始移动
     */
    fun addBarrage(barrage: Barrage) {
        pending.add(barrage)
        barrageView.dispatch()
    }

    fun setBarrageClickListener(listener: OnBarrageClickListener) {
        this.barrageClickListener = listener
    }

    internal fun hasPending(): Boolean = pending.isNotEmpty()

    /**
     * Throws NoSuchElementException on an empty queue, so check hasPending first.
     */
    internal fun poll(): Barrage = pending.removeFirst()

    /**
     * 弹幕视图：文字、"image_text" 的图标、背景与补充宽度
     */
    internal fun createView(barrage: Barrage, parent: ViewGroup): View {
        val binding = AnItemBarrageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.tvContent.text = barrage.content
        if (barrage.background != 0) {
            binding.action0.setBackgroundResource(barrage.background)
        }
        if (Barrage.TYPE_IMAGE_TEXT == barrage.type && barrage.primaryIvId != 0) {
            binding.ivPrimary.visibility = View.VISIBLE
            binding.ivPrimary.setImageResource(barrage.primaryIvId)
        }
        if (barrage.isFillBarrageWidth) {
            // Converts dp to pixels: a patch of 20 at density 2.0 adds 40 pixels of right padding.
            val patch = (barrage.patchBarrageWidth * parent.resources.displayMetrics.density).toInt()
            binding.action0.setPadding(
                binding.action0.paddingLeft, binding.action0.paddingTop,
                binding.action0.paddingRight + patch, binding.action0.paddingBottom
            )
        }
        // The listener is read at click time, so a listener set after the view was built still
        // receives the click.
        binding.root.setOnClickListener { barrageClickListener?.onClick(barrage) }
        return binding.root
    }
}
