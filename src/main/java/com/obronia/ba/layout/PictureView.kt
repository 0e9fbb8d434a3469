/*
 * An image view fixed to the matrix scale type that hands loading to GlideEngine.loadMatrixFixed,
 * passing itself, a url or resource id, a new Matrix and the fullOutSize flag. Neither method sets
 * the view's image or matrix directly.
 */
package com.obronia.ba.layout

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obronia.ba.ss.GlideEngine

/**
 * 图片预览：按屏幕尺寸铺满（full）或等宽居中显示
 */
class PictureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // 等宽居中靠 imageMatrix 的平移
        scaleType = ScaleType.MATRIX
    }

    /**
     * 每次用新的 Matrix，平移不会叠加
     */
    fun loadMatrixFixed(url: String, fullOutSize: Boolean) {
        GlideEngine.loadMatrixFixed(this, url, Matrix(), fullOutSize)
    }

    fun loadMatrixFixed(resId: Int, fullOutSize: Boolean) {
        GlideEngine.loadMatrixFixed(this, resId, Matrix(), fullOutSize)
    }
}
