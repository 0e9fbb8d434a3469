/*
 * Acts as a menu of sticky-header demos: each button shows a toast that describes a layout case
 * and, for most buttons, opens the screen that holds it. Buttons 3, 4 and 5 all open
 * StickMountActivity and differ only in their toast text, while button 6 only shows a toast.
 */
package com.dravevan.demo.activity

import android.content.Intent
import android.view.View
import com.obronia.ba.md.BaseViewModel
import com.obronia.ol.md.BindingActivity
import com.dravevan.demo.FullscreenActivity
import com.dravevan.demo.activity.stick.StickMountActivity
import com.dravevan.demo.activity.stick.StickSimpleActivity
import com.dravevan.demo.databinding.ActivityStickBinding

class StickActivity : BindingActivity<ActivityStickBinding, BaseViewModel>() {

    override fun initView(intent: Intent) {
        title = "吸顶布局-合集"

        binding.inaBtn1.setOnClickListener {
            toast("only ：recyclerView仿Bili")
            startActivity(Intent(mThis, StickSimpleActivity::class.java))
        }

        binding.inaBtn3.setOnClickListener {
            toast("外层刷新/分页 + TAB + recyclerView")
            startActivity(Intent(mThis, StickMountActivity::class.java))
        }
        binding.inaBtn4.setOnClickListener {
            toast("TAB + viewPager2")
            startActivity(Intent(mThis, StickMountActivity::class.java))
        }
        binding.inaBtn5.setOnClickListener {
            toast("内嵌刷新/分页+ TAB + viewPager2")
            startActivity(Intent(mThis, StickMountActivity::class.java))
        }
        binding.inaBtn6.setOnClickListener {
            toast("返回上个界面，即为实现瀑布流的布局情景案例")
        }
    }


    /**
     * The toast shows at once, but navigate to FullscreenActivity runs on mHandler one second
     * later.
     */
    fun inaBtn2(v: View) {
        toast("TAB + recyclerView")
        mHandler.postDelayed({
            navigate(FullscreenActivity::class.java)
        }, 1000)
    }
}
