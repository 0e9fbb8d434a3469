/*
 * Base ViewModel that passes screen events (toasts, loading, errors, navigation, refresh and empty
 * states) to the host through LiveData and callbacks. It runs API calls by finding a method on
 * ServiceCreator.api by reflection, and handles file downloads either with its own resumable HTTP
 * loop or through the system DownloadManager. Every request goes through call, which picks the
 * method, checks connectivity and setup, and then either subscribes to a returned RxJava
 * Observable or invokes a suspend function through await. Both paths keep showLoading and
 * hideLoading balanced through the requestNumber counter, then run requestHook, finishRefresh, the
 * callback and the error events. onDestroy clears the handler queue, unregisters download
 * listeners through release and disposes subscriptions held by mObserverManager.
 */
package com.obronia.ba.md

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.obronia.ba.R
import com.obronia.ba.db.LiveryDbImpl
import com.obronia.ba.dialog.LoadingDialog
import com.obronia.ba.ee.LoadingEvent
import com.obronia.ba.ee.RefreshBehavior
import com.obronia.ba.ee.ToastEvent
import com.obronia.ba.ee.ViewBehavior
import com.obronia.ba.ee.ViewModelLifecycle
import com.obronia.ba.help.NotificationMgr
import com.obronia.ba.net.ApiResult
import com.obronia.ba.net.NetworkObserver
import com.obronia.ba.net.ObservableWrapper
import com.obronia.ba.net.ObserverManager
import com.obronia.ba.net.ServiceCreator
import com.obronia.ba.net.except.ApiException
import com.obronia.ba.net.except.TokenOutException
import com.obronia.ba.net.interce.HttpLogger
import com.obronia.ba.of.ValueOf
import com.obronia.ba.ss.DataService
import com.obronia.ba.ss.IntentStar
import com.obronia.ba.util.FileUtils
import com.obronia.ba.util.StringUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException

/**
 * 通用VM
 */

open class BaseViewModel : ViewModel(), ViewBehavior, RefreshBehavior, ViewModelLifecycle {

    /**
     * 桥接Activity与ViewModel
     */
    companion object {
        /**
         * Hands the already-built instance to ViewModelFactory so a ViewModelProvider returns this
         * same object instead of creating a new one.
         */
        @JvmStatic
        fun <T : BaseViewModel> createViewModelFactory(viewModel: T): ViewModelProvider.Factory {
            return ViewModelFactory(viewModel)
        }
    }

    /* Activity事件 */
    private val activityEvent: MutableLiveData<Pair<Any, Intent?>> = MutableLiveData()
    /* Toast事件 */
    private var toastEventCallback: ((ToastEvent) -> Unit)? = null
    /* 后退事件 */
    private val backPressEvent: MutableLiveData<Any> = MutableLiveData()
    /* Loading框事件 */
    private var loadingEventCallback: ((LoadingEvent) -> Unit)? = null
    /* 错误事件 */
    private val errorEvent: MutableLiveData<BaseError> = MutableLiveData()
    /* 展示或者隐藏加载框 */
    private var requestNumber = 0
    /* 是否展示空View */
    private val emptyEvent: MutableLiveData<Boolean> = MutableLiveData()
    /* 上拉刷新 */
    private val finishLoadMore: MutableLiveData<Boolean> = MutableLiveData()
    /* 刷新 */
    private val finishRefresh: MutableLiveData<Boolean> = MutableLiveData()
    /* 上拉刷新提示无更多数据 */
    private val finishLoadMoreNoMoreData: MutableLiveData<Boolean> = MutableLiveData()
    /* 刷新提示无更多数据 */
    private val finishRefreshNoMoreData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set by the host screen; showLoading and hideLoading call it through handler only when
     * requestNumber moves between 0 and 1, not on every request.
     */
    var _loadingEvent: ((LoadingEvent) -> Unit)?
        get() = loadingEventCallback
        set(event) {
            this.loadingEventCallback = event
        }

    /**
     * Set by the host; toast posts every ToastEvent to it through handler, and once onDestroy
     * nulls it, any toast still queued is dropped.
     */
    var _toastEvent: ((ToastEvent) -> Unit)?
        get() = toastEventCallback
        set(event) {
            this.toastEventCallback = event
        }

    /**
     * Activity事件
     */
    val _activityEvent: MutableLiveData<Pair<Any, Intent?>>
        get() = activityEvent

    /**
     * 错误事件
     */
    val _errorEvent: MutableLiveData<BaseError>
        get() = errorEvent

    /**
     * 是否展示空布局
     */
    val _emptyEvent: MutableLiveData<Boolean>
        get() = emptyEvent

    /**
     * 上拉刷新
     */
    val _finishLoadMore: MutableLiveData<Boolean>
        get() = finishLoadMore

    /**
     * 刷新
     */
    val _finishRefresh: MutableLiveData<Boolean>
        get() = finishRefresh

    /**
     * 上拉刷新提示无更多数据
     */
    val _finishLoadMoreNoMoreData: MutableLiveData<Boolean>
        get() = finishLoadMoreNoMoreData

    /**
     * 刷新提示无更多数据
     */
    val _finishRefreshNoMoreData: MutableLiveData<Boolean>
        get() = finishRefreshNoMoreData

    /**
     * 后退事件
     */
    val _backPressEvent: MutableLiveData<Any>
        get() = backPressEvent


    /**
     * 上下文
     */
    private var app: Application? = null
    /**
     * May be null; download, release and the apk auto-install branch of downloadOl dereference it
     * with !!, so setApp must run before them.
     */
    fun getApp(): Application? {
        return app
    }

    fun setApp(app: Application?) {
        this.app = app
    }
    /**
     * get lifecycle owner
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Returns true for every requestCode; subclasses override these display flags.
     */
    override fun fullScreen(requestCode: Int?): Boolean {
        return true
    }

    /**
     * 是否有titlebar
     */
    override fun haveTitleBar(): Boolean {
        return true
    }

    /**
     * 是否最大化titlebar
     */
    override fun massTopBar(): Boolean {
        return true
    }

    /**
     * The lifecycle hooks do nothing here and exist for subclasses to override.
     */
    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    /**
     * Keeps the owner from the most recent lifecycle event; nothing else in this class writes
     * lifecycleOwner.
     */
    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleOwner = owner
    }

    /**
     * Counts nested requests: only the first caller emits a show event. With two overlapping
     * requests the first posts LoadingEvent(true, msg) and the count becomes 1; the second only
     * raises it to 2.
     */
    override fun showLoading(loadingMsg: String?, dialogStyle: Int?) {
        if (!isLoading()) {
            handler.post(Runnable { loadingEventCallback?.invoke(LoadingEvent(true, loadingMsg)) })
        }
        requestNumber++
    }

    /**
     * Same counting as the String version, with the message resolved from a resource id through
     * getString.
     */
    override fun showLoading(loadingId: Int, dialogStyle: Int?) {
        if (!isLoading()) {
            handler.post(Runnable { loadingEventCallback?.invoke(LoadingEvent(true, getString(loadingId))) })
        }
        requestNumber++
    }

    override fun isLoading(): Boolean {
        return requestNumber > 0
    }

    /**
     * Decrements only while positive, so extra calls cannot push the count below zero. The hide
     * event fires only when the count returns to 0; for example 2 goes to 1 silently, then 1 goes
     * to 0 and posts LoadingEvent(false, "").
     */
    override fun hideLoading() {
        if (isLoading()) {
            --requestNumber
            if (requestNumber == 0) {
                handler.post(Runnable { loadingEventCallback?.invoke(LoadingEvent(false, "")) })
            }
        }
    }

    /**
     * Created on first use from MainHandlerFactory; loading events, toasts, delayed requests and
     * download listener calls are all posted through it.
     */
    val handler: Handler by lazy(MainHandlerFactory)

    /**
     * Pending runnables are removed first, including calls queued by requestDelayed. release posts
     * its own runnable afterwards, so it still runs. Callbacks are nulled so that runnables
     * executing later reach no host.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        release()
        loadingEventCallback = null
        toastEventCallback = null
        mObserverManager.dispose()
    }

    /**
     * -----------------------------------函数封装区(运行耗时操作)-------------------------------------------
     */
    var requestHook: RequestHook? = null

    /**
     * 外部帮助类需要实现此接口
     */
    interface RequestHook {
        /**
         * Called when a dispatched request ends, on success or error, before loading is hidden;
         * not called when call returns early on a failed check.
         */
        fun onRequestComplete(): Unit
    }

    /**
     * The last segment of path names the API method to call, and params must match its parameter
     * types.
     */
    fun <T> request(
        path: String,
        params: Array<Any>,
        showLoading: Boolean = false,
        autoToastError: Boolean = true,
        onlyData: Boolean = false,
        showObserverComplete: Boolean = false,
        context: CoroutineContext = Dispatchers.Main,
        pullToRefresh: Boolean = false,
        callback: ((T?) -> Unit)? = null
    ) {
        call(path, params, showLoading, autoToastError, onlyData, showObserverComplete, context, pullToRefresh, callback)
    }

    /**
     * With no path, the method is chosen only by matching the classes of params against parameter
     * types.
     */
    fun <T> request(
        params: Array<Any>,
        showLoading: Boolean = false,
        autoToastError: Boolean = true,
        onlyData: Boolean = false,
        showObserverComplete: Boolean = false,
        context: CoroutineContext = Dispatchers.Main,
        pullToRefresh: Boolean = false,
        callback: ((T?) -> Unit)? = null
    ) {
        call("", params, showLoading, autoToastError, onlyData, showObserverComplete, context, pullToRefresh, callback)
    }

    /**
     * Schedules call on handler after delayMillis. pullToRefresh is not passed, so it stays false,
     * and a pending call is discarded if onDestroy runs first.
     */
    fun <T> requestDelayed(
        path: String,
        params: Array<Any>,
        showLoading: Boolean = false,
        autoToastError: Boolean = true,
        onlyData: Boolean = false,
        showObserverComplete: Boolean = false,
        context: CoroutineContext = Dispatchers.Main,
        delayMillis: Long = 1000L, /*单位毫秒*/
        callback: ((T?) -> Unit)? = null
    ) {
        handler.postDelayed({
            call(path, params, showLoading, autoToastError, onlyData, showObserverComplete, context, callback = callback)
        }, delayMillis)
    }

    /**
     * Delayed form of the path-less request, with the same scheduling and cancellation as above.
     */
    fun <T> requestDelayed(
        params: Array<Any>,
        showLoading: Boolean = false,
        autoToastError: Boolean = true,
        onlyData: Boolean = false,
        showObserverComplete: Boolean = false,
        context: CoroutineContext = Dispatchers.Main,
        delayMillis: Long = 1000L, /*单位毫秒*/
        callback: ((T?) -> Unit)? = null
    ) {
        handler.postDelayed({
            call("", params, showLoading, autoToastError, onlyData, showObserverComplete, context, callback = callback)
        }, delayMillis)
    }

    /**
     * Delegates to StringUtils, which resolves the resource without needing app.
     */
    fun getString(id: Int): String {
        return StringUtils.getString(id)
    }

    /**
     * 展示错误信息，按需Toast提示
     */
    fun showError(showToast: Boolean, code: Int, req: String?, message: String? = "") {
        // A non-empty message wins; otherwise the text comes from ValueOf.parseMessage(code). For
        // example showError(true, 504, "login") with no message posts and toasts the text for 504.
        val defaultMessage = ValueOf.parseMessage(code)
        val primaryMessage = if (!TextUtils.isEmpty(message)) message!! else defaultMessage
        val error = BaseError(code, req ?: "", primaryMessage)
        if (TextUtils.isEmpty(error.message)) error.message = primaryMessage
        // Logs the error and posts it to errorEvent; the toast is separate and depends only on
        // showToast.
        this.error(error)
        if (showToast) {
            toast(primaryMessage)
        }
    }

    /**
     * call request
     */
    private fun <T> call(
        path: String? = "",
        params: Array<Any>,
        showLoading: Boolean = false,
        autoToastError: Boolean = true,
        onlyData: Boolean = false,
        showObserverComplete: Boolean = false,
        context: CoroutineContext = Dispatchers.Main,
        pullToRefresh: Boolean = false,
        callback: ((T?) -> Unit)? = null
    ) {
        // Starts as the raw path and is replaced inside the loop by the last path segment when
        // path is non-empty.
        var reqName: String = path ?: ""
        val methods = ServiceCreator.api?.javaClass?.declaredMethods
        var httpParams = false
        var callMethod: Method? = null
        // Scans every declared method and keeps the last one whose name and parameter types match,
        // so when several match, the later one in the array is used.
        if (methods != null) for (method in methods) {
            if (!TextUtils.isEmpty(path)) {
                // For path "api/user/login" the last segment is "login", so only a method named
                // login is considered; the value is recomputed on each pass with the same result.
                val uri = Uri.parse(path)
                val lastPathSegment = uri.getLastPathSegment()
                reqName = lastPathSegment ?: params.toString()
            }
            // When reqName is empty, every method is a candidate and only the parameter types
            // decide.
            if (!TextUtils.isEmpty(reqName) && reqName != method.name) continue
            val parameterTypes = method.getParameterTypes()
            //如果请求函数参数长度和传入参数长度相等，则校验每一个参数类型是否相等
            if (parameterTypes.size == params.size) {
                // Compares exact runtime classes, so a parameter declared as primitive int never
                // matches a boxed Integer argument, and a declared supertype never matches a
                // subclass instance.
                if (parameterTypes.indices.any { parameterTypes[it] != params[it].javaClass }) continue
                // Marks the Observable path; a matched method with one extra parameter goes
                // through the coroutine path instead.
                httpParams = true
                if (TextUtils.isEmpty(reqName)) reqName = method.name
            } else if (parameterTypes.size - 1 == params.size) {  //多出的最后一个参数为挂起函数的Continuation，走协程调用
                // Only the first params.size parameters are compared. For example login(String,
                // Continuation) with params ["a"] passes because 2 - 1 == 1.
                if (params.indices.any { parameterTypes[it] != params[it].javaClass }) continue
                if (TextUtils.isEmpty(reqName)) reqName = method.name
            } else {
                continue
            }
            // Reached only by a method that passed every check.
            callMethod = method
        }
        // The checks run after the search, in this order, so being offline is reported as -1 even
        // when the method lookup also failed.
        if (!NetworkObserver.isConnectedToInternet()) {
            showError(autoToastError, -1, reqName)
            return
        }

        // Code 2000 means no path was given and no method matched, so there is no name to call.
        if (TextUtils.isEmpty(reqName)) {
            showError(autoToastError, 2000, reqName)
            return
        }
        // Code 2001 means the API instance or its class was never set up in ServiceCreator.
        if (ServiceCreator.api == null || ServiceCreator.getApiClass() == null) {
            showError(autoToastError, 2001, reqName)
            return
        }

        // Code 2002 covers both an API class with no methods and a name or signature that matched
        // nothing.
        if (methods == null || methods.isEmpty()) {
            showError(autoToastError, 2002, reqName)
            return
        }
        val method = callMethod
        if (method == null) {
            showError(autoToastError, 2002, reqName)
            return
        }
        if (httpParams) {
            try {
                // Invoking the Retrofit method only builds the Observable. If it returns anything
                // else, nothing more happens: no callback, loading or error.
                val invObject: Any? = method.invoke(ServiceCreator.api, *params)
                //这里去调用真正的，我们在请求方法中返回 Observable，只有被订阅的时候，才会真正执行
                if (invObject is Observable<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val observable = invObject as Observable<Any>
                    // Registering the subscription with mObserverManager lets onDestroy dispose it
                    // and stop callbacks into a destroyed screen.
                    mObserverManager.disposable(
                        observable
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe {
                                // Shows loading only for a live subscription that asked for it;
                                // hideLoading later runs under the same showLoading flag, so the
                                // counter stays balanced.
                                if (!it.isDisposed && showLoading) {
                                    this@BaseViewModel.showLoading()
                                }
                            }
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // Completion steps run before the result is handled, so the hook
                                // and loading state update even if the callback throws.
                                requestHook?.onRequestComplete()
                                if (showLoading) hideLoading()
                                if (pullToRefresh) finishRefresh(true)
                                // An ApiResult.Failure yields callback(null) with no error event
                                // or toast.
                                if (it !is ApiResult.Failure) {
                                    //RxJava2CallAdapterFactory 直接返回数据，ApiResult.Success 取出数据
                                    val data = if (it is ApiResult.Success<*>) it.data else it
                                    var result: Any? = data
                                    // With onlyData false and code "1", the callback gets
                                    // data.data. With any other code it gets the whole
                                    // BaseResponse after an optional toast. With onlyData true the
                                    // response passes through unchanged. For example {code:"1",
                                    // data:X} gives X.
                                    if (data is BaseResponse<*>) {
                                        data.reqName = path
                                        //如果业务数据需要获取整体
                                        if (!onlyData) {
                                            //如果业务数据(注：非返回值)，正常返回。
                                            if (data.code == "1") {
                                                result = data.data
                                            } else {
                                                //出现错误，提示错误消息
                                                if (autoToastError) {
                                                    val errorMessage = getErrorMessage(data)
                                                    // getErrorMessage prefers message over msg, and the
                                                    // fixed fallback text is used only when both are
                                                    // null.
                                                    toast(errorMessage ?: "未知错误", false)
                                                }
                                            }
                                        }
                                    }
                                    // The cast to T is unchecked, so a type mismatch only shows
                                    // where the callback uses the value. Non-null results are then
                                    // pushed to subscribers of of().
                                    callback?.invoke(result as T?)
                                    //发布到事件总线，of(Class) 订阅
                                    if (result != null) dispatch(result)
                                } else {
                                    if (callback != null) {
                                        callback.invoke(null)
                                    }
                                }
                            }, { e ->
                                e.printStackTrace()
                                //请求结束
                                requestHook?.onRequestComplete()
                                // The error path repeats the completion steps so that every
                                // request ending in an error still lowers the loading count.
                                if (showLoading) hideLoading()
                                if (pullToRefresh) finishRefresh(true)
                                //错误回调
                                when (e) {
                                    is TokenOutException -> {
                                        // Runs the token-expired handler registered in
                                        // ServiceCreator, if any, before reporting code 401.
                                        ServiceCreator.getTokenExpired()?.invoke()
                                        showError(autoToastError, 401, reqName)

                                    }
                                    is ApiException -> {
                                        // The server's error is tagged with the request name,
                                        // posted and toasted with its own message instead of a
                                        // code lookup.
                                        e.error.reqName = reqName
                                        error(e.error)
                                        if (autoToastError) toast(e.error.message)
                                    }
                                    is SocketTimeoutException -> {
                                        // Branches are tried in order. SocketTimeoutException,
                                        // ConnectException and SSLHandshakeException are all
                                        // IOExceptions, so they must come before the IOException
                                        // branch to get their own codes (10660, 504, 403).
                                        showError(autoToastError, 10660, reqName)
                                    }
                                    is ConnectException -> {
                                        showError(autoToastError, 504, reqName)
                                    }
                                    is SSLHandshakeException -> {
                                        showError(autoToastError, 403, reqName)
                                    }
                                    is HttpException -> {
                                        // Code 0 is posted, with the text for the HTTP status
                                        // passed as the message.
                                        showError(autoToastError, 0, reqName, ValueOf.parseMessage(e.code()))

                                    }
                                    is IOException -> {
                                        // Other I/O errors use their localized message, or the
                                        // default text from parseMessage() when that is null.
                                        showError(autoToastError, 0, reqName, e.localizedMessage ?: ValueOf.parseMessage())
                                    }
                                    else -> {
                                        // Connectivity is checked again, so a failure caused by
                                        // going offline during the request reports -1, and
                                        // anything else reports 0.
                                        showError(autoToastError, if (!NetworkObserver.isConnectedToInternet()) -1 else 0, reqName)
                                    }
                                }
                            })
                    )
                }

            } catch (e: Exception) {
                // Reflection or invocation failures land here before any subscription exists, so
                // loading was never shown and nothing needs hiding.
                val msg = e.message ?: "或参考：调用addCallAdapterFactory(RxJava2CallAdapterFactory.create())"
                HttpLogger.e(BaseViewModel::class.java, "网络请求.http", "网络请求错误：$msg")
                showError(autoToastError, 0, reqName, msg)
            }
        } else {
            //在主线程回调，请求在 context 中执行
            launchOnUI {
                // In the coroutine path loading is shown right away, on the main thread, before
                // the call starts.
                if (showLoading) this@BaseViewModel.showLoading()
                try {
                    // The reflective call runs in context (Main by default); await suspends until
                    // the suspend implementation resumes the continuation passed as the last
                    // argument.
                    val data = withContext(context) { await<Any?>(method, params) }
                    requestHook?.onRequestComplete()
                    if (showLoading) hideLoading()
                    if (pullToRefresh) finishRefresh(true)
                    // Unlike the Observable path, an error code returns the whole response and
                    // results are not dispatched to of() subscribers.
                    val result: Any? = if (data is BaseResponse<*> && !onlyData) {
                        if (data.code == "1") {
                            data.data
                        } else {
                            if (autoToastError) {
                                toast(getErrorMessage(data) ?: "未知错误", false)
                            }
                            data
                        }
                    } else {
                        data
                    }
                    callback?.invoke(result as T?)
                } catch (e: Exception) {
                    requestHook?.onRequestComplete()
                    if (showLoading) hideLoading()
                    if (pullToRefresh) finishRefresh(true)
                    // Every exception maps to code 0 with its message; there is no per-type
                    // mapping as in the Observable path.
                    showError(autoToastError, 0, reqName, e.message)
                }
            }
        }
    }


    /**
     * postValue may be called from any thread. LiveData keeps only the latest of values posted in
     * quick succession, so an observer can miss an earlier error.
     */
    override fun error(error: BaseError) {
        HttpLogger.e(BaseViewModel::class.java, "网络请求.http", error.orginal)
        errorEvent.postValue(error)
    }

    override fun finishLoadMore(hasMore: Boolean) {
        // The finish and empty setters below all use postValue, so they can be called off the main
        // thread, and only the last of quickly repeated values is delivered.
        finishLoadMore.postValue(hasMore)
    }

    override fun finishLoadMoreNoMoreData(hasMore: Boolean) {
        finishLoadMoreNoMoreData.postValue(hasMore)
    }

    override fun finishRefresh(refreshing: Boolean) {
        finishRefresh.postValue(refreshing)
    }

    override fun finishRefreshNoMoreData(hasMore: Boolean) {
        finishRefreshNoMoreData.postValue(hasMore)
    }

    override fun backPress(any: Any?) {
        backPressEvent.postValue(any)
    }

    override fun showEmpty(show: Boolean) {
        emptyEvent.postValue(show)
    }

    /**
     * navigate and launch post the same Pair to activityEvent, so observers cannot tell which one
     * was called.
     */
    override fun navigate(page: Any, intent: Intent?) {
        activityEvent.postValue(Pair(page, intent))
    }

    override fun launch(page: Any, intent: Intent?) {
        activityEvent.postValue(Pair(page, intent))
    }

    override fun toast(event: ToastEvent) {

        // Posted through handler so the host callback is invoked from the handler's thread
        // whatever thread calls toast.
        handler.post { toastEventCallback?.invoke(event) }

    }

    /**
     * wait maps to showLong, selecting the long toast duration.
     */
    fun toast(text: String, wait: Boolean = false) {
        toast(ToastEvent(text, showLong = wait))
    }

    fun toast(id: Int, wait: Boolean = false) {
        toast(ToastEvent(contentResId = id, showLong = wait))
    }

    /**
     * Holds the Rx subscriptions disposed in onDestroy and the event stream used by dispatch and
     * of.
     */
    private val mObserverManager: ObserverManager by lazy(BaseViewModelObserverManagerInit)
    /**
     * Created on first use; every download record read or written here goes through it.
     */
    private val mDao: LiveryDbImpl by lazy(BaseViewModelDaoInit)

    fun loadAll(): MutableList<DownloadReq> {
        return mDao.loadAll()
    }

    fun loadAllByUrl(url: String): MutableList<DownloadReq> {
        return mDao.loadAllByUrl(url)
    }

    /**
     * Acts only when downloadRops is set: the record is stored, type is set to 1 and the dialog is
     * shown; otherwise the call is just logged.
     */
    fun download(activity: Activity, dialogMode: DialogMode) {
        if (dialogMode.downloadRops != null) {
            mDao.insert(dialogMode.downloadRops!!)
            dialogMode.type = 1
            val dialog = LoadingDialog(activity, dialogMode)
            dialog.show()
        } else
            HttpLogger.e(BaseViewModel::class.java, "网络请求.http", "无效调用，downloadRops不能为空")
    }

    fun loadDownload(id: String): DownloadReq? {
        return mDao.loadDownload(id)
    }

    fun loadDownloadByUrl(url: String): DownloadReq? {
        return mDao.loadDownloadByUrl(url)
    }

    /**
     * Runs on the IO dispatcher because it makes blocking network, file and database calls.
     * Listener and notification work is posted back through handler, and the listener receives the
     * same mutable base object each time.
     */
    fun downloadOl(req: DownloadReq, successListener: ((DownloadReq) -> Unit)? = null) {
        launchOnIO {

            //查询数据库是否存在下载
            val downloadReq = this@BaseViewModel.loadDownloadByUrl(req.url)
            // A record already stored for the url supplies its file location, lengths and
            // progress, so the transfer can resume where it stopped; finished is reset to default
            // unless the caller marked failure.
            val base: DownloadReq
            if (downloadReq != null) {
                req.create = false
                base = FileUtils.createDownloadReq(req)
                //下载文件复制
                base.downloadResultFile = downloadReq.downloadResultFile
                base.downloadPath = downloadReq.downloadPath
                base.downloadUri = downloadReq.downloadUri
                if (req.finished != OlCode.download_failure)
                    base.finished = OlCode.download_default
                base.finishedLength = downloadReq.finishedLength
                base.length = downloadReq.length
                base.fileName = downloadReq.fileName
                base.progress = downloadReq.progress
            } else {
                // A new request is inserted into the database only when openDatabase is set.
                base = FileUtils.createDownloadReq(req)
                if (base.openDatabase)
                    mDao.insert(base)
            }
            // A request already marked as failed skips all network work and is only reported to
            // the listener at the end.
            if (base.finished != OlCode.download_failure) { //下载不是失败，继续获取文件长度
                try {
                    // The server's length is fetched before reading the local file so the two can
                    // be compared to decide between resume, done or failure.
                    val contentLength = FileUtils.getContentLength(base.url)
                    base.length = contentLength
                    base.size = DataService.getInstance().getDataSize(contentLength)
                    if (base.openDatabase)
                        mDao.updateNpl(base.url, base.id, base.fileName, base.downloadPath, base.length)
                    if (base.openNotification)
                        NotificationMgr.getInstance().createProgressNotification(base.name + base.message)
                    var fileLength = FileUtils.getFileLength(base.downloadResultFile)
                    // A local length of -1 from FileUtils, or a server length of 0, marks the
                    // download failed without contacting the server again.
                    if (fileLength == -1L) {
                        if (base.openDatabase)
                            mDao.updateFaiure(base.url, base.id)
                        base.finishedLength = 0L
                        base.message = getString(R.string.download_failure)
                        base.progress = 0
                        base.finished = OlCode.download_failure
                    } else if (base.length == 0L) {
                        if (base.openDatabase)
                            mDao.updateFaiure(base.url, base.id)
                        base.message = getString(R.string.download_failure)
                        base.progress = 0
                        base.finished = OlCode.download_failure
                    } else if (contentLength == fileLength) {
                        base.finished = OlCode.download_success
                        if (base.openDatabase)
                            mDao.updateSuccess(base.url, base.id, contentLength)
                        base.message = getString(R.string.download_success)
                        base.progress = 100
                        handler.post { successListener?.invoke(base) }
                    } else {
                        //从本地已下载的长度处继续下载
                        val client = OkHttpClient()
                        val builder = Request.Builder()
                        for ((k, v) in base.headers) {
                            builder.addHeader(k, v)
                        }
                        // Asks only for the missing bytes; with 4096 bytes on disk the header is
                        // "bytes=4096-".
                        builder.addHeader("RANGE", "bytes=$fileLength-")
                        val request = builder.url(base.url).build()
                        var stream: InputStream? = null
                        var file: RandomAccessFile? = null
                        try {
                            val response = client.newCall(request).execute()
                            // response.use closes the body before throwing; the IOException
                            // reaches the catch below, which marks the download failed.
                            if (!response.isSuccessful) response.use { throw IOException(getString(R.string.download_failure)) }
                            //服务器忽略Range（非206）时整个文件从头写
                            if (response.code != 206) fileLength = 0L
                            val body = response.body
                            if (body != null) {
                                stream = body.byteStream()
                                // Mode "rwd" writes file content through to storage on each write,
                                // and the seek appends after the existing bytes, or starts at 0
                                // when the server ignored the range.
                                file = RandomAccessFile(base.downloadResultFile, "rwd")
                                file.seek(fileLength)
                                // Each read and write moves at most writeByte bytes, which also
                                // sets how often progress and the database are updated.
                                val buffer = ByteArray(base.writeByte)
                                var len: Int
                                base.finished = OlCode.download_default
                                var total = 0
                                // The loop never sets pause or cancel itself, so these take effect
                                // only when other code changes base.finished during the transfer;
                                // they are checked once per buffer.
                                while (true) {
                                    len = stream.read(buffer)
                                    if (len == -1) {
                                        body.close()
                                        base.finished = OlCode.download_success
                                        break
                                    }
                                    if (base.finished == OlCode.download_pause) {
                                        base.message = getString(R.string.download_paused)
                                        break
                                    }
                                    if (base.finished == OlCode.download_cancel) {
                                        base.message = getString(R.string.download_canceled)
                                        break
                                    }
                                    // total counts bytes from this session only; finishedLength
                                    // adds the resume offset to give the file's full length so
                                    // far.
                                    total += len
                                    file.write(buffer, 0, len)
                                    val finishedLength = total + fileLength
                                    // Integer percent of the whole file; for example 512 of 2048
                                    // bytes gives 100 * 512 / 2048 = 25.
                                    val progress = (100 * finishedLength / contentLength).toInt()
                                    var exactProgress = (finishedLength.toFloat() / contentLength * 100).toString()
                                    if (exactProgress.contains("00")) {
                                        exactProgress = Regex("\\.0+$").replace(exactProgress, "")
                                    }
                                    base.exactProgress = exactProgress + "%"
                                    base.finishedLength = finishedLength
                                    base.finishedSize = DataService.getInstance().getDataSize(finishedLength)
                                    base.progress = progress
                                    if (base.openDatabase)
                                        // The database row is rewritten after every buffer, so a
                                        // later call can resume from the last written length.
                                        mDao.updateLoading(base.url, base.id, base.finishedLength, base.progress,
                                            base.finished.code)
                                    // Completion is recognised by length here; the success work
                                    // then runs through handler and notifies the listener once.
                                    if (finishedLength == contentLength) {
                                        base.finished = OlCode.download_success
                                        base.message = getString(R.string.download_success)
                                        if (base.openDatabase)
                                            mDao.updateSuccess(base.url, base.id, base.length)
                                        handler.post {
                                            if (base.openNotification)
                                                NotificationMgr.getInstance()
                                                    .updateProgressNotification(100, base.name + base.message)
                                            if (base.autoOpen && base.downloadResultFile != null) {
                                                // Apk files are handed to the installer, which needs
                                                // app to be set; other files are opened with a
                                                // matching app.
                                                if (PictureMimeType.isApkSuffix(base.fileName)) {
                                                    IntentStar.installApp(app!!, base.downloadResultFile!!.absolutePath)
                                                } else {
                                                    IntentStar.launchAppWith(base.downloadResultFile!!)
                                                }
                                            }
                                            successListener?.invoke(base)
                                        }
                                    } else {
                                        // Each chunk posts a listener call one second later.
                                        // Because base is shared and mutable, the listener sees
                                        // its state at that moment, not at the time of the chunk.
                                        handler.postDelayed({
                                            if (base.openNotification)
                                                NotificationMgr.getInstance().updateProgressNotification(base.progress)
                                            successListener?.invoke(base)
                                        }, 1000L)
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            HttpLogger.e(BaseViewModel::class.java, "网络请求.http", e.message)
                            base.message = e.message
                            base.finished = OlCode.download_failure
                        } finally {
                            // Streams are closed whatever the outcome, and a cancelled download
                            // also has its downloadPath deleted.
                            try {
                                stream?.close()
                                file?.close()
                                if (base.finished == OlCode.download_cancel)
                                    FileUtils.delete(base.downloadPath)
                            } catch (e: IOException) {
                                base.message = e.message
                                base.finished = OlCode.download_failure
                                HttpLogger.e(BaseViewModel::class.java, "网络请求.http", e.message)
                            }
                        }
                    }
                    // The notification is refreshed with the final message, whether success,
                    // pause, cancel or failure.
                    if (base.openNotification)
                        NotificationMgr.getInstance().createProgressNotification(base.name + base.message)
                } catch (e: IOException) {
                    HttpLogger.e(BaseViewModel::class.java, "网络请求.http", e.message)
                    base.message = e.message
                    base.finished = OlCode.download_failure
                }

            }

            // Success already notified the listener inside the branches above, so only other
            // outcomes are reported here.
            if (base.finished != OlCode.download_success) {
                handler.post {
                    successListener?.invoke(base)
                }
            }
        }

    }

    /**
     * Hands the download to the system DownloadManager and tracks it with a broadcast receiver and
     * a content observer; app must be set before calling.
     */
    fun download(req: DownloadReq, downloadListener: ((DownloadReq) -> Unit)? = null) {
        val manager = app?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(req.url)
        val request: DownloadManager.Request = DownloadManager.Request(uri)
        req.create = false
        val downloadReq = FileUtils.createDownloadReq(req)
        if (downloadReq.openDatabase) {
            mDao.insert(downloadReq)
        }
        // dependType 4 saves into the app's external files dir, 5 into a public external dir, and
        // any other value saves to downloadUri.
        if (downloadReq.dependType == 4) {
            request.setDestinationInExternalFilesDir(app, downloadReq.downloadDirType, downloadReq.fileName)
        } else if (downloadReq.dependType == 5) {
            request.setDestinationInExternalPublicDir(downloadReq.downloadDirType, downloadReq.fileName)
        } else {
            request.setDestinationUri(downloadReq.downloadUri)
        }
        if (downloadReq.openNotification) {
            request.setTitle(downloadReq.notifyContent)
            request.setDescription("正在下载...")
            // Allowed network types and notification visibility are applied only together with the
            // notification options.
            request.setAllowedNetworkTypes(downloadReq.allowedNetworkTypes)
            request.setNotificationVisibility(downloadReq.notificationVisibility)
        }

        for ((k, v) in downloadReq.headers) {
            request.addRequestHeader(k, v)
        }

        //允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
        request.allowScanningByMediaScanner()

        request.setVisibleInDownloadsUi(true)

        // The id returned by enqueue is stored in _id so the receiver and observer can work with
        // this download through the manager.
        downloadReq._id = manager.enqueue(request)
        //一次只监听一个下载：先注销上一次的监听
        receiver?.let { app?.unregisterReceiver(it) }
        progressListener?.let { app!!.contentResolver.unregisterContentObserver(it) }
        receiver = DownloadReceiver(downloadReq, manager, this, downloadListener)
        val filter = IntentFilter()
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        // Both completion and notification-click broadcasts are sent to the same receiver.
        app?.registerReceiver(receiver, filter)
        progressListener = DownloadProgressObserver(downloadReq, manager, this, downloadListener)
        // notifyForDescendants is true, so the observer fires for changes to any download row, not
        // just this one.
        app!!.contentResolver
            .registerContentObserver(
                Uri.parse("content://downloads/"),
                true, progressListener!!
            )
    }

    /**
     * 如果最后一个下载v.getId() == _id,当前的下载完成，最好是把ContentObserver注销掉，否则会一直回调。
     */
    fun release() {
        // Runs through handler so it follows anything already queued. Nulling the fields makes a
        // second release skip unregistering.
        handler.post {
            progressListener?.let { app!!.contentResolver.unregisterContentObserver(it) }
            if (receiver != null) {
                app!!.unregisterReceiver(receiver)
            }
            progressListener = null
            receiver = null
        }

    }

    /**
     * Holds the observer and receiver of the one download being tracked; download replaces both
     * each time.
     */
    private var progressListener: ContentObserver? = null
    private var receiver: BroadcastReceiver? = null

    /**
     * Feeds the stream that subscribers obtained through of read from; only non-null Observable
     * results arrive here.
     */
    private fun dispatch(any: Any) {
        mObserverManager.onNext(any)
    }

    /**
     * Gives a typed view of the dispatched results through mObserverManager.
     */
    fun <T : Any> of(tClass: Class<T>): ObservableWrapper<T> {
        return mObserverManager.of(tClass)
    }

    /**
     * 以反射方式调用挂起函数，续体作为最后一个参数传入
     */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    suspend fun <T> await(method: Method, params: Array<Any>): T = suspendCoroutine { continuation ->
        method.invoke(ServiceCreator.api, *params, continuation)
    }

    /**
     * Both launchers use viewModelScope, so their jobs are cancelled when the ViewModel is
     * cleared.
     */
    fun launchOnIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) { block() }

    /**
     * Main.immediate runs the block at once when the caller is already on the main thread instead
     * of posting it.
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main.immediate) { block() }

    /**
     * message is used unless it is null, in which case msg is returned; an empty message is kept
     * as it is.
     */
    fun getErrorMessage(baseResponse: BaseResponse<*>): String? {
        var message = baseResponse.message
        if (message == null) {
            message = baseResponse.msg
        }
        return message
    }
}
