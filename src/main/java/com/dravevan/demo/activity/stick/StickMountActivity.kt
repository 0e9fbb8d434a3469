/*
 * Shows a 20-row sample list and turns on the refresh layout's load-more only while the outer
 * scroll view sits at its very bottom. initView fills levels, hands them to MountAdapter and
 * attaches it to the list. otherActive opens StickActivity one second after it is called.
 */
package com.dravevan.demo.activity.stick

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obronia.ba.md.BaseViewModel
import com.obronia.ba.ss.LevelMode
import com.obronia.ol.BaseAdapter
import com.obronia.ol.R
import com.obronia.ol.md.BindingActivity
import com.dravevan.demo.activity.StickActivity
import com.dravevan.demo.databinding.ActivityStickMountBinding

class StickMountActivity : BindingActivity<ActivityStickMountBinding, BaseViewModel>() {

    val levels = arrayListOf<LevelMode>()
    val adapter: MountAdapter by lazy { MountAdapter() }

    override fun initView(intent: Intent) {
        setTitle("你好")
        // Bottom means scrollY equals the content height minus the viewport height. With a 3000 px
        // child in a 1000 px scroll view, load-more is on only at scrollY 2000 and off at every
        // other offset.
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY == binding.scrollView.getChildAt(0).measuredHeight - binding.scrollView.measuredHeight) {
                binding.smartRefreshLayout.setEnableLoadMore(true)
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(false)
            }
        }
        for (i in 0..19) {
            // The string template yields IDs "1110" through "11119" and titles "测试0" through
            // "测试19".
            val levelMode = LevelMode("111$i")
            levelMode.setTitle("测试$i")
            levels.add(levelMode)
        }
        adapter.setList(levels)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Rows use the page_layout from the com.obronia.ol R class, not the demo module's R.
     */
    inner class MountAdapter : BaseAdapter<LevelMode>(R.layout.page_layout) {

        override fun bind(holder: BaseViewHolder, item: LevelMode) {
            holder.getView<TextView>(R.id.description).text = item.title
        }

    }

    fun otherActive(v: View) {
        mHandler.postDelayed({
            navigate(StickActivity::class.java)
        }, 1000L)
    }
}
