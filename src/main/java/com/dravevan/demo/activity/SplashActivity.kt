/*
 * Fades the splash image in to full opacity over two seconds while the product text fades to half
 * opacity over half a second, and both animations run side by side. Only the end of the image fade
 * acts: it may open MainActivity and then closes the splash.
 */
package com.dravevan.demo.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import com.obronia.ol.ActivityNoTitle
import com.obronia.ol.BindingActivity
import com.obronia.ol.OLibrary
import com.dravevan.demo.MainActivity
import com.dravevan.demo.databinding.ActivitySplashBinding

@ActivityNoTitle
@SuppressLint("CustomSplashScreen")
class SplashActivity : BindingActivity<ActivitySplashBinding>() {

    override fun initView(intent: Intent) {
        binding.ivSplash.animate()
            .alpha(1f)
            ?.setDuration(2000)
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // After the fade-in, a logged-in user goes to MainActivity; either way the
                    // splash then closes.
                    if (OLibrary.isLogin()) startActivity(Intent(mThis, MainActivity::class.java))
                    finish()
                }

                // The cancel, start and repeat callbacks do nothing, so navigation depends on
                // onAnimationEnd alone.
                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            ?.start()
        binding.tvProduct.animate()
            ?.alpha(0.5f)
            ?.setDuration(500)
            ?.start()
    }

}
