/*
 * Drives the library's screens and base classes through Robolectric. The small subclasses declared
 * here record what the bases call into them: network codes, init counts and page indices. Each
 * test starts its own activity, runs the paused main looper, and then checks views, toasts,
 * started intents, SPUtils values and the AppCompat night mode.
 */
package com.obronia.ol

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.obronia.ba.databinding.BaseRecyclerviewBinding
import com.obronia.ba.md.BaseViewModel
import com.obronia.ba.ss.IntentStar
import com.obronia.ba.util.SPUtils
import com.obronia.ol.md.RefreshActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A plain screen on the base classes: title bar, loading, toasts, theme, back, network events. */
class BaseScreenActivity : com.obronia.ol.md.BindingActivity<BaseRecyclerviewBinding, BaseViewModel>() {
    /**
     * Holds every code passed to onNetChange, so a test can count deliveries.
     */
    val netCodes = mutableListOf<Int>()
    override fun initView(intent: Intent) {
        // Sets the title bar text that the base screen test reads back from tvTitle.
        setTitle("基础页面")
    }

    override fun onNetChange(netCode: Int) {
        netCodes.add(netCode)
        // Calls on to super, so the base reaction still runs while the code is recorded.
        super.onNetChange(netCode)
    }
}

/** A page on the base fragment: counts its lazy initialisations. */
class CountingFragment : com.obronia.ol.ba.OLFragment() {
    /**
     * Counts initView calls; the test expects 1 even after a pause and resume.
     */
    var inits = 0
    /**
     * The intent initView received, checked against the host activity's extra "k".
     */
    var hostIntent: Intent? = null
    /**
     * The layout comes from the ba module's R class.
     */
    override fun setLayoutId() = com.obronia.ba.R.layout.item_page_layout
    override fun initView(intent: Intent) {
        inits++
        hostIntent = intent
    }
}

/** A screen of a build whose application id is not the BR package (e.g. an id suffix). */
class OtherIdActivity : com.obronia.ol.md.BindingActivity<BaseRecyclerviewBinding, BaseViewModel>() {
    /**
     * The ".debug" suffix makes the package name differ from the binding package, and the test
     * still expects the view model to get the Application.
     */
    override fun getPackageName() = "com.dravevan.demo.debug"
    override fun initView(intent: Intent) {}
}

/**
 * A binding fragment with nothing of its own, hosted by OtherIdActivity to check that its view
 * model is still wired to the Application.
 */
class PlainBindingFragment : com.obronia.ol.md.BindingFragment<BaseRecyclerviewBinding, BaseViewModel>() {
    override fun initView(intent: Intent) {}
}

/** SmartRefreshLayout whose load-more listener a test can reach, as the footer gesture does. */
class ProbeRefreshLayout(context: Context) : SmartRefreshLayout(context) {
    /**
     * Calls SmartRefreshLayout's load-more listener directly; !! fails the test if the activity
     * has not set one.
     */
    fun pullUp() = mLoadMoreListener!!.onLoadMore(this)
}

/** A list screen with pull-to-refresh and load-more. */
class RefreshScreenActivity : RefreshActivity<BaseRecyclerviewBinding, BaseViewModel>() {
    /**
     * Stores the index value at each loadData call, showing which page each refresh or load-more
     * asked for.
     */
    val loads = mutableListOf<Int>()
    /**
     * Built lazily on first use, after binding exists, so the recycler view can be moved into the
     * probe layout.
     */
    override val refreshLayout: ProbeRefreshLayout by lazy {
        ProbeRefreshLayout(this).also {
            (binding.recyclerView.parent as ViewGroup).removeView(binding.recyclerView)
            it.addView(binding.recyclerView)
            // Match-parent size (-1, -1) lets the probe fill frameLayout.
            binding.frameLayout.addView(it, ViewGroup.LayoutParams(-1, -1))
        }
    }

    override fun initView(intent: Intent) {}

    override fun loadData() {
        // The test expects 1 after a refresh and 2 after the load-more that follows it.
        loads.add(index)
    }
}

@RunWith(RobolectricTestRunner::class)
class OlScreensTest {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * idleFor moves the main looper's clock forward by ms and runs the work that falls due,
     * including delayed posts that a plain idle would leave waiting.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun launchWebPageOpensTheWebScreenWithTitleUrlAndBrowserPopup() {
        // launchWebPage starts the activity from the application, so the started intent is read
        // from the application's shadow and used to build the screen.
        IntentStar.launchWebPage("夜间模式介绍", "https://example.org/page")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(H5Activity::class.java.name, started.component!!.className)

        // setup() runs the lifecycle up to a resumed, visible activity, so the title, URL and
        // location text are already set.
        val activity = Robolectric.buildActivity(H5Activity::class.java, started).setup().get()
        idle()
        val bar = activity.inaBarLayout!!
        assertEquals("夜间模式介绍", bar.findViewById<TextView>(com.obronia.ba.R.id.tvTitle)!!.text.toString())
        assertEquals("https://example.org/page", shadowOf(activity.binding.webView).lastLoadedUrl)
        assertEquals("当前位置：https://example.org/page", activity.binding.tvAtLocation.text.toString())

        // "Chrome" opens the popup; its button opens the page in a browser
        bar.getRightLayout()!!.performClick()
        // The window is dimmed to alpha 0.5 while the popup is showing.
        idle()
        assertEquals(0.5f, activity.window.attributes.alpha)
        val popup = shadowOf(app).latestPopupWindow
        assertNotNull(popup)
        // tvYtips comes from this package's R, not the ba module's.
        popup.contentView.findViewById<View>(R.id.tvYtips)!!.performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.org/page", browser.dataString)
        // Dismissing the popup brings the alpha back to 1, so the dimming lasts only as long as
        // the popup.
        popup.dismiss()
        assertEquals(1f, activity.window.attributes.alpha)
    }

    @Test
    fun webPageLoadErrorShowsTheStatusLayoutAndReloadLoadsAgain() {
        IntentStar.launchWebPage("网页", "https://example.org/missing")
        // The extra is added before the activity is built, so the sliding layout's background
        // shows which page provides the content.
        val started = shadowOf(app).nextStartedActivity.putExtra("showCopyRightLink", true)
        val activity = Robolectric.buildActivity(H5Activity::class.java, started).setup().get()
        idle()
        val copyRight = activity.binding.slidingLayout.getBackgroundView<View>()!!
            .findViewById<TextView>(R.id.tvCopyRightDes)!!
        assertEquals("网页由https://example.org/missing提供", copyRight.text.toString())

        val webView = activity.binding.webView
        val client = shadowOf(webView).webViewClient
        // A hand-built request for the failing URL, marked as the main frame so the error concerns
        // the page itself.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("https://example.org/missing")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): MutableMap<String, String> = mutableMapOf()
        }
        val error = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        // Calls the client the activity installed, as WebView would after a failed host lookup;
        // the status layout then replaces the WebView.
        client.onReceivedError(webView, request, error)
        assertEquals(View.VISIBLE, activity.binding.staLayout.visibility)
        assertEquals(View.GONE, webView.visibility)
        assertEquals("网页无法打开，请检查网络设置.",
            activity.binding.staLayout.findViewById<TextView>(com.obronia.ba.R.id.tvLight)!!.text.toString())

        // Reading the count first makes the check independent of any reloads made during setup.
        val reloads = shadowOf(webView).reloadInvocations
        // One click on the status layout's retry view reloads exactly once and swaps the WebView
        // back in.
        activity.binding.staLayout.findViewById<View>(com.obronia.ba.R.id.tvClick)!!.performClick()
        assertEquals(reloads + 1, shadowOf(webView).reloadInvocations)
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.GONE, activity.binding.staLayout.visibility)
    }

    @Test
    fun previewOpensThePictureScreenWithOneImage() {
        IntentStar.preview("file:///android_asset/demo/cover_red.png", false)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PictureActivity::class.java.name, started.component!!.className)

        // With a single image the picture view is shown and the pager stays hidden.
        val activity = Robolectric.buildActivity(PictureActivity::class.java, started).setup().get()
        idle()
        assertFalse(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.binding.picture.visibility)
        assertEquals(View.GONE, activity.binding.viewPager.visibility)

        // without picture_info the screen closes
        val empty = Robolectric.buildActivity(PictureActivity::class.java).setup().get()
        // Built without an intent, the activity has already finished during setup.
        assertTrue(empty.isFinishing)
    }

    @Test
    fun refreshSetsTheFirstPageAndLoadMoreTheNext() {
        val activity = Robolectric.buildActivity(RefreshScreenActivity::class.java).setup().get()
        idle()
        // autoRefresh reaches the refresh listener only after delayed work, so a longer idle is
        // needed before loadData records index 1.
        activity.refreshLayout.autoRefresh()
        idle(2000)
        assertEquals(listOf(1), activity.loads)
        // Each load is ended through the view model before the next gesture starts.
        activity.vm.finishRefresh(true)
        idle(2000)
        activity.refreshLayout.pullUp()
        idle(2000)
        assertEquals(listOf(1, 2), activity.loads)
        activity.vm.finishLoadMore(true)
        idle(2000)
        activity.refreshLayout.autoRefresh()
        idle(2000)
        // After a load-more, a new refresh goes back to page 1 instead of continuing at 3.
        assertEquals(listOf(1, 2, 1), activity.loads)
    }

    @Test
    fun baseScreenShowsTitleBarLoadingToastsAndClosesOnBack() {
        val controller = Robolectric.buildActivity(BaseScreenActivity::class.java).setup()
        val activity = controller.get()
        idle()
        assertEquals("基础页面", activity.inaBarLayout!!.findViewById<TextView>(com.obronia.ba.R.id.tvTitle)!!.text.toString())

        // The view model's loading calls show on the activity only after the looper runs.
        activity.vm.showLoading("加载中")
        idle()
        assertTrue(activity.isLoading())
        activity.vm.hideLoading()
        idle()
        assertFalse(activity.isLoading())

        activity.vm.toast("已保存")
        idle()
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        // toast also takes a string resource id and shows the resolved text.
        activity.vm.toast(com.obronia.ba.R.string.an_loading)
        idle()
        assertEquals(app.getString(com.obronia.ba.R.string.an_loading), ShadowToast.getTextOfLatestToast())

        activity.onBackPressed()
        // A full second of looper time runs before isFinishing is checked, which covers a delayed
        // close.
        idle(1000)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fragmentInitialisesOnceOnResumeAndForwardsToItsHost() {
        // The extra "k" marks the host's intent, so the fragment's initView argument can be traced
        // back to it.
        val controller = Robolectric.buildActivity(BaseScreenActivity::class.java, Intent().putExtra("k", "v")).setup()
        val activity = controller.get()
        val fragment = CountingFragment()
        // commitNow attaches the fragment at once; initView runs on its first resume.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        assertEquals(1, fragment.inits)
        assertEquals("v", fragment.hostIntent!!.getStringExtra("k"))
        // Pausing and resuming must not run initView again, so the count stays at 1.
        controller.pause().resume()
        idle()
        assertEquals(1, fragment.inits)

        // The fragment's loading calls act on its host activity: showing is seen at once, while
        // hiding is checked after idling.
        fragment.showLoading("加载中")
        assertTrue(activity.isLoading())
        fragment.hideLoading()
        idle()
        assertFalse(activity.isLoading())
        // The fragment's theme setters change the process-wide AppCompat night mode.
        fragment.setNightTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        fragment.setSysTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun smartPagerAdapterShowsItsFragmentsWithTitles() {
        val activity = Robolectric.buildActivity(BaseScreenActivity::class.java).setup().get()
        // The pager needs an id before its fragment adapter adds pages, so one is generated.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.binding.frameLayout.addView(pager, ViewGroup.LayoutParams(-1, -1))
        // Two fragments with matching titles; getRegisteredFragment returns the fragment the
        // adapter currently holds for a position.
        val adapter = SmartPagerAdapter(activity, arrayListOf(Fragment(), Fragment()), arrayListOf("一", "二"))
        pager.adapter = adapter
        idle()
        assertEquals(2, adapter.count)
        assertEquals("二", adapter.getPageTitle(1))
        assertTrue(adapter.getRegisteredFragment(0)!!.isAdded)

        // swiping past the offscreen limit destroys the first pages: the pages and titles stay
        val four = SmartPagerAdapter(activity, arrayListOf(Fragment(), Fragment(), Fragment(), Fragment()),
            arrayListOf("一", "二", "三", "四"))
        // With ViewPager's default offscreen limit of 1, only pages 2 and 3 stay alive at position
        // 3. Page 0 is then unregistered, and going back to it creates it again.
        pager.adapter = four
        idle()
        pager.currentItem = 3
        idle()
        assertEquals(4, four.count)
        assertEquals("四", four.getPageTitle(3))
        assertNull(four.getRegisteredFragment(0))
        pager.currentItem = 0
        idle()
        assertTrue(four.getRegisteredFragment(0)!!.isAdded)
    }

    @Test
    fun themeSettersStoreTheChoiceAndSwitchTheNightMode() {
        val activity = Robolectric.buildActivity(BaseScreenActivity::class.java).setup().get()
        // Each setter stores its name (NIGHT, DAY or SYSTEM) under daynight_mode and switches to
        // the matching AppCompatDelegate mode.
        activity.setNightTheme()
        assertEquals("NIGHT", SPUtils.getString("daynight_mode", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        activity.setDayTheme()
        assertEquals("DAY", SPUtils.getString("daynight_mode", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        activity.setSysTheme()
        assertEquals("SYSTEM", SPUtils.getString("daynight_mode", ""))
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun networkChangeAfterTheFirstBroadcastReachesTheScreen() {
        val activity = Robolectric.buildActivity(BaseScreenActivity::class.java).setup().get()
        idle()
        // Drops codes recorded during setup, so only the broadcasts sent here are counted.
        activity.netCodes.clear()
        @Suppress("DEPRECATION")
        val change = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        app.sendBroadcast(change) // first (sticky) broadcast is skipped
        idle()
        assertTrue(activity.netCodes.isEmpty())
        // The second broadcast gets through: exactly one code arrives, and isNetConnect reads it
        // as connected.
        app.sendBroadcast(change)
        idle()
        assertEquals(1, activity.netCodes.size)
        assertTrue(activity.isNetConnect(activity.netCodes[0]))
    }

    @Test
    fun viewModelsAreWiredWhenTheAppIdIsNotTheBrPackage() {
        // Both the activity's and the fragment's view models must return the test application from
        // getApp.
        val activity = Robolectric.buildActivity(OtherIdActivity::class.java).setup().get()
        assertEquals(app, activity.vm.getApp())
        val fragment = PlainBindingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(app, fragment.vm.getApp())
    }
}
