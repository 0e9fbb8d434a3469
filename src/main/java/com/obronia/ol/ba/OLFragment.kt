/*
 * Base fragment that must live inside an OLActivity and hands loading, empty, error and back
 * handling to that host. In onCreateView the view is inflated from the subclass's layout id.
 * initView, given the host's intent, and then dataEvent run once per created view, on the first
 * resume while the fragment is not hidden. A flag that onDestroyView clears guards this. Day,
 * night and system theme choices are stored under "daynight_mode" and applied through
 * AppCompatDelegate, and getDayNightMode reads that same key back. Titles go to an optional bar
 * layout, or else to the host activity.
 */
package com.obronia.ol.ba

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obronia.ba.ee.DayNightTheme
import com.obronia.ba.ee.ToastEvent
import com.obronia.ba.ee.ViewBehavior
import com.obronia.ba.help.DayNightHelper
import com.obronia.ba.help.ImmersiveManager
import com.obronia.ba.layout.INABarLayout
import com.obronia.ba.md.BaseError
import com.obronia.ba.md.DayNightMode
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.ss.EasyPermission
import com.obronia.ba.util.SPUtils
import com.obronia.ba.util.StringUtils
import com.obronia.ba.util.ToastUtils
import com.obronia.ba.util.ViewUtils

abstract class OLFragment : Fragment(), DayNightTheme, ViewBehavior {

    private var timerListener: TimerListener? = null
    private var scheduleListener: ScheduleListener? = null
    /**
     * Created on first access. This provider keeps ViewModels scoped to this fragment, while
     * activityProvider shares them with the host and any sibling fragment using it;
     * requireActivity throws if that one is first read while detached.
     */
    val fragmentProvider: ViewModelProvider by lazy { ViewModelProvider(this) }
    val activityProvider: ViewModelProvider by lazy { ViewModelProvider(requireActivity()) }
    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var rootView: View
    /**
     * Null unless a subclass assigns a bar; when set, both setTitle overloads write to it instead
     * of the host activity.
     */
    var inaBarLayout: INABarLayout?=null
    /**
     * Snapshot of DayNightHelper's mode code, taken each time the view is created; the theme
     * setters below do not update it.
     */
    var dayNightModeCode: Int = 0
    private var savedInstanceState: Bundle? = null
    /**
     * Makes onResume run initView and dataEvent only once per created view.
     */
    private var isLoaded: Boolean = false
    /**
     * Set in onAttach, so every method here that delegates to the host fails before attachment.
     */
    lateinit var mThis: OLActivity

    @LayoutRes
    abstract fun setLayoutId(): Int

    @SuppressLint("InflateParams")
    open fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        // Passing null instead of container means the root element's layout_ attributes are not
        // turned into layout params, and container goes unused.
        return inflater.inflate(setLayoutId(), null, false)
    }

    abstract fun initView(intent: Intent)

    open fun dataEvent(){    }
    open fun beforeAttached(){}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host type stops the fragment with a RuntimeException.
        if (context is OLActivity) {
            mThis = context
        } else {
            throw RuntimeException("Host Activity must extends from OlActivity.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each view creation builds fresh listeners that forward to the overridable
        // onLaunchedTimer and onScheduledTimer hooks.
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

        dayNightModeCode = DayNightHelper.getDayNightMode().code
        rootView = getLayout(inflater, container)
        return rootView
    }

    open fun onLaunchedTimer() {}

    open fun onScheduledTimer() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        if (!lazyState()) {
            if (savedInstanceState != null && mThis.intent != null) {
                mThis.intent.putExtras(savedInstanceState)
            }
            initView(mThis.intent)
            dataEvent()
        }
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden is set up only on a later resume where isHidden is
        // false, because onHiddenChanged does not start initialization. Once isLoaded is true,
        // later resumes skip this block.
        if (!isLoaded && !isHidden && lazyState()) {
            initView(mThis.intent)
            dataEvent()
            isLoaded = true
        }
    }
    open fun onParentHiddenChanged(hidden:Boolean){}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onParentHiddenChanged(hidden)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermission is looked up by the host activity and given this fragment, so results of
        // permission requests made here reach it.
        EasyPermission.with(mThis).onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    open fun getDayNightMode(): DayNightMode {
        val mode = SPUtils.getString("daynight_mode", DayNightMode.SYSTEM.name);
        // With nothing stored, the SYSTEM name is the default. valueOf throws
        // IllegalArgumentException when the stored text is not an exact DayNightMode constant
        // name, and !! throws if SPUtils yields null.
        return DayNightMode.valueOf(mode!!)
    }

    fun lazyState(): Boolean {
        return true
    }

    val isParentHidden: Boolean
        get() = requireParentFragment().isHidden

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets a recreated view, for example one coming back from the back
        // stack, run initView and dataEvent again on its next resume.
        isLoaded = false
    }

     override  fun showLoading(resId: Int, formatArg:Int?) {
        // The resource is formatted with formatArg as its only argument, then passed to the String
        // overload, which forwards to the host activity.
        showLoading(getString(resId, formatArg))
    }
    /**
     * 是否设置渐变透明导航栏
     */
     override  fun massTopBar(): Boolean {
        return true
    }

    /**
     * 是否设置强制状态栏样式
     */
     override fun haveTitleBar(): Boolean {
        return true
    }

     /**
      * The value argument is ignored, so the result is true for every input unless a subclass
      * overrides it.
      */
     override  fun fullScreen(value: Int?): Boolean {
        return true
    }

     open fun hideSoftKeyboard() {
        ViewUtils.instance.hideSoftKeyboard(mThis)
    }

     fun setTitle(titleId: Int) {
        if (inaBarLayout != null) {
            inaBarLayout?.setTitle(titleId)
        } else {
            mThis.setTitle(titleId)
        }
    }

     override  fun isLoading(): Boolean {
        return mThis.isLoading()
    }

     override  fun hideLoading() {
        mThis.hideLoading()
    }

     override  fun showLoading(message: String?, format:Int?) {
        mThis.showLoading(message, format)
    }

    override  fun showEmpty(show: Boolean) {
        mThis.showEmpty(show)
    }

     override  fun error(error: BaseError) {
        mThis.error(error)
    }

     override  fun toast(event: ToastEvent){
         // BaseViewModel.toast(id) sends the string resource in contentResId.
         if (event.content == null) toast(event.contentResId!!) else toast(event.content!!)

    }

     fun toast(message: String) {
        ToastUtils.showCenter(message)
    }

     fun toast(stringRes: Int) {
        ToastUtils.showCenter(StringUtils.getString(stringRes))
    }

     override  fun backPress(o: Any?) {
        mThis.onBackPressed()
    }

     fun setTitle(sequence: CharSequence?) {
        if (inaBarLayout != null) {
            // A null sequence becomes the text "null" on the bar because of toString, while the
            // activity path receives null itself.
            inaBarLayout?.setTitle(sequence.toString())
        } else {
            mThis.setTitle(sequence)
        }
    }

    /**
     * 打开一个界面
     * @param activity 目标Activity类
     * @param intent Intent参数
     */
    override fun launch(activity: Any, intent: Intent?) {

        if (intent != null) {
            // The caller's intent is reused, so its extras and flags are kept and only its target
            // class is replaced; a non-Class argument throws ClassCastException.
            intent.setClass(mThis, activity as Class<*>)
            startActivity(intent)
        } else {
            startActivity(Intent(mThis, activity as Class<*>))
        }
    }

    override fun navigate(page: Any, intent: Intent?) {

        if (intent != null) {
            // As in launch, page must be a Class or the cast throws.
            intent.setClass(mThis, page as Class<*>)
            startActivity(intent)
        } else {
            startActivity(Intent(mThis, page as Class<*>))
        }
    }
    /**
     * 切换到日间模式
     * SP  + AppCompatDelegate
     */
     override fun setDayTheme() {
        // This is the same key getDayNightMode reads, so that method returns DAY afterwards.
        SPUtils.put("daynight_mode", DayNightMode.DAY.name)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * 切换到夜间模式
     *SP  + AppCompatDelegate
     */
     override fun setNightTheme() {
        SPUtils.put("daynight_mode", DayNightMode.NIGHT.name)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    }

    /**
     * 切换到系统默认模式
     *SP  + AppCompatDelegate
     */
     override fun setSysTheme() {
        SPUtils.put("daynight_mode", DayNightMode.SYSTEM.name)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Masking keeps only the night bits. For example, uiMode 0x21 (normal type plus night)
        // masked with 0x30 gives 0x20, UI_MODE_NIGHT_YES, so the bar is fitted with isDay false.
        // UNDEFINED only logs and leaves the bar alone.
        when (resources.configuration.uiMode
            and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES ->  fitStatusBar(false,true)

            Configuration.UI_MODE_NIGHT_NO ->  fitStatusBar(true,true)

            Configuration.UI_MODE_NIGHT_UNDEFINED -> HttpLogger.d("UI_MODE_NIGHT_UNDEFINED")
        }

    }

    open fun fitStatusBar(isDay: Boolean,isTranslucentStatus:Boolean) {
        // Applies the status bar style to the host activity; subclasses may override it.
        ImmersiveManager.fitStatusBar(mThis, isDay ,isTranslucentStatus)
    }


    interface TimerListener {
        fun launchedTimer()
    }

    interface ScheduleListener {
        fun scheduledTimer()
    }
}
