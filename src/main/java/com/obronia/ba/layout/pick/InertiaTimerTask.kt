/*
 * Runs one step of a fling on an INAWheelView each time a Timer fires it. On the first run it
 * fixes the starting speed, limited to ±2000. Each run shifts the view's total scroll by a
 * speed-based amount, then brings the speed 20 closer to zero and sends message 1000 to the view's
 * handler. Once the speed is within ±20, it cancels the view's future work and sends message 2000
 * instead. When the wheel does not loop, the scroll is held between the first and last item.
 */
package com.obronia.ba.layout.pick

import com.obronia.ba.layout.INAWheelView
import java.util.TimerTask
import kotlin.math.abs

class InertiaTimerTask(val loopView: INAWheelView, val velocityY: Float) : TimerTask() {
    // 当前速度, Int.MAX_VALUE 表示尚未初始化
    var currentVelocity = Int.MAX_VALUE.toFloat()

    override fun run() {
        // The starting velocity is taken only on the first run. Later runs reuse the decayed
        // value.
        if (currentVelocity == Int.MAX_VALUE.toFloat()) {
            currentVelocity =
                if (abs(velocityY) > 2000.0f) {
                    if (velocityY > 0.0f) {
                        2000.0f
                    } else {
                        -2000.0f
                    }
                } else {
                    velocityY
                }
        }

        // Checking abs(currentVelocity) >= 0 is always true, so this is effectively just the ±20
        // stop test.
        if (abs(currentVelocity) >= 0.0f && abs(currentVelocity) <= 20.0f) {
            loopView.cancelFuture()
            loopView.getHandler().sendEmptyMessage(2000)
            return
        }
        // Each tick moves currentVelocity/100 pixels, truncated toward zero. A speed of 2000 moves
        // 20 pixels, and speeds under 100 move nothing.
        val dy = (currentVelocity * 10 / 1000).toInt()
        loopView.setTotalScrollY(loopView.getTotalScrollY()-dy)
        if (!loopView.isLoop()) {
            val itemHeight: Float = loopView.getItemHeight()
            // Bounds are measured from the initial position. For example, itemHeight 50,
            // initPosition 2 and 10 items give top -100 and bottom 350.
            val top = -loopView.getInitPosition() * itemHeight
            val bottom = (loopView.getItemsCount() - 1 - loopView.getInitPosition()) * itemHeight
            var minY: Float = top
            var maxY: Float = bottom

            // Within 0.3 of an item from an edge, the limit becomes the scroll position before
            // this tick's move.
            if (loopView.getTotalScrollY() - itemHeight * 0.3 < top) {
                minY = (loopView.getTotalScrollY() + dy).toFloat()
            } else if (loopView.getTotalScrollY() + itemHeight * 0.3 > bottom) {
                maxY = (loopView.getTotalScrollY() + dy).toFloat()
            }
            if (loopView.getTotalScrollY() <= minY) {
                // On reaching a limit, the scroll is pinned there and the speed is set to ±40.
                // After the decay below this becomes ±20, so the next run stops the fling.
                currentVelocity = 40f
                loopView.setTotalScrollY(minY.toInt())
            } else if (loopView.getTotalScrollY() >= maxY) {
                loopView.setTotalScrollY(maxY.toInt())
                currentVelocity = -40f
            }
        }
        if (currentVelocity < 0.0f) {
            currentVelocity += 20.0f
        } else {
            currentVelocity -= 20.0f
        }
        loopView.getHandler().sendEmptyMessage(1000)
    }
}
