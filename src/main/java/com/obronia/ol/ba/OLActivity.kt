/*
 * Base activity that wires window setup, theming, a title bar, network listening, timers and a
 * loading dialog around a subclass's layout. onCreate runs the fixed sequence: window feature,
 * beforeAttached, registration with ActivityTaskManager, status-bar mask, network receiver and bus
 * observer, timer listeners, day/night reconciliation, ParallaxBackHelper, then setContentView
 * from setLayoutId and the optional app bar, and finally initView and dataEvent. Loading text
 * lives in dialogRops, which the lazy mProgress is built from. onDestroy reverses the
 * registrations, cancels the repeating timer and clears the timer listener.
 */
package com.obronia.ol.ba

import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.obronia.ba.R
import com.obronia.ba.dialog.LoadingDialog
import com.obronia.ba.ee.DayNightTheme
import com.obronia.ba.ee.ToastEvent
import com.obronia.ba.ee.ViewBehavior
import com.obronia.ba.help.ActivityTaskManager
import com.obronia.ba.help.DayNightHelper
import com.obronia.ba.help.ImmersiveManager
import com.obronia.ba.help.ParallaxBackHelper
import com.obronia.ba.layout.INABarLayout
import com.obronia.ba.layout.ParallaxBackLayout
import com.obronia.ba.md.BaseError
import com.obronia.ba.md.DayNightMode
import com.obronia.ba.md.DialogMode
import com.obronia.ba.net.NetworkObserver
import com.obronia.ba.ss.EasyPermission
import com.obronia.ba.ss.LiveDataBus
import com.obronia.ba.util.SPUtils
import com.obronia.ba.util.ScreenUtils
import com.obronia.ba.util.StatusBarUtils
import com.obronia.ba.util.StringUtils
import com.obronia.ba.util.ToastUtils
import com.obronia.ba.util.ViewUtils
import com.obronia.ol.ActivityNoTitle
import com.obronia.ol.ee.NetworEvent
import com.obronia.ol.ss.NetworkReceiver
import java.util.Timer
import java.util.TimerTask

abstract class OLActivity : AppCompatActivity(), DayNightTheme, NetworEvent, ViewBehavior {

    /**
     * Invoked by launchTimer's main-looper callback; onCreate routes it to onLaunchedTimer.
     */
    interface TimerListener {
        fun launchedTimer()
    }

    /**
     * Invoked from the java.util.Timer task in scheduleTimer, so onScheduledTimer runs on the
     * Timer's own thread, not the main thread.
     */
    interface ScheduleListener {
        fun scheduledTimer()
    }

    /**
     * Filled in onCreate from DayNightHelper and compared there with AppCompatDelegate's default
     * night mode.
     */
    var dayNightModeCode: Int = 0

    private var mHelper: ParallaxBackHelper? = null // 实现滑动返回
    /**
     * Built on first use from dialogRops; showLoading writes its text into that same DialogMode
     * object before calling show().
     */
    private val mProgress: LoadingDialog by lazy { LoadingDialog(this, dialogRops) }
    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    var inaBarLayout: INABarLayout? = null

    private var networkChangeReceiver: NetworkReceiver? = null

    private var scheduleListener: ScheduleListener? = null
    val mThis: OLActivity by lazy { this }
    private var mInterceptLoading: Boolean = false

    val activityProvider: ViewModelProvider by lazy { ViewModelProvider(this) }
    private val dialogRops: DialogMode by lazy { DialogMode(0) }

    private var mTimer: Timer? = null
    private var timerListener: TimerListener? = null


    /**
     * Color resource for the status-bar mask, used by onCreate only when fullScreen() returns
     * false; fullScreen(color) replaces it with any non-zero value.
     */
    private var mFullScreenColor = R.color.ColorGreenyellow
    /**
     * Reads the enum name that setDayTheme, setNightTheme or setSysTheme stored, defaulting to
     * SYSTEM; valueOf throws if the stored text is not an enum name.
     */
    open val dayNightMode: DayNightMode
        get() {
            val value = SPUtils.getString("daynight_mode", DayNightMode.SYSTEM.name)
            return DayNightMode.valueOf(value!!)
        }

    companion object {
        /**
         * Shared by every instance: each onCreate sets it true and each onDestroy sets it false,
         * so destroying one activity clears it for the others.
         */
        var firstInspectNet: Boolean = false
    }


    /**
     * With ActivityNoTitle or haveTitleBar() false, it only looks up an inaBarLayout inside the
     * content, which may be null. Otherwise it inflates base_item_appbar and appends it to the
     * root group after the content. Before that, when massTopBar() is true, it pushes the first
     * child of the content root (or of the root group when rootView is null) below the status bar.
     * Content roots of other types get no margin.
     */
    private fun getClassAnnotation(rootView: View?) {
        if (javaClass.getAnnotation(ActivityNoTitle::class.java) != null || !haveTitleBar()) {
            inaBarLayout = findViewById(R.id.inaBarLayout)
            return
        }
        val contentView = ViewUtils.instance.flater(mThis, R.layout.base_item_appbar)
        inaBarLayout = contentView.findViewById(R.id.inaBarLayout)
        val rootViewGroup = ViewUtils.instance.getRootViewGroup(this)
        when (rootView) {
            null -> {
                val realRootView = rootViewGroup.getChildAt(0)
                if (realRootView != null && massTopBar()) {
                    StatusBarUtils.setStatusBarMarginTop(realRootView)
                }
            }

            is LinearLayout -> {
                val realRootView = rootView.getChildAt(0)
                if (realRootView != null && massTopBar()) {
                    StatusBarUtils.setStatusBarMarginTop(realRootView)
                }
            }

            is RelativeLayout -> {
                val realRootView = rootView.getChildAt(0)
                if (realRootView != null && massTopBar()) {
                    StatusBarUtils.setStatusBarMarginTop(realRootView)
                }
            }

            is ConstraintLayout -> {
                val realRootView = rootView.getChildAt(0)
                if (realRootView != null && massTopBar()) {
                    StatusBarUtils.setStatusBarMarginTop(realRootView)
                }
            }
        }
        rootViewGroup.addView(contentView)
    }

    /**
     * Hides the keyboard before finishing so it doesn't stay open over the previous screen.
     */
    open fun back(v: View) {
        this.hideSoftKeyboard()
        finish()
    }

    override fun backPress(obj: Any?) {
        onBackPressed()
    }

    open fun beforeAttached() {
    }

    /**
     * Each call adds another status-bar-high view on top of the decor view. With color 0,
     * setBackgroundResource clears the background, so the view is transparent.
     */
    open fun changeStatusBarStyle(
        color: Int,
    ) {
        val decorView = window.decorView as ViewGroup
        val maskView = View(mThis)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.statusBarHeight
        )
        maskView.setBackgroundResource(color)
        decorView.addView(maskView, params)
    }

    /**
     * Nothing is shown once the activity is finishing; otherwise every call builds a new
     * non-cancelable dialog from the error message.
     */
    override fun error(error: BaseError) {
        if (!isFinishing) {
            val pMode = DialogMode(1)
            pMode.contentGravity = Gravity.LEFT
            pMode.titleGravity = Gravity.LEFT
            pMode.cancelable = false
            pMode.content = error.message
            pMode.title = "温馨提示"
            val errorDialog = LoadingDialog(this, pMode)
            if (!errorDialog.isShowing) {
                errorDialog.show()
            }
        }
    }

    open fun dataEvent() {

    }

    /**
     * Mirrors the right-in/left-out transition that startActivity applies.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.aim_common_left_in,
            R.anim.aim_common_right_out
        )
    }

    /**
     * Always returns true here, so onCreate takes the changeStatusBarStyle(0) branch unless a
     * subclass overrides this.
     */
    override fun fullScreen(color: Int?): Boolean {
        color?.let {
            if (it != 0) {
                mFullScreenColor = it
            }
        }
        return true
    }

    /**
     * A null tran is treated as true.
     */
    open fun fitStatusBar(fitSys: Boolean, tran: Boolean? = true) {
        ImmersiveManager.fitStatusBar(this, fitSys, tran ?: true)
    }

    open fun fitNavigationBar(color: Int) {
        ImmersiveManager.fitNavigationBar(this, color)
    }

    /**
     * Null until onCreate has created mHelper.
     */
    open fun getBackLayout(): ParallaxBackLayout? {
        return if (mHelper == null) {
            null
        } else mHelper!!.backLayout
    }

    override fun haveTitleBar(): Boolean {
        return true
    }

    open fun hideSoftKeyboard() {
        ViewUtils.instance.hideSoftKeyboard(this)
    }

    abstract fun initView(intent: Intent)

    /**
     * Reading this creates the lazy dialog if it doesn't exist yet.
     */
    override fun isLoading(): Boolean {
        return mProgress.isShowing
    }

    /**
     * 网络是否连接
     */
    open fun isNetConnect(netCode: Int): Boolean {
        // Only mobile and Wi-Fi codes count as connected; any other code, such as a negative "no
        // network" value, gives false.
        return netCode == ConnectivityManager.TYPE_MOBILE || netCode == ConnectivityManager.TYPE_WIFI
    }

    /**
     * One-shot: each call posts a separate main-thread callback after delay milliseconds. A
     * callback that fires after onDestroy sees the cleared listener and does nothing.
     */
    open fun launchTimer(delay: Int) {
        mHandler.postDelayed({
            if (timerListener != null) {
                timerListener?.launchedTimer()
            }
        }, delay.toLong())
    }

    override fun massTopBar(): Boolean {
        return true
    }


    /**
     * activity must be a Class, or the cast throws. A supplied intent keeps its extras and flags
     * and only gets its target class replaced.
     */
    override fun launch(activity: Any, intent: Intent?) {
        if (intent != null) {
            intent.setClass(mThis, activity as Class<*>)
            this@OLActivity.startActivity(intent)
        } else {
            this@OLActivity.startActivity(
                Intent(
                    mThis, activity as Class<*>
                )
            )
        }
    }

    /**
     * Same behaviour as launch: page must be a Class, and a supplied intent is reused with its
     * class replaced.
     */
    override fun navigate(page: Any, intent: Intent?) {
        if (intent != null) {
            intent.setClass(mThis, page as Class<*>)
            this@OLActivity.startActivity(intent)
        } else {
            this@OLActivity.startActivity(
                Intent(
                    mThis, page as Class<*>
                )
            )
        }
    }

    /**
     * 网络状态改变时调用
     */
    override fun onNetChange(netCode: Int) {
        // Receives each code posted on "bus_net_change" through the observer set up in
        // inspectNetObservable.
        isNetConnect(netCode)
    }

    /**
     * Hides loading first. If popping the fragment back stack removed an entry, the activity
     * stays; otherwise it finishes through the helper's scroll. super.onBackPressed is not called.
     */
    override fun onBackPressed() {
        hideLoading()
        if (supportFragmentManager.popBackStackImmediate()) {
        } else {
            scrollToFinishActivity()
        }
    }

    open fun onLaunchedTimer() {

    }

    open fun onScheduledTimer() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since Android rejects window features requested after
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        beforeAttached()
        ActivityTaskManager.getInstance()?.pushActivity(this)

        if (fullScreen()){
            changeStatusBarStyle(0)
        }else{
            changeStatusBarStyle(mFullScreenColor)
        }
        firstInspectNet = true
        registerNetReceiver()
        inspectNetObservable()
        timerListener = object : TimerListener {
            override fun launchedTimer() {
                onLaunchedTimer()
            }
        }
        scheduleListener = object : ScheduleListener {
            override fun scheduledTimer() {
                onScheduledTimer()
            }

        }

        // The theme setters are called only when the stored mode code differs from AppCompat's
        // current default, and each setter re-stores the mode name.
        setTheme(R.style.DayNightTheme)
        val mode = AppCompatDelegate.getDefaultNightMode()
        dayNightModeCode = DayNightHelper.getDayNightMode().code
        if (mode != dayNightModeCode) {
            when (dayNightModeCode) {
                DayNightMode.NIGHT.code -> {
                    setNightTheme()
                }

                DayNightMode.DAY.code -> {
                    setDayTheme()
                }

                else -> {
                    setSysTheme()
                }
            }
        }
        val uiMode = resources.configuration.uiMode
        // Immersive status bar is turned off when the stored mode code is night or uiMode is
        // exactly 0x21, which is UI_MODE_TYPE_NORMAL (0x01) plus UI_MODE_NIGHT_YES (0x20); any
        // other type bits make this test miss night mode.
        val immersionBar = !(dayNightModeCode == DayNightMode.NIGHT.code || uiMode == 0x21)
        fitStatusBar(immersionBar, fullScreen())
        // Created before setContentView so that onPostCreate and the back-navigation methods have
        // a helper to call.
        mHelper = ParallaxBackHelper(this)
        val contentView = getLayout()
        setContentView(contentView)
        getClassAnnotation(contentView)
        // Saved state is merged into the launch intent so initView reads restored and fresh values
        // the same way; saved keys overwrite intent extras with the same name.
        if (savedInstanceState != null && intent != null) {
            intent.putExtras(savedInstanceState)
        }

        initView(intent)
        dataEvent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent returns early, skipping both initView and dataEvent.
        initView(intent ?: return)
        dataEvent()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after the content view is attached, which the helper's post-create step follows.
        mHelper?.onPostCreate()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermission.with(mThis).onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * The loading dialog is dismissed twice: once directly, and again through hideLoading after
     * the intercept flag has been cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityTaskManager.getInstance()?.removePopActivity(this)
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver)
        }
        if (mHelper != null) {
            mHelper!!.onActivityDestroy()
        }
        mProgress.scheduleDismiss()
        if (mTimer != null) {
            mTimer?.cancel()
            mTimer = null
        }
        // A launchTimer callback still pending finds no listener and does nothing.
        timerListener = null

        firstInspectNet = false
        mInterceptLoading = false
        hideLoading()
    }


    open fun getLayout(): View {
        // Inflated with no parent, so the root's XML layout params are applied only once
        // setContentView attaches it.
        return layoutInflater.inflate(setLayoutId(), null, false)
    }

    open fun inspectNetObservable() {
        // Observing with this activity as lifecycle owner removes the observer when the activity
        // is destroyed.
        LiveDataBus.get().with("bus_net_change", Int::class.java)
            .observe(this) { netModel -> onNetChange(netModel) }
    }

    abstract fun setLayoutId(): Int

    override fun setDayTheme() {
        SPUtils.put("daynight_mode", DayNightMode.DAY.name)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun setNightTheme() {
        SPUtils.put("daynight_mode", DayNightMode.NIGHT.name)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    override fun setSysTheme() {
        SPUtils.put("daynight_mode", DayNightMode.SYSTEM.name)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Only the night bits of uiMode are checked: night turns immersive status-bar fitting off,
        // day turns it on, and undefined only re-applies DayNightTheme.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> {
                fitStatusBar(false, true)
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                fitStatusBar(true, true)
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                setTheme(R.style.DayNightTheme)
            }
        }
    }

    /**
     * onCreate ignores the return value, which is isNetConnect applied to the state
     * NetworkObserver reports at registration time.
     */
    open fun registerNetReceiver(): Boolean {
        // 注册广播接收器
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        networkChangeReceiver = NetworkReceiver()
        registerReceiver(networkChangeReceiver, intentFilter)
        val state = NetworkObserver.getNetworkState()
        return isNetConnect(state)
    }


    /**
     * Only the first call creates a timer, so later calls with another delay are ignored until
     * onDestroy cancels it. The first run happens immediately and then every delay milliseconds.
     * Under fixed-rate scheduling, late runs are made up in quick succession. A delay of 0 or less
     * makes Timer throw.
     */
    open fun scheduleTimer(delay: Long) {
        if (mTimer == null) {
            mTimer = Timer()
            mTimer!!.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    if (null != scheduleListener)
                        scheduleListener?.scheduledTimer()
                }
            }, 0L, delay)
        }
    }

    /**
     * A one-second period; for example, onScheduledTimer then fires at 0, 1000 and 2000 ms.
     */
    open fun scheduleMillisTimer() {
        scheduleTimer(1000)
    }

    /**
     * Does nothing until onCreate has created mHelper.
     */
    open fun scrollToFinishActivity() {
        if (mHelper != null) {
            mHelper!!.scrollToFinishActivity()
        }

    }

    open fun setBackEnable(scrollBack: Boolean) {
        if (mHelper != null) {
            mHelper!!.setBackEnable(scrollBack)
        }
    }

    /**
     * The title goes only to inaBarLayout, not to the window, and nothing happens when no bar
     * exists.
     */
    override fun setTitle(title: CharSequence?) {
        if (inaBarLayout != null) {
            inaBarLayout!!.setTitle(title.toString())
        }
    }

    override fun setTitle(@StringRes title: Int) {
        if (inaBarLayout != null) {
            inaBarLayout!!.setTitle(title)
        }
    }

    override fun showEmpty(showEmpty: Boolean) {}

    /**
     * arg is used as the single format argument of the string resource.
     */
    override fun showLoading(resId: Int, arg: Int?) {
        showLoading(getString(resId, arg))
    }

    /**
     * arg is not used here, and the dialog is always made non-cancelable.
     */
    override fun showLoading(tips: String?, arg: Int?) {
        this.dialogRops.content = tips
        this.dialogRops.cancelable = false
        mProgress.show()
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(
            R.anim.aim_common_right_in,
            R.anim.aim_common_left_out
        )
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(
            R.anim.aim_common_right_in,
            R.anim.aim_common_zoom_out
        )
    }

    /**
     * When mInterceptLoading is true, one dismiss is skipped; the flag is then always reset.
     */
    override fun hideLoading() {
        if (!mInterceptLoading) {
            mProgress.scheduleDismiss()
        }
        mInterceptLoading = false
    }

    fun toast(message: String) {
        ToastUtils.showCenter(message)
    }

    fun toast(@StringRes stringRes: Int) {
        ToastUtils.showCenter(StringUtils.getString(stringRes))
    }

    /**
     * content takes priority; when it is null, contentResId must be set, or the !! throws.
     */
    override fun toast(toastEvent: ToastEvent) {
        // BaseViewModel.toast(id) sends the string resource in contentResId.
        if (toastEvent.content == null) this.toast(toastEvent.contentResId!!) else this.toast(toastEvent.content!!)
    }

    /**
     * The cast throws unless the view's layoutParams are MarginLayoutParams. The setter edits the
     * params in place without requestLayout, so the change shows on the next layout pass.
     */
    var TextView.leftMargin: Int
        get() = (layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        set(value) {
            (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = value
        }
}
