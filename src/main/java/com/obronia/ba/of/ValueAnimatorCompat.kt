/*
 * Wraps an Impl so callers get a fixed animator API while the Impl runs the animation. Getters and
 * control calls forward unchanged. The listener setters wrap the caller's listener in an Impl
 * proxy that passes this wrapper as the animator argument.
 */
package com.obronia.ba.of

import android.animation.TimeInterpolator
import android.view.animation.Interpolator
import com.obronia.ba.ee.AnimatorUpdateListener

/**
 * 数值动画的封装，实际工作由 Impl（如 ValueAnimatorCompatImpl）完成
 */
class ValueAnimatorCompat(private val mImpl: Impl) {

    /**
     * 动画开始、结束、取消的回调
     */
    interface AnimatorListener {
        fun onAnimationStart(animator: ValueAnimatorCompat)
        fun onAnimationEnd(animator: ValueAnimatorCompat)
        fun onAnimationCancel(animator: ValueAnimatorCompat)
    }

    /**
     * Backend contract whose listener proxies take no arguments, so the wrapper adds itself when
     * it forwards a callback.
     */
    abstract class Impl {
        interface AnimatorUpdateListenerProxy {
            fun onAnimationUpdate()
        }

        interface AnimatorListenerProxy {
            fun onAnimationStart()
            fun onAnimationEnd()
            fun onAnimationCancel()
        }

        abstract val animatedFloatValue: Float
        abstract val animatedFraction: Float
        abstract val animatedIntValue: Int
        abstract val duration: Long
        abstract val isRunning: Boolean
        /**
         * Both interpolator overloads must be implemented, although the wrapper forwards only the
         * TimeInterpolator one.
         */
        abstract fun setInterpolator(interpolator: Interpolator?)
        abstract fun setInterpolator(interpolator: TimeInterpolator?)
        abstract fun cancel()
        abstract fun end()
        /**
         * Takes an Int, while the duration getter returns a Long.
         */
        abstract fun setDuration(duration: Int)
        abstract fun setFloatValues(from: Float, to: Float)
        abstract fun setIntValues(from: Int, to: Int)
        abstract fun setListener(proxy: AnimatorListenerProxy?)
        abstract fun setUpdateListener(proxy: AnimatorUpdateListenerProxy?)
        abstract fun start()
    }

    /**
     * Read-only values, fetched from the Impl on every access.
     */
    val animatedFloatValue: Float get() = mImpl.animatedFloatValue
    val animatedFraction: Float get() = mImpl.animatedFraction
    val animatedIntValue: Int get() = mImpl.animatedIntValue
    val duration: Long get() = mImpl.duration
    val isRunning: Boolean get() = mImpl.isRunning

    /**
     * Start, cancel and end act on the Impl directly; the wrapper keeps no extra state.
     */
    fun start() = mImpl.start()
    fun cancel() = mImpl.cancel()
    fun end() = mImpl.end()
    fun setDuration(duration: Int) = mImpl.setDuration(duration)
    fun setFloatValues(from: Float, to: Float) = mImpl.setFloatValues(from, to)
    fun setIntValues(from: Int, to: Int) = mImpl.setIntValues(from, to)
    fun setInterpolator(interpolator: TimeInterpolator?) = mImpl.setInterpolator(interpolator)

    fun setUpdateListener(updateListener: AnimatorUpdateListener?) {
        // Impl 只会追加监听，null 无可清除
        if (updateListener == null) return
        // Each call gives the Impl a new proxy bound to this wrapper, so the callback receives the
        // wrapper rather than the underlying animator.
        mImpl.setUpdateListener(object : Impl.AnimatorUpdateListenerProxy {
            override fun onAnimationUpdate() {
                updateListener.onAnimationUpdate(this@ValueAnimatorCompat)
            }
        })
    }

    fun setListener(listener: AnimatorListener?) {
        // A null listener returns before reaching the Impl, so nothing is cleared there.
        if (listener == null) return
        mImpl.setListener(object : Impl.AnimatorListenerProxy {
            override fun onAnimationStart() = listener.onAnimationStart(this@ValueAnimatorCompat)
            override fun onAnimationEnd() = listener.onAnimationEnd(this@ValueAnimatorCompat)
            override fun onAnimationCancel() = listener.onAnimationCancel(this@ValueAnimatorCompat)
        })
    }
}
