/*
 * Shows a queue of items from a BarrageDataAdapter scrolling right to left in horizontal lanes.
 * dispatch polls queued items and places each in the first lane whose last item has cleared the
 * right edge by a gap. Each item is animated at constant speed from just past the right edge until
 * it is fully off the left, and is then removed. While items remain queued, dispatch re-posts
 * itself every CHECK_INTERVAL ms, and each size change posts it again. pause freezes the running
 * animators and stops dispatching.
 */
package com.obronia.ba.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.obronia.ba.md.Barrage
import com.obronia.ba.md.adapter.BarrageDataAdapter

/**
 * 弹幕视图：弹幕按弹道（行）排开，从右向左移出后移除
 */
class INABarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val barrageAdapter = BarrageDataAdapter<Barrage>(this)
    /**
     * Running animators, kept so pause and detach can reach them. Each one removes itself and its
     * view when it ends, and cancel also triggers that end.
     */
    private val animators = ArrayList<Animator>()

    // 每条弹道最后加入的弹幕
    private val laneTails = SparseArray<View>()
    private val density = resources.displayMetrics.density
    /**
     * Lane height and the minimum gap between neighbours in a lane, 32 dp and 24 dp; at density 2
     * these are 64 px and 48 px.
     */
    private val laneHeight = (32 * density).toInt()
    private val gap = (24 * density).toInt()
    private var paused = false
    private val dispatcher = Runnable { dispatch() }

    fun obtainBarrageAdapter(): BarrageDataAdapter<*> = barrageAdapter

    /**
     * 暂停：移动中的弹幕停住，新弹幕排队
     */
    fun pause() {
        paused = true
        removeCallbacks(dispatcher)
        for (animator in animators) {
            animator.pause()
        }
    }

    /**
     * 把排队的弹幕放到空闲的弹道上；没有空闲弹道时稍后再试
     */
    internal fun dispatch() {
        // Drops any pending retry first, so at most one delayed dispatch is ever queued.
        removeCallbacks(dispatcher)
        if (paused) return
        // With zero width there is no room to place items and the duration formula would divide by
        // width, so items stay queued until a size change.
        if (width > 0) {
            while (barrageAdapter.hasPending()) {
                val lane = freeLane() ?: break
                show(barrageAdapter.poll(), lane)
            }
        }
        if (barrageAdapter.hasPending()) {
            postDelayed(dispatcher, CHECK_INTERVAL)
        }
    }

    private fun freeLane(): Int? {
        // Gives at least one lane even when the view is shorter than a lane; e.g. a height of 300
        // px with 64 px lanes gives 4 lanes.
        val lanes = maxOf(1, height / laneHeight)
        for (lane in 0 until lanes) {
            val tail = laneTails[lane]
            // A lane is free if it has no item yet, if its last item has been removed, or if that
            // item's right edge plus the gap is within the width; e.g. width 1000, translationX
            // 700, item 200, gap 48 gives 948 ≤ 1000, so the lane is free.
            if (tail == null || tail.parent == null ||
                tail.translationX + tail.measuredWidth + gap <= width
            ) {
                return lane
            }
        }
        return null
    }

    private fun show(barrage: Barrage, lane: Int) {
        val view = barrageAdapter.createView(barrage, this)
        // Measured unconstrained so the item takes its full content width before it is added.
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        val itemWidth = view.measuredWidth
        // 宽度固定为内容宽度，长弹幕也不会被父布局截断
        val params = LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT)
        params.topMargin = lane * laneHeight
        // Starts just beyond the right edge so the item slides in instead of appearing on screen.
        view.translationX = width.toFloat()
        addView(view, params)
        laneTails.put(lane, view)

        // The item travels width + itemWidth px; e.g. width 1000 and an item of 500 give a
        // duration of 8000 × 1500 / 1000 = 12000 ms.
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width.toFloat(), -itemWidth.toFloat())
        // 速度一定：横穿整个视图用 SCREEN_DURATION
        animator.duration = SCREEN_DURATION * (width + itemWidth) / width
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animators.remove(animation)
                removeView(view)
            }
        })
        animators.add(animator)
        animator.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 布局中不加子视图，排队的弹幕在布局完成后放出
        post(dispatcher)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(dispatcher)
        // Iterates over a copy because cancelling ends each animator, and its end listener removes
        // it from animators.
        for (animator in ArrayList(animators)) {
            animator.cancel()
        }
        super.onDetachedFromWindow()
    }

    companion object {
        private const val SCREEN_DURATION = 8000L
        private const val CHECK_INTERVAL = 100L
    }
}
