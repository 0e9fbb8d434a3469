/*
 * A modal dialog that shows a confirmation, a rotating image or a loading view, with a download
 * mode that shows live progress and network speed. The type chosen in a constructor picks the
 * layout in onCreate, and a DialogMode held in rops drives what loadData fills in on every
 * onStart. A one-second Rx timer cycles dots in tvSpeedPoint until a speed message replaces them.
 * Download events arrive as messages on mHandler and end in finishDownload or downloadError.
 */
package com.obronia.ba.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.obronia.ba.R
import com.obronia.ba.ee.OnSmartClickListener
import com.obronia.ba.md.DialogMode
import com.obronia.ba.md.DownloadReq
import com.obronia.ba.md.OlCode
import com.obronia.ba.md.PictureMimeType
import com.obronia.ba.net.NetworkObserver
import com.obronia.ba.ss.GlideEngine
import com.obronia.ba.ss.IntentStar
import com.obronia.ba.ss.MagicText
import com.obronia.ba.util.ScreenUtils
import com.obronia.ba.util.StringUtils

import java.util.concurrent.TimeUnit

import androidx.core.content.res.ResourcesCompat

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Each constructor uses the an_dialog style; without a DialogMode, loadData has nothing to apply
 * and the layout keeps its defaults.
 */
class LoadingDialog : Dialog {
    private var tvText: TextView? = null
    private var tvTitle: TextView? = null
    private var tvProgress: TextView? = null
    private var progressBar: ProgressBar? = null
    private var tvSpeedPoint: TextView? = null
    private var gapView0: View? = null
    private var gapView1: View? = null
    private var gapView2: View? = null
    private var gapView3: View? = null
    private var frameCancel: FrameLayout? = null
    private var iv: ImageView? = null
    private var actionR0: RelativeLayout? = null
    private var frameLayout: RelativeLayout? = null
    private var btnBottom: Button? = null
    /**
     * Holds all per-dialog settings: text, gravity, cancel rules and the optional downloadRops
     * that switches on the download views.
     */
    private var rops: DialogMode? = null
    /**
     * 1 selects the confirm layout, 2 the image layout, and any other value, including the default
     * 0, the loading layout.
     */
    private var type: Int? = 0
    private var smartClickListener: OnSmartClickListener<DialogMode>? = null
    /**
     * Set only by sequencePoint, so it stays null for types 1 and 2.
     */
    private var pointDisposable: Disposable? = null

    constructor(context: Context) : super(context, R.style.an_dialog) {

    }

    constructor(context: Context, type: Int) : super(context, R.style.an_dialog) {
        this.type = type
    }

    /**
     * The type is copied from the mode, so a DialogMode with type 2 opens the image layout.
     */
    constructor(context: Context, rops: DialogMode) : super(context, R.style.an_dialog) {
        this.rops = rops
        this.type = rops.type
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sizes come from the system display metrics, so on a 1080x2400 screen the window is 1080
        // wide and 2400 / 5 = 480 tall.
        val width: Int = Resources.getSystem().getDisplayMetrics().widthPixels
        val height: Int = Resources.getSystem().getDisplayMetrics().heightPixels

        val params = window?.attributes
        params?.width = width / 1  //系数，按需自定义
        params?.height = height / 5 //系数，按需自定义
        window?.setAttributes(params)

        when (type) {
            1 -> setContentView(R.layout.dialog_confirm)
            2 -> setContentView(R.layout.dialog_loading_image)
            else -> setContentView(R.layout.dialog_loading)
        }
        // Loading layouts later turn this off, and loadData then applies the mode's own cancelable
        // flag.
        setCancelable(true)

        // Lookups may return null when the chosen layout lacks a view, which is why the fields are
        // nullable and used with safe calls.
        tvText = findViewById<TextView>(R.id.tvText)
        tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvProgress = findViewById<TextView>(R.id.tvProgress)
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        tvSpeedPoint = findViewById<TextView>(R.id.tvSpeedPoint)
        gapView0 = findViewById<View>(R.id.gapView0)
        gapView1 = findViewById<View>(R.id.gapView1)
        gapView2 = findViewById<View>(R.id.gapView2)
        gapView3 = findViewById<View>(R.id.gapView3)
        frameCancel = findViewById<FrameLayout>(R.id.frameCancel)
        iv = findViewById<ImageView>(R.id.iv)
        actionR0 = findViewById<RelativeLayout>(R.id.actionR0)
        frameLayout = findViewById<RelativeLayout>(R.id.frameLayout)
        btnBottom = findViewById<Button>(R.id.btnBottom)
        when (type) {
            1 -> {

            }
            2 -> {
                loadingImageTask()
            }
            else -> {
                // The loading view starts non-cancelable, but loadData runs afterwards in onStart
                // and resets this from rops when a mode is present.
                setCancelable(false)
                rops?.apply {
                    // With frameAnimation, the progress bar's indeterminate drawable is swapped
                    // for the in_selector_loading drawable.
                    if (frameAnimation) {
                        progressBar?.setIndeterminateDrawable(
                            ResourcesCompat.getDrawable(
                                context.resources,
                                R.drawable.in_selector_loading, null
                            )
                        )
                    }
                }

                // Starts the dot timer here, so the first onStart finds it running and does not
                // start a second one.
                sequencePoint(tvSpeedPoint!!)
            }
        }
        globalEvent()
    }

    /**
     * loadData runs on every show, so a reused dialog shows the current DialogMode values. It
     * reads the views found in onCreate, which runs before the first onStart. The dots stopped
     * by a dismiss start again.
     */
    override fun onStart() {
        super.onStart()
        // For types 1 and 2, pointDisposable is null, so this check is false and no timer starts.
        if (pointDisposable?.isDisposed == true) sequencePoint(tvSpeedPoint!!)
        loadData()
    }

    /**
     * A dismiss stops the dot timer, which holds the dialog's text view.
     */
    override fun onStop() {
        pointDisposable?.dispose()
        super.onStop()
    }

    /**
     * Observable.interval emits 0, 1, 2 and so on, the first after one second, and delivers them
     * on the main thread so the text view can be written.
     */
    @SuppressLint("CheckResult")
    fun sequencePoint(tvSpeedPoint: TextView) {
        //每秒发射一次，用于刷新等待圆点
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    pointDisposable = d
                }
                // For example, t = 4 gives 4 % 3 = 1 and shows two dots, while t = 5 gives three.
                @SuppressLint("SetTextI18n")
                override fun onNext(t: Long) {
                    //按t对3取余，轮流显示一到三个圆点
                    when (t % 3) {
                        0L -> {
                            tvSpeedPoint.text = "•"

                        }
                        1L -> {
                            tvSpeedPoint.text = "••"

                        }
                        else -> {
                            tvSpeedPoint.text = "•••"
                        }
                    }
                }

                // An interval never completes by itself, so the timer only stops when
                // pointDisposable is disposed.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }


    fun setOnSmartClickListener(smartClickListener: OnSmartClickListener<DialogMode>) {
        this.smartClickListener = smartClickListener
    }

    /**
     * Wires the close frame, the bottom button and the background layout; it is called once from
     * onCreate.
     */
    private fun globalEvent() {
        frameCancel?.setOnClickListener {
            scheduleDismiss()
        }
        btnBottom?.setOnClickListener {
            // The dialog is dismissed before the listener gets the mode, so listener code runs
            // after the dialog is already closing.
            scheduleDismiss()
            smartClickListener?.apply {
                if (rops != null && smartClickListener != null) {
                    smartClickListener!!.invoke(rops as DialogMode)
                }
            }
            // For a download that cannot be paused, the button acts as an open button and launches
            // the downloaded result file.
            if (rops?.downloadRops != null) {
                if (!rops?.downloadRops!!.canPause) {
                    IntentStar.launchAppWith(rops?.downloadRops?.downloadResultFile!!)
                }
            }

        }
        frameLayout?.setOnClickListener {
            // A tap on the layout closes the dialog unless a mode exists and marks it
            // non-cancelable; without a mode, it always closes.
            if (rops != null && !rops!!.cancelable) {

            } else {
                scheduleDismiss()
            }
        }

    }

    /**
     * Stops the image rotation and closes the dialog, and may be called when it is already hidden.
     */
    fun scheduleDismiss() {
        if (isShowing) {
            // cancel() is used only while the dialog is showing; the dismiss() call that follows
            // closes it in every case.
            cancel()
        }
        iv?.clearAnimation()
        dismiss()
    }

    /**
     * Only the image layout calls this; it loads the picture, optionally widens the action area
     * and starts the spin.
     */
    private fun loadingImageTask() {
        rops?.apply {
            if (ivIdRes != 0) {
                GlideEngine.load(iv!!, ivIdRes!!)
            }
            // When both a resource id and a URL are set, the URL load is issued second.
            if (!(ivImageUrl).isNullOrEmpty()) {
                GlideEngine.load(iv!!, ivImageUrl)
            }
            // Widens actionR0 to the full device width and lets its height wrap its content.
            if (matchParentWidth) {
                val params = actionR0?.layoutParams
                params!!.width =
                    ScreenUtils.getDeviceWidth()
                params!!.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                actionR0?.layoutParams = params
            }
        }
        // This rotation runs until scheduleDismiss clears it.
        iv?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_rotate))

    }

    /**
     * Applies rops to the views on every show; with no mode, nothing changes.
     */
    private fun loadData() {
        rops?.apply {
            setCancelable(rops!!.cancelable)
            if (hideCancel) {
                frameCancel?.visibility = View.GONE
            }
            tvText?.apply {
                if (!(rops!!.content).isNullOrEmpty()) {
                    MagicText.setRichText(tvText!!, rops!!.content!!)

                    // A maxLine of 0 keeps the layout's line limit, and a contentGravity of 0
                    // falls back to centered horizontally.
                    if (rops!!.maxLine != 0) {
                        this?.maxLines = rops!!.maxLine
                    }
                    if (rops!!.contentGravity != 0) {
                        this?.gravity = rops!!.contentGravity
                    } else this?.gravity = Gravity.CENTER_HORIZONTAL
                }
            }

            btnBottom?.apply {
                if (!(rops!!.btnTitle).isNullOrEmpty()) {
                    MagicText.setRichText(btnBottom!!, rops!!.btnTitle!!)
                }
            }

            tvTitle?.apply {
                if (!(rops!!.title).isNullOrEmpty()) {
                    MagicText.setRichText(tvTitle!!, rops!!.title!!)
                    // In download mode, the title is written into tvText rather than tvTitle,
                    // replacing any content set above, because haveTitleProgress hides tvTitle.
                    if (rops?.downloadRops != null) {
                        //下载任务，实时进度视图加载
                        haveTitleProgress()
                        MagicText.setRichText(tvText!!, rops!!.title!!)
                        if (rops!!.titleGravity != 0) {
                            tvText?.gravity = rops!!.titleGravity
                        } else tvText?.gravity = Gravity.CENTER_HORIZONTAL
                    } else {
                        haveTitleConfirm()
                        if (rops!!.titleGravity != 0) {
                            this?.gravity = rops!!.titleGravity
                        } else this?.gravity = Gravity.CENTER_HORIZONTAL
                    }


                } else {
                    // These branches run only when the layout has a tvTitle view, since they sit
                    // inside tvTitle?.apply.
                    if (rops?.downloadRops != null) {
                        noHaveTitleProgress()
                    } else noHaveTitleConfirm()
                }
            }


        }
    }

    /**
     * Confirm layout with a title: the spacers, title and text are shown, and the action row is
     * hidden.
     */
    private fun haveTitleConfirm() {
        gapView0?.visibility = View.VISIBLE
        gapView1?.visibility = View.VISIBLE
        gapView2?.visibility = View.VISIBLE
        tvTitle?.visibility = View.VISIBLE
        tvText?.visibility = View.VISIBLE
        actionR0?.visibility = View.GONE
    }

    /**
     * INVISIBLE keeps the title's space in the layout, while the spacers are removed; tvText
     * visibility is left as it was.
     */
    private fun noHaveTitleConfirm() {
        gapView0?.visibility = View.GONE
        gapView1?.visibility = View.GONE
        gapView2?.visibility = View.GONE
        tvTitle?.visibility = View.INVISIBLE
        actionR0?.visibility = View.GONE
    }

    /**
     * Download view with a title. A pausable download keeps the bottom button as a pause button;
     * otherwise the button is removed and gapView3 fills its place.
     */
    private fun haveTitleProgress() {
        gapView1?.visibility = View.VISIBLE
        gapView2?.visibility = View.VISIBLE
        tvTitle?.visibility = View.GONE
        tvText?.visibility = View.VISIBLE
        MagicText.setTextBold(tvText!!)
        if (rops!!.downloadRops!!.canPause) {
            btnBottom?.text = "暂停"
        } else {
            gapView3?.visibility = View.VISIBLE
            btnBottom?.visibility = View.GONE
        }
        // canCancel decides the close frame here, overriding the hideCancel setting applied
        // earlier in loadData.
        if (rops!!.downloadRops!!.canCancel) {
            frameCancel?.visibility = View.VISIBLE
        } else frameCancel?.visibility = View.GONE
        prepareDownload()
    }

    /**
     * Download view without a title: it shows the action row and hides tvText, unlike
     * haveTitleProgress.
     */
    private fun noHaveTitleProgress() {
        gapView1?.visibility = View.GONE
        gapView2?.visibility = View.VISIBLE
        tvTitle?.visibility = View.INVISIBLE
        actionR0?.visibility = View.VISIBLE
        tvText?.visibility = View.GONE
        if (rops!!.downloadRops!!.canPause) {
            btnBottom?.text = "暂停"
        } else {
            btnBottom?.visibility = View.GONE
            gapView3?.visibility = View.VISIBLE
        }
        if (rops!!.downloadRops!!.canCancel) {
            frameCancel?.visibility = View.VISIBLE
        } else frameCancel?.visibility = View.GONE
        prepareDownload()
    }

    /**
     * Runs on every show of a download dialog, because loadData runs in each onStart; results come
     * back through mHandler.
     */
    private fun prepareDownload() {
        val networkObserver = NetworkObserver()
        networkObserver.startShowNetSpeed(mHandler)
    }

    /**
     * With a callback and no Looper given, the handler uses the Looper of the thread that
     * constructs the dialog.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: android.os.Handler =
        android.os.Handler { msg ->
            if (msg.what == 100) {
                // The speed takes the dots' place, so the dot timer stops.
                pointDisposable?.dispose()
                tvSpeedPoint?.apply {
                    text = "当前网速： " + msg.obj.toString()
                }
            } else {
                // Every message other than what 100 is treated as a DownloadReq, and its finished
                // code picks error, progress or completion; any other code is ignored.
                val downloadReq = msg.obj as DownloadReq
                if (downloadReq.finished == OlCode.download_failure) {
                    //下载错误
                    downloadError(downloadReq)
                } else if (downloadReq.finished == OlCode.download_default) {
                    //下载进度
                    progressBar?.progress = downloadReq.progress
                    // exactProgress is shown as given, next to the integer progress on the bar.
                    tvProgress?.text = downloadReq.exactProgress
                } else if (downloadReq.finished == OlCode.download_success) {
                    //下载完成
                    finishDownload(downloadReq)
                }
            }
            false
            // 如果为true，则表示该消息被处理，后续的处理会被拦截，不能交到后面的handler来处理
        }

    /**
     * Auto-open downloads and APK files just close the dialog. Any other file turns the dialog
     * into an open prompt, whose button then launches the file through globalEvent when the
     * download is not pausable.
     */
    private fun finishDownload(downloadReq: DownloadReq) {
        if (downloadReq.autoOpen) {
            //自动打开文件
            scheduleDismiss()
        } else {
            if (PictureMimeType.isApkSuffix(downloadReq.fileName)) {
                //是apk文件
                scheduleDismiss()
            } else {
                //显示打开按钮
                btnBottom?.visibility = View.VISIBLE
                btnBottom?.text = StringUtils.getString(R.string.open_my_file)
                gapView3?.visibility = View.GONE
                tvSpeedPoint?.visibility = View.GONE
                tvProgress?.visibility = View.GONE
                tvText?.apply {
                    visibility = View.VISIBLE
                    // The downloaded path is placed in a colored font tag, which MagicText renders
                    // as rich text.
                    var string = String.format(
                        "文件<font color=\"#ADFF2F\">%s</font>下载成功：" +
                                "是否打开?",
                        downloadReq.downloadPath
                    )
                    MagicText.setRichText(tvText!!, string)
                }
                // Sets the bar to full, since no final progress message is handled after success.
                progressBar?.progress = 100
                frameCancel?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Shows the failure text in tvText and restores the close frame and spacers, so the user can
     * close the dialog.
     */
    private fun downloadError(downloadReq: DownloadReq) {
        tvText?.apply {
            visibility = View.VISIBLE
            // The check is on downloadPath, but the formatted message inserts fileName; with an
            // empty path, the request's own message is shown instead.
            if (TextUtils.isEmpty(downloadReq.downloadPath)) {
                MagicText.setRichText(tvText!!, downloadReq.message + "，文件下载失败")
            } else {
                var string = String.format(
                    "文件<font color=\"#ADFF2F\">%s</font>下载失败",
                    downloadReq.fileName
                )
                MagicText.setRichText(tvText!!, string)
            }
        }
        frameCancel?.visibility = View.VISIBLE
        gapView2?.visibility = View.VISIBLE
        gapView1?.visibility = View.VISIBLE
        tvTitle?.visibility = View.GONE
    }

}
