/*
 * Hosts a collapsing app bar over a 20-row list, plus a barrage view that a background Timer keeps
 * feeding. initView takes the barrage adapter from the view, then sets up the list, the app bar
 * listener and the click handlers, and finally starts BarrageTimerTask. Each run of the task posts
 * alternating text and image barrages to the UI thread. The task checks the stopped flag before
 * every barrage, and onDestroy sets that flag.
 */
package com.dravevan.demo.activity.stick

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.obronia.ba.ee.OnBarrageClickListener
import com.obronia.ba.layout.swip.DefaultItemDecoration
import com.obronia.ba.md.Barrage
import com.obronia.ba.md.BaseViewModel
import com.obronia.ba.md.adapter.BarrageDataAdapter
import com.obronia.ba.ss.AppBarStateChangeListener
import com.obronia.ba.ss.ColorDrawer
import com.obronia.ba.ss.LevelMode
import com.obronia.ol.ActivityNoTitle
import com.obronia.ol.md.BindingActivity
import com.obronia.ol.md.BindingAdapter
import com.dravevan.demo.R
import com.dravevan.demo.databinding.ActivityStickSimpleBinding
import com.dravevan.demo.databinding.ItemMallBinding

import java.util.Timer
import java.util.TimerTask

@ActivityNoTitle
class StickSimpleActivity : BindingActivity<ActivityStickSimpleBinding, BaseViewModel>() {

    /**
     * Stays null until initView fetches it from the barrage view. Both add methods dereference it
     * with !!, so they throw if they run before that.
     */
    private var barrageAdapter: BarrageDataAdapter<*>? = null
    private var stopped = false
    /**
     * Numbers the text barrages and keeps growing across task runs. It is read and bumped only
     * inside addTextBarrage, which the task reaches through runOnUiThread.
     */
    private var barrageCount = 0

    private inner class BarrageTimerTask :
        TimerTask() {
        override fun run() {
            // One run sleeps 100 ms on each of 200 steps, about 20 s in all. The Timer's single
            // thread waits for that run to finish before starting the next one, so the 200 ms
            // period cannot overlap runs.
            for (index in 0 until 200) {
                if (isStopped()) {
                    return
                }
                Thread.sleep(100L)
                runOnUiThread {
                    // Even indexes add a text barrage and odd ones an image barrage, so index 0 is
                    // text and each full run adds 100 of each.
                    if (index % 2 == 0) {
                        addTextBarrage()
                    } else {
                        addImageBarrage()
                    }
                }
            }
        }

    }

    val levels = arrayListOf<LevelMode>()
    val adapter: LevelAdapter by lazy { LevelAdapter() }
    override fun initView(intent: Intent) {
        val barrageView = binding.inaBarrageView
        barrageAdapter = barrageView.obtainBarrageAdapter()

        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(
            DefaultItemDecoration(
                ColorDrawer.getColor(com.obronia.ol.R.color.an_color_line),
                80,
                1
            )
        )


        for (i in 0..19) {
            val levelMode = LevelMode("111$i")
            levelMode.setTitle("测试$i")
            levels.add(levelMode)
        }

        adapter.setList(levels)
        binding.recyclerView.adapter = adapter

        setupAppBarListener()
        adapter.setOnItemClickListener { adapter, view, position ->
            toast("点击列表$position")
        }
        // This Timer replaces the one created at the field's declaration; onDestroy cancels
        // whichever Timer the field holds at that time.
        timer = Timer()
        // Starts immediately and repeats with a fixed 200 ms delay between runs.
        timer.schedule(BarrageTimerTask(), 0L, 200L)

        // A tap pauses the barrage view; nothing in this class resumes it.
        binding.playButton.setOnClickListener {
            binding.inaBarrageView.pause()
        }

        barrageAdapter?.setBarrageClickListener(object : OnBarrageClickListener {
            override fun onClick(barrage: Barrage) {
                toast("哈哈")
            }
        })
    }

    fun addImageBarrage() {
        val textImageBarrage = Barrage("image_text")
        textImageBarrage.setPrimaryIvId(com.obronia.ba.R.mipmap.base_image_music)
        textImageBarrage.setBackground(com.obronia.ba.R.drawable.base_bg_pressed)
        textImageBarrage.setPatchBarrageWidth(20)
        textImageBarrage.setFillBarrageWidth(true)
        textImageBarrage.content = "本人知乎demouser，demo@mail.example，请关注我的知乎，demoauthor，的Android高级开发专栏，会有很多惊喜等着大家,"
        barrageAdapter!!.addBarrage(textImageBarrage)
    }

    var timer: Timer = Timer()
    fun addTextBarrage() {
        val simpleTextBarrage = Barrage("text")
        simpleTextBarrage.setBackground(com.obronia.ba.R.drawable.base_bg_pressed)
        // The post-increment uses the current count and then bumps it, so the first text barrage
        // shows 0 and the next shows 1.
        simpleTextBarrage.content = "端端电脑的测试${barrageCount++}"
        barrageAdapter!!.addBarrage(simpleTextBarrage)
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // EXPANDED changes only the two titles, so the play button and toolbar keep
                // whatever visibility the last IDLE or COLLAPSED state gave them.
                if (state === State.EXPANDED) {
                    //展开状态
                    binding.collapsingToolbarLayout.title = "EXPANDED"
                    binding.tvTopPlay.text = "立即播放-EXPANDED"

                } else if (state === State.COLLAPSED) {
                    //折叠状态
                    fitStatusBar(false, true)
                    binding.collapsingToolbarLayout.title = ""
                    binding.tvTopPlay.text = "立即播放-"

                    binding.playButton.visibility = View.VISIBLE
                    binding.toolbar.visibility = View.VISIBLE
                } else if (state === State.IDLE) {
                    //中间状态
                    fitStatusBar(true, true)
                    binding.playButton.visibility = View.GONE
                    binding.toolbar.visibility = View.GONE
                    binding.collapsingToolbarLayout.title = "IDLE"
                    binding.tvTopPlay.text = "立即播放-IDLE"
                }
            }
        })
    }

    /**
     * The list defaults to null, so the adapter starts empty until initView hands it levels
     * through setList.
     */
    inner class LevelAdapter(list: MutableList<LevelMode>? = null) :
        BindingAdapter<ItemMallBinding, LevelMode>(R.layout.item_mall, list) {
        override fun bind(holder: BaseViewHolder, item: LevelMode) {
            binding.tvName.text = item.title
        }
    }

    /**
     * Checked at the top of each of the 200 steps, before the 100 ms sleep. A step that has
     * already passed the check still posts its barrage.
     */
    fun isStopped(): Boolean {
        return stopped
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the running task at its next check and drops the queued runs with the Timer.
        stopped = true
        timer.cancel()
    }
}
