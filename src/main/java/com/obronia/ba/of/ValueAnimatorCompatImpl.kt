/*
 * Implements ValueAnimatorCompat.Impl by forwarding every call to one platform ValueAnimator that
 * the object owns. The getters read from that animator directly. The listener setters wrap the
 * proxy objects in platform listeners. animatedIntValue and animatedFloatValue cast the current
 * value, so only the getter matching the last setIntValues or setFloatValues call avoids a
 * ClassCastException.
 */
package com.obronia.ba.of

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.Interpolator

class ValueAnimatorCompatImpl : ValueAnimatorCompat.Impl() {

	val mValueAnimator = ValueAnimator()

	override val animatedFloatValue: Float
		get() = mValueAnimator.animatedValue as Float

	override val animatedFraction: Float
		get() = mValueAnimator.animatedFraction

	override val animatedIntValue: Int
		get() = mValueAnimator.animatedValue as Int

	override val duration: Long
		get() = mValueAnimator.duration

	override val isRunning: Boolean
		get() = mValueAnimator.isRunning

	override fun setInterpolator(interpolator: Interpolator?) {
		mValueAnimator.interpolator = interpolator
	}

	override fun cancel() {
		mValueAnimator.cancel()
	}

	override fun end() {
		mValueAnimator.end()
	}

	/**
	 * The Int duration is widened to Long milliseconds.
	 */
	override fun setDuration(duration: Int) {
		mValueAnimator.duration = duration.toLong()
	}

	override fun setFloatValues(from: Float, to: Float) {
		mValueAnimator.setFloatValues(from, to)
	}

	override fun setIntValues(from: Int, to: Int) {
		mValueAnimator.setIntValues(from, to)
	}

	override fun setListener(proxy: ValueAnimatorCompat.Impl.AnimatorListenerProxy?) {
		// addListener adds a listener rather than replacing one, so each call registers another
		// listener and earlier proxies keep receiving events.
		mValueAnimator.addListener(object : AnimatorListenerAdapter() {
			override fun onAnimationCancel(animator: Animator) {
				// A null proxy is accepted at registration and only throws when an event fires.
				proxy!!.onAnimationCancel()
			}

			override fun onAnimationEnd(animator: Animator) {
				proxy!!.onAnimationEnd()
			}

			override fun onAnimationStart(animator: Animator) {
				proxy!!.onAnimationStart()
			}
		})
	}

	override fun setUpdateListener(proxy: ValueAnimatorCompat.Impl.AnimatorUpdateListenerProxy?) {
		// The update proxy gets no arguments; it reads the current value back through
		// animatedFloatValue or animatedIntValue.
		mValueAnimator.addUpdateListener { proxy!!.onAnimationUpdate() }
	}

	override fun start() {
		mValueAnimator.start()
	}

	/**
	 * This overload and the Interpolator one set the same animator property, so the later call
	 * wins.
	 */
	override fun setInterpolator(interpolator: TimeInterpolator?) {
		mValueAnimator.interpolator = interpolator
	}
}
