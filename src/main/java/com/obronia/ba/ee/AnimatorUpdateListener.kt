/*
 * Callback that receives the ValueAnimatorCompat whose animation value has updated.
 */
package com.obronia.ba.ee

import com.obronia.ba.of.ValueAnimatorCompat

interface AnimatorUpdateListener {

    fun onAnimationUpdate(animator: ValueAnimatorCompat)
}
