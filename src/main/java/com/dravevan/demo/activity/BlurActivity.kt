package com.dravevan.demo.activity

import android.content.Intent
import com.obronia.ba.ss.GlideEngine
import com.obronia.ba.util.StatusBarUtils
import com.obronia.ol.BindingActivity
import com.dravevan.demo.databinding.AdapterFragmentBinding

/**
 * Shows a shipped image blurred through GlideEngine's blur.
 */
class BlurActivity : BindingActivity<AdapterFragmentBinding>() {

    override fun initView(intent: Intent) {
        title = "高斯模糊"
        // the FrameLayout root gets no top margin from OLActivity: keep the image below the bar
        StatusBarUtils.setStatusBarMarginTop(binding.root)
        GlideEngine.blur(binding.imageView, "file:///android_asset/demo/blur_source.png", 20, 0, 0)
    }
}
