/*
 * Bottom picker overlay that is inflated once and then attached to or detached from the Activity's
 * content frame. show adds the translucent root and slides the content container up from below.
 * dismiss slides the container down and removes the root after the same 300 ms. Whether the
 * overlay is attached is read from the root's parent, so a repeated show or dismiss does nothing.
 * Widgets inside the picker are found through findViewById, which only searches the content
 * container.
 */
package com.obronia.ba.layout.pick

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.TextView
import com.obronia.ba.R

/**
 * 选择器底部弹出视图, 加在 Activity 的内容区之上
 */
open class BasePickerView(context: Context) {
    var mContext: Context = context

    /**
     * 整个弹出层 (半透明背景), 点击空白处关闭
     */
    private val rootView: ViewGroup

    /**
     * 选择器内容容器, 位于底部
     */
    val contentContainer: ViewGroup

    var mHeadView: View? = null
    var mTxtTitle: TextView? = null
    var mBtnSubmit: Button? = null
    var mBtnCancel: Button? = null

    /**
     * Looked up again on every access, so mContext must be an Activity or the cast throws.
     */
    private val decorView: ViewGroup
        get() = (mContext as Activity).findViewById<ViewGroup>(android.R.id.content)!!

    init {
        // The content frame is passed as parent only so the layout params resolve; the root is
        // attached later, in show.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.base_picker_layout, decorView, false) as ViewGroup
        contentContainer = rootView.findViewById<ViewGroup>(R.id.contentContainer)!!
        rootView.setOnClickListener { dismiss() }
    }

    fun <T : View> findViewById(id: Int): T {
        return contentContainer.findViewById<T>(id)!!
    }

    fun show() {
        if (rootView.parent != null) {
            return
        }
        decorView.addView(rootView)
        contentContainer.startAnimation(slide(1f, 0f))
    }

    fun dismiss() {
        if (rootView.parent == null) {
            return
        }
        contentContainer.startAnimation(slide(0f, 1f))
        // 动画结束后移除
        rootView.postDelayed({
            (rootView.parent as? ViewGroup)?.removeView(rootView)
        }, ANIM_DURATION)
    }

    /**
     * Offsets are fractions of the container's own height: 1f places it one full height lower and
     * 0f at its laid-out position.
     */
    private fun slide(from: Float, to: Float): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to
        )
        animation.duration = ANIM_DURATION
        // Keeps the end position after the animation finishes, so a dismissed container stays
        // moved away until the root is removed.
        animation.fillAfter = true
        return animation
    }

    companion object {
        private const val ANIM_DURATION = 300L
    }
}
