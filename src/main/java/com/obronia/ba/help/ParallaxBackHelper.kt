/*
 * Gives an Activity swipe-back. The constructor makes the window background transparent and
 * creates a ParallaxBackLayout, and onPostCreate, called after setContentView, moves the content
 * into it. scrollToFinishActivity animates the content off screen before finishing. Once
 * onActivityDestroy drops the layout, setBackEnable does nothing and scrollToFinishActivity simply
 * finishes.
 */
package com.obronia.ba.help

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.obronia.ba.layout.ParallaxBackLayout

/**
 * @属性: 滑动返回；界面左边缘向右拖动关闭界面
 */
class ParallaxBackHelper(private val activity: Activity) {

    var backLayout: ParallaxBackLayout? = null
        private set

    init {
        // The window is see-through while dragging; the theme background moves onto the content.
        activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        backLayout = ParallaxBackLayout(activity)
    }

    /**
     * setContentView 之后把内容装入滑动布局
     */
    fun onPostCreate() {
        backLayout?.attachToActivity(activity)
    }

    fun onActivityDestroy() {
        backLayout = null
    }

    fun setBackEnable(enable: Boolean) {
        backLayout?.setEnableGesture(enable)
    }

    /**
     * 滑出并关闭界面
     */
    fun scrollToFinishActivity() {
        val layout = backLayout
        if (layout == null) {
            activity.finish()
        } else {
            layout.scrollToFinishActivity()
        }
    }
}
