/*
 * Sets up three of the six buttons in activity_stick, giving each a label and a click that opens
 * one network demo through launch, and hides the rest.
 */
package com.dravevan.demo.activity

import android.content.Intent
import android.view.View
import com.obronia.ba.md.BaseViewModel
import com.obronia.ol.md.BindingActivity
import com.dravevan.demo.activity.eg.ExampleActivity
import com.dravevan.demo.activity.http.DownloadActivity
import com.dravevan.demo.activity.http.HttpNetActivity
import com.dravevan.demo.databinding.ActivityStickBinding

/**
 * Index screen of the network demos, on the button list of activity_stick.
 */
class HttpActivity : BindingActivity<ActivityStickBinding, BaseViewModel>() {

    override fun initView(intent: Intent) {
        title = "网络请求-合集"
        binding.inaBtn1.text = "简单网络请求"
        binding.inaBtn1.setOnClickListener { launch(HttpNetActivity::class.java) }
        binding.inaBtn2.text = "下载文件"
        binding.inaBtn2.setOnClickListener { launch(DownloadActivity::class.java) }
        binding.inaBtn3.text = "列表示例"
        binding.inaBtn3.setOnClickListener { launch(ExampleActivity::class.java) }
        // These buttons are set to GONE rather than INVISIBLE, so the three unused buttons take no
        // room in the list.
        binding.inaBtn4.visibility = View.GONE
        binding.inaBtn5.visibility = View.GONE
        binding.inaBtn6.visibility = View.GONE
    }
}
