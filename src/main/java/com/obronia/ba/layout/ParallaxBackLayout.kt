/*
 * A swipe-back container. attachToActivity lifts the decor view's first child into this layout,
 * puts the layout back into the decor, and carries the theme's window background onto the content.
 * A drag that starts within 20 dp of the left edge and moves mostly rightwards is intercepted, and
 * the content's translationX then follows the finger. On release the content slides off and
 * finishes the activity if it has passed a third of the width; otherwise it slides back. finishing
 * makes the finish happen once and stops further interception.
 */
package com.obronia.ba.layout

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 滑动返回布局：包住界面内容，从左边缘向右拖动超过三分之一宽度时滑出并关闭界面，否则回弹
 */
class ParallaxBackLayout(context: Context) : FrameLayout(context) {

    private var activity: Activity? = null
    private var contentView: View? = null
    private var enableGesture = true
    private var finishing = false
    private var dragging = false
    private var downX = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The edge zone is 20 dp; at density 3 a drag must start within 60 px of the left edge.
     */
    private val edgeSize = (20 * context.resources.displayMetrics.density).toInt()
    private var animator: ValueAnimator? = null

    /**
     * 把 decorView 的内容移入本布局，窗口背景移到内容上
     */
    fun attachToActivity(activity: Activity) {
        this.activity = activity
        // Reads the theme's windowBackground as a resource id; a value that is not a resource
        // gives 0 and is not copied.
        val background = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
        val backgroundRes = background.getResourceId(0, 0)
        background.recycle()
        val decor = activity.window.decorView as ViewGroup
        // Stops here, changing nothing, if the decor has no child.
        val decorChild = decor.getChildAt(0) ?: return
        if (backgroundRes != 0) decorChild.setBackgroundResource(backgroundRes)
        decor.removeView(decorChild)
        addView(decorChild)
        contentView = decorChild
        // index 0, so views the screen added over the decor (the status bar mask) stay on top
        decor.addView(this, 0)
    }

    fun setEnableGesture(enable: Boolean) {
        enableGesture = enable
    }

    /**
     * 内容滑出屏幕后关闭界面；未装入或未测量时直接关闭
     */
    fun scrollToFinishActivity() {
        if (contentView == null || width == 0) {
            finishActivity()
        } else {
            slideTo(width.toFloat(), true)
        }
    }

    private fun slideTo(target: Float, finish: Boolean) {
        val content = contentView ?: return
        // The new slide starts from the current translationX, so it can begin in the middle of a
        // drag or of an earlier slide.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(content.translationX, target).apply {
            duration = 250L
            addUpdateListener { content.translationX = it.animatedValue as Float }
            if (finish) addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    finishActivity()
                }
            })
            start()
        }
    }

    private fun finishActivity() {
        // Makes sure finish is called at most once, even if several slides end.
        if (finishing) return
        finishing = true
        activity?.finish()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableGesture || contentView == null || finishing) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // A drag needs three things: the press began in the edge zone, the move has passed
                // touch slop, and it is more horizontal than vertical. E.g. a press at x 30 with a
                // 60 px edge, then dx 40 and dy 10, starts a drag.
                if (downX <= edgeSize && dx > touchSlop && dx > Math.abs(ev.y - downY)) {
                    dragging = true
                }
            }
        }
        // Once dragging is set, the gesture is taken from the children and onTouchEvent receives
        // the rest.
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val content = contentView
        // When no drag is active, the touch gets the default FrameLayout handling.
        if (!dragging || content == null) return super.onTouchEvent(event)
        when (event.actionMasked) {
            // Follows the finger from the press point, clamped between 0 and the width.
            MotionEvent.ACTION_MOVE -> content.translationX = (event.x - downX).coerceIn(0f, width.toFloat())
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // E.g. with width 1080, past 360 px the content slides to 1080 and the activity
                // finishes; otherwise it slides back to 0.
                if (content.translationX > width / 3f) slideTo(width.toFloat(), true) else slideTo(0f, false)
            }
        }
        return true
    }
}
