/*
 * An overlay that shows an error message with a reload action, built from BaseItemErrorBinding the
 * first time any setter needs it and attached to this layout. Setters return this so calls can be
 * chained, and setLightContent also makes the layout visible. detached removes the inflated view
 * and hides the layout. The next call then inflates a fresh copy, so the reload listener and the
 * materialBar spacing must be set again.
 */
package com.obronia.ba.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obronia.ba.R
import com.obronia.ba.databinding.BaseItemErrorBinding
import com.obronia.ba.util.ScreenUtils

/**
 * 状态布局：盖在内容上的错误提示（base_item_error），点击重新加载
 */
class INAStatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnReloadListener {
        fun reload()
    }

    private var binding: BaseItemErrorBinding? = null

    private fun errorBinding(): BaseItemErrorBinding {
        if (binding == null) {
            binding = BaseItemErrorBinding.inflate(LayoutInflater.from(context), this, true)
        }
        return binding!!
    }

    /**
     * 显示提示文字
     */
    fun setLightContent(content: String): INAStatusLayout {
        errorBinding().tvLight.text = content
        visibility = View.VISIBLE
        return this
    }

    /**
     * 留出状态栏与标题栏的高度，提示内容不被标题栏挡住
     */
    fun materialBar(): INAStatusLayout {
        val topDistance = errorBinding().tvTopDistance
        val params = topDistance.layoutParams
        // The spacer height is the status bar height plus anBarHeight; e.g. 72 px + 112 px gives
        // 184 px.
        params.height = ScreenUtils.statusBarHeight + resources.getDimensionPixelSize(R.dimen.anBarHeight)
        topDistance.layoutParams = params
        return this
    }

    fun setOnReloadListener(listener: OnReloadListener) {
        errorBinding().tvClick.setOnClickListener { listener.reload() }
    }

    /**
     * 移除提示
     */
    fun detached() {
        if (binding != null) {
            removeView(binding!!.root)
            binding = null
        }
        visibility = View.GONE
    }
}
