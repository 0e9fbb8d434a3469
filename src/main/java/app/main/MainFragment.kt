/*
 * Shows the demo's home screen: a label for the current day/night setting, three buttons that
 * switch it, and a two-column staggered grid of entries built from two string arrays. initView
 * wires it all together. The lazily built levels list feeds LevelAdapter. MainScrollListener and
 * SpacingDecoration share one StaggeredGridLayoutManager, so span reassignment and offsets follow
 * its column count. A tap on an entry goes to onLevelItemClick, which picks an action purely by
 * adapter position, and openDingTalk starts another installed app's launcher screen.
 */
package app.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obronia.ba.dialog.LoadingDialog
import com.obronia.ba.ee.OnSmartClickListener
import com.obronia.ba.md.BaseViewModel
import com.obronia.ba.md.DayNightMode
import com.obronia.ba.md.DialogMode
import com.obronia.ba.ss.GlideEngine
import com.obronia.ba.ss.IntentStar
import com.obronia.ba.ss.LevelMode
import com.obronia.ba.util.ScreenUtils
import com.obronia.ol.BaseAdapter
import com.obronia.ol.md.BindingFragment
import com.dravevan.demo.R
import com.dravevan.demo.activity.BlurActivity
import com.dravevan.demo.activity.HttpActivity
import com.dravevan.demo.activity.RoomActivity
import com.dravevan.demo.activity.StickActivity
import com.dravevan.demo.databinding.FragmentMainBinding

import com.chad.library.adapter.base.BaseQuickAdapter

class MainFragment : BindingFragment<FragmentMainBinding, BaseViewModel>() {

    /**
     * Used both as the grid divisor (4 / 2 = 2 columns) and as the dp value for every item gap, so
     * changing it changes both.
     */
    val spanCount = 4
    /**
     * Built on first access, since resources needs an attached context; here that happens when
     * initView creates the adapter. Entry pos takes titles[pos] and images[pos], so the url array
     * must have at least as many entries as the title array or indexing throws; extra urls are
     * ignored.
     */
    val levels by lazy {
        val items: MutableList<LevelMode> = ArrayList()
        val titles = resources.getStringArray(R.array.title).asList()
        val images = resources.getStringArray(R.array.url).asList()
        (titles.indices).forEach { pos ->
            val levelMode = LevelMode("item$pos")
            titles[pos].apply {
                levelMode.title = this
            }
            images[pos].apply {
                levelMode.image1 = this
            }
            items.add(levelMode)
        }
        items
    }

    override fun initView(intent: Intent) {
        // Any code other than the night or day codes, including a follow-system value, shows
        // "system".
        binding.tv.text =
            if (dayNightModeCode == DayNightMode.NIGHT.code)
                "night"
            else if (dayNightModeCode == DayNightMode.DAY.code)
                "day"
            else
                "system"

        binding.openDaynight.setOnClickListener {
            onNightOnClick(it)
        }

        binding.closeDaynight.setOnClickListener {
            onNightOffClick(it)
        }

        binding.flowSystem.setOnClickListener {
            onSystemThemeClick(it)
        }

        // Two columns; with GAP_HANDLING_NONE the layout manager does not move items to close gaps
        // on its own, and span assignments are only recomputed when MainScrollListener invalidates
        // them.
        val layoutManager = StaggeredGridLayoutManager(spanCount / 2, RecyclerView.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        binding.recyclerView.layoutManager = layoutManager
        val adapter = LevelAdapter(R.layout.item_main, levels)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addOnScrollListener(MainScrollListener(layoutManager))
        binding.recyclerView.addItemDecoration(SpacingDecoration(layoutManager, this))
        adapter.setOnItemClickListener { adapter, view, position ->
            onLevelItemClick(adapter, view, position)
        }
    }

    class MainScrollListener(
        private val layoutManager: StaggeredGridLayoutManager
    ) : RecyclerView.OnScrollListener() {
        /**
         * Runs on every scroll state change (dragging, settling, idle), making the shared layout
         * manager recompute which column each item sits in on its next layout pass.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            layoutManager.invalidateSpanAssignments()
        }
    }

    inner class LevelAdapter(layoutResId: Int,
                             data: MutableList<LevelMode>) : BaseAdapter<LevelMode>(layoutResId, data) {

        override fun bind(helper: BaseViewHolder, item: LevelMode) {
            val cover = helper.getView<ImageView>(R.id.iv_cover)
            // Cover edge in px: screen width minus three 4dp gaps (both outer edges and the one
            // between columns, matching SpacingDecoration), split over two columns. If dp2px(4) is
            // 12 px on a 1080 px screen: (1080 − 36) / 2 = 522.
            val size = (ScreenUtils.deviceWidth - ScreenUtils.dp2px(spanCount) * 3) / 2
            GlideEngine.loadRound(cover, item.image1, 20, size)
            // adapterPosition is read at bind time, so the number shown is the position the row
            // had when it was bound.
            helper.setText(R.id.tv_name, "（${helper.adapterPosition}）:${item.title}")
        }
    }

    class SpacingDecoration(private val layoutManager: StaggeredGridLayoutManager,
                            private val fragment: MainFragment) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView, state: RecyclerView.State) {
            // columns is the span count (2 here), so current is 0 for even adapter positions. This
            // assumes items fill spans in order, which a staggered grid does not guarantee once
            // heights differ.
            val position = parent.getChildAdapterPosition(view)
            val columns = layoutManager.spanCount
            // For NO_POSITION (-1) the Kotlin remainder is -1, not 0, so such a view keeps all
            // three offsets.
            val current = position % columns

            outRect.left = ScreenUtils.dp2px(fragment.spanCount)
            outRect.right = ScreenUtils.dp2px(fragment.spanCount)
            outRect.bottom = ScreenUtils.dp2px(fragment.spanCount)

            // With 4dp everywhere, the first column gets left 4, right 0 and the second gets left
            // 4, right 4, giving 4dp on both outer edges and 4dp between the columns.
            if (current == 0) {
                outRect.right = 0
            }
        }
    }

    fun onNightOnClick(view: View) {
        toast("夜间模式已开启")
        setNightTheme()
        // The screen is recreated only when the resulting night mode differs, so the label is
        // set here too.
        binding.tv.text = "night"
    }

    fun onNightOffClick(view: View) {
        toast("夜间模式已关闭")
        setDayTheme()
        binding.tv.text = "day"
    }

    fun onSystemThemeClick(view: View) {
        toast("系统")
        setSysTheme()
        binding.tv.text = "system"
    }

    /**
     * Only positions 0, 1, 3, 4, 5, 7 and 14 have an action; taps on any other entry do nothing.
     * The branches follow the order of the title array, so reordering that array changes which
     * entry opens what.
     */
    fun onLevelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (position) {
            0 -> {
                val mode = DialogMode(1)
                // The dialog text embeds the label currently shown, so it reflects the last theme
                // button pressed.
                mode.content = "当前为：${binding.tv.text.toString().trim()}；点击主页按钮可以切换主题模式，或点击确定查看实现原理"
                mode.cancelable = false
                mode.contentGravity = Gravity.LEFT
                val dialog = LoadingDialog(mThis, mode)
                // When the dialog invokes this listener, a web page is launched with the given
                // title.
                dialog.setOnSmartClickListener(object : OnSmartClickListener<DialogMode> {
                    override fun invoke(dialogMode: DialogMode) {
                        IntentStar.launchWebPage("夜间模式介绍",
                                "https://zhuanlan.zhihu.com/p/24269723")
                    }
                })
                dialog.show()
            }
            1 -> {
                launch(StickActivity::class.java)
            }
            3 -> {
                launch(RoomActivity::class.java)
            }
            4 -> {
                launch(HttpActivity::class.java)
            }
            5 -> {
                openDingTalk(mThis)
            }
            7 -> {
                launch(BlurActivity::class.java)
            }
            14 -> {
                IntentStar.preview("http://img.2qqtouxiang.com/pic/TX9550_20.jpg", false)
            }
        }
    }

    /**
     * Returns false when the hard-coded package is not installed (getPackageInfo throws) or has no
     * launcher activity, and true once startActivity has been called.
     */
    fun openDingTalk(context: Context): Boolean {
        val packageManager = context.packageManager
        val packageInfo: PackageInfo? = try {
            packageManager.getPackageInfo("com.alibaba.android.rimet", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return false
        }
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.setPackage(packageInfo?.packageName)
        // A MAIN/LAUNCHER query restricted to that package yields its launcher entry points; only
        // the first is used.
        val list = packageManager.queryIntentActivities(resolveIntent, 0)
        val info: ResolveInfo? = list.firstOrNull()
        if (info != null) {
            val name = info.activityInfo.name
            val launchIntent = Intent(Intent.ACTION_VIEW)
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets this start from any Context, since a non-Activity context cannot start
            // an activity without it.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The component is explicit, so the action and category do not choose the target.
            launchIntent.component = ComponentName("com.alibaba.android.rimet", name)
            context.startActivity(launchIntent)
            return true
        }
        return false
    }

}
