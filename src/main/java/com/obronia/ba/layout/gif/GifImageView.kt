/*
 * An image view that plays animated drawables while it is attached. Setting a drawable stops the
 * old one and starts the new one if the view is attached, and attaching or detaching starts or
 * stops the current one. On API 23 and up, an Animatable2 drawable gets a callback that reports
 * its end to onGifListener.
 */
package com.obronia.ba.layout.gif

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obronia.ba.ee.OnGifListener

/**
 * 动图：显示时播放动画图片（GIF 等），播放完成回调 OnGifListener
 */
class GifImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var onGifListener: OnGifListener? = null

    override fun setImageDrawable(drawable: Drawable?) {
        (this.drawable as? Animatable)?.stop()
        super.setImageDrawable(drawable)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable is Animatable2) {
            // ImageView 的构造里也会调到这里，回调不依赖尚未初始化的字段
            drawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    // The listener is read when the animation ends, so one set after the drawable
                    // still receives the event.
                    onGifListener?.finished()
                }
            })
        }
        if (isAttachedToWindow) {
            (drawable as? Animatable)?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (drawable as? Animatable)?.start()
    }

    override fun onDetachedFromWindow() {
        (drawable as? Animatable)?.stop()
        super.onDetachedFromWindow()
    }
}
