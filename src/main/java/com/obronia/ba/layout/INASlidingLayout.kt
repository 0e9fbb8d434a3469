/*
 * Lets the topmost child be pulled down past its top, revealing an optional background view that
 * is inflated from anBackgroundView and placed beneath all the other children.
 * onInterceptTouchEvent takes the gesture once the finger has moved down past touch slop while the
 * target cannot scroll further up. onTouchEvent then moves the target by half the finger travel,
 * never above zero, and animates it back on release or cancel. downY and lastY are shared by both
 * handlers.
 */
package com.obronia.ba.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.obronia.ba.R

/**
 * 弹性布局：内容到顶后继续下拉，内容随手指下移，露出后面的背景视图（anBackgroundView），松手回弹
 */
class INASlidingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var backgroundView: View? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.INASlidingLayout)
        val layoutId = ta.getResourceId(R.styleable.INASlidingLayout_anBackgroundView, 0)
        ta.recycle()
        if (layoutId != 0) {
            backgroundView = LayoutInflater.from(context).inflate(layoutId, this, false)
            // 第一个子视图在最底层
            addView(backgroundView, 0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getBackgroundView(): T? = backgroundView as T?

    /**
     * 被拖动的内容：最上层的子视图
     */
    private fun target(): View? {
        val view = getChildAt(childCount - 1)
        // If the background view is the only child, there is nothing to drag, so touches pass
        // through.
        return if (view == null || view === backgroundView) null else view
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val target = target() ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // 内容已到顶且向下拉
                if (ev.y - downY > touchSlop && !target.canScrollVertically(-1)) {
                    // Resets the reference point here, so the first move after interception does
                    // not jump by the slop distance.
                    lastY = ev.y
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val target = target() ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // 阻尼：内容只移动手指距离的一半，且不超过顶部
                val moved = target.translationY + (event.y - lastY) / 2
                target.translationY = maxOf(0f, moved)
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                target.animate().translationY(0f).setDuration(RESTORE_DURATION).start()
            }
        }
        return true
    }

    companion object {
        private const val RESTORE_DURATION = 300L
    }
}
