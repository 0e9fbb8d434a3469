package com.dravevan.demo

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import app.main.MainFragment
import com.obronia.ol.ActivityNoTitle
import com.obronia.ol.ba.OLActivity

/**
 * Home screen: a container that shows MainFragment, which brings its own bar.
 */
@ActivityNoTitle
class MainActivity : OLActivity() {

    /**
     * The container is built in code, which is why setLayoutId returns 0. Its id must match the
     * one used in the fragment transaction.
     */
    override fun getLayout(): View = FrameLayout(this).apply { id = R.id.fl_layout }

    override fun setLayoutId(): Int = 0

    override fun initView(intent: Intent) {
        // After a theme switch the activity is recreated and the fragment comes back by itself.
        if (supportFragmentManager.findFragmentById(R.id.fl_layout) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_layout, MainFragment()).commit()
        }
    }
}
