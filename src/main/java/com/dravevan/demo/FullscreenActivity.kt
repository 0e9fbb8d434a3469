package com.dravevan.demo

import android.content.Intent
import android.view.View
import android.view.WindowManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obronia.ba.md.BaseViewModel
import com.obronia.ol.ActivityNoTitle
import com.obronia.ol.BaseAdapter
import com.obronia.ol.md.BindingActivity
import com.dravevan.demo.databinding.ActivityStickMountBinding

/**
 * "TAB + recyclerView" sticky demo shown full screen: the tabs stick under the collapsing header.
 */
@ActivityNoTitle
class FullscreenActivity : BindingActivity<ActivityStickMountBinding, BaseViewModel>() {

    override fun initView(intent: Intent) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val adapter = object : BaseAdapter<String>(com.obronia.ol.R.layout.page_layout) {
            override fun bind(holder: BaseViewHolder, item: String) {
                holder.setText(com.obronia.ol.R.id.description, item)
            }
        }
        // Twenty rows, "测试0" to "测试19", enough to scroll past the header so the tabs stick.
        adapter.setList((0..19).map { "测试$it" })
        binding.recyclerView.adapter = adapter
    }

    /**
     * The header's android:onClick of activity_stick_mount: back to the index.
     */
    fun otherActive(v: View) {
        // android:onClick needs a public method taking one View, so keep this signature even
        // though v is unused.
        finish()
    }
}
