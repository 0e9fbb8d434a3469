package com.obronia.ol

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import com.obronia.ba.databinding.PageWebh5Binding
import com.obronia.ba.layout.INAStatusLayout
import com.obronia.ba.md.BaseViewModel
import com.obronia.ba.ss.DataService
import com.obronia.ba.ss.IntentStar
import com.obronia.ba.ss.MagicText
import com.obronia.ba.util.ScreenUtils
import com.obronia.ba.util.ViewUtils

/**
 * web 组件
 *
 * 请添加下面的指定参数：
 * @param url 资源网址
 * @param title     标题
 * @param barmore   右上角按钮，是否显示
 *
 * 右上角按钮默认提供 在浏览器打开网址的功能，可以通过修改点击事件改为其他功能
 */
class H5Activity : com.obronia.ol.md.BindingActivity<PageWebh5Binding, BaseViewModel>() {
    /**
     * Both bars come from the title bar and stay null without one; the progress callback
     * null-checks only topProgressBar, so the two are expected to be set together.
     */
    private var topProgressBar: ProgressBar? = null
    private var centerProgressBar: ProgressBar? = null
    /**
     * Only ever set to true here; once set, reaching 100 percent no longer reveals the WebView,
     * leaving that to the reload handler.
     */
    private var isErrorOccur = false
    private var url: String? = null
    private var tvCopyRightDes: TextView? = null
    private var tvAuthor: TextView? = null

    /**
     * The popup is half the screen width wide and a full screen width tall, dropped 5 pixels below
     * the title bar's right area; the window is dimmed to 0.5 alpha while it shows.
     */
    private fun showPopWinds() {
        val contentView: View = ViewUtils.instance.flater(this, R.layout.item_web_popwindow)
        val popupWindow = PopupWindow(
            contentView,
            ScreenUtils.deviceWidth / 2,
            ScreenUtils.deviceWidth,
            false
        )
        popupWindow.setFocusable(true)
        popupWindow.setOutsideTouchable(true)
        // A background drawable is set along with outside-touchable so that touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.showAsDropDown(inaBarLayout!!.getRightLayout()!!, 0, 5)
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                // 弹窗关闭后恢复背景透明度
                DataService.Companion.getInstance()
                    .setBackgroundAlpha(1f, this@H5Activity)
            }
        })
        DataService.Companion.getInstance().setBackgroundAlpha(0.5f, this)
        contentView.findViewById<View>(R.id.tvYtips)!!.setOnClickListener { IntentStar.launchBrowser(this, url!!) }
    }

    /**
     * Works from the activity's own intent rather than the parameter and does nothing when that
     * intent is null.
     */
    override fun initView(intent: Intent) {
        if (this.intent == null) {
            return
        }
        url = this.intent.getStringExtra("url")
        val hideCopyRightAuthor = this.intent.getBooleanExtra("hideCopyRightAuthor", false)
        val showCopyRightLink = this.intent.getBooleanExtra("showCopyRightLink", false)
        tvAuthor = binding.slidingLayout.getBackgroundView<View>()?.findViewById<TextView>(R.id.tvAuthor)
        tvCopyRightDes = binding.slidingLayout.getBackgroundView<View>()?.findViewById<TextView>(R.id.tvCopyRightDes)
        val config = OLibrary().getConfig()
        // && binds tighter than ||, so either the extra or the config flag hides the author;
        // INVISIBLE keeps its space.
        if (hideCopyRightAuthor || config != null && config.hideCopyRightAuthor)
            tvAuthor!!.visibility = View.INVISIBLE
        if (showCopyRightLink || config != null && config.showCopyRightLink) {
            MagicText.setRichText(tvCopyRightDes, "网页由" + url + "提供")
        } else {
            if (config != null && !config.copyRightDes.isNullOrEmpty()) {
                MagicText.setRichText(tvCopyRightDes, config.copyRightDes)
                MagicText.setRichText(tvAuthor, config.copyRightAuthor)
            }
        }
        // The location line is shown unless the extra is explicitly false.
        if (this.intent.getBooleanExtra("show_location", true)) {
            binding.tvAtLocation.text = this.getString(R.string.atlocation_message) + url
        } else binding.tvAtLocation.text = ""
        // With no title bar the progress bars stay null and title and right button are skipped.
        if (inaBarLayout != null) {
            topProgressBar = inaBarLayout?.getTopPb()
            centerProgressBar = inaBarLayout?.getCenterPb()
            val title = this.intent.getStringExtra("title")
            if (!TextUtils.isEmpty(title)) setTitle(title)
            if (this.intent.getBooleanExtra("barmore", true)) {
                inaBarLayout!!.setVisibleRight(View.VISIBLE)
                inaBarLayout!!.setRightTx("Chrome")
                inaBarLayout!!.setOnRightClickListener { showPopWinds() }
            } else inaBarLayout!!.setVisibleRight(View.GONE)
        }
        // url!! throws when the "url" extra is missing; loading starts before the clients below
        // are attached.
        binding.webView.loadUrl(url!!)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Failed sub-resources are ignored; only a main-frame failure switches to the
                // status layout.
                if (request.isForMainFrame) {
                    isErrorOccur = true
                    binding.staLayout.setLightContent("网页无法打开，请检查网络设置.")
                        .materialBar()
                        .setOnReloadListener(object : INAStatusLayout.OnReloadListener {
                            // Replaces the page body with a placeholder, reloads, then removes the
                            // status layout and shows the WebView again.
                            override fun reload() {
                                view.loadUrl("javascript:document.body.innerHTML=\"Page NO FOUND！\"")
                                view.reload()
                                binding.staLayout.detached()
                                view.visibility = View.VISIBLE
                            }
                        })
                    view.visibility = View.GONE
                }
            }

            // Returning true after loading the link keeps every navigation inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 percent the bars and the location text are hidden whether or not an error
                // occurred.
                if (newProgress == 100) {
                    if (topProgressBar != null) {
                        topProgressBar!!.visibility = View.GONE
                        centerProgressBar!!.visibility = View.GONE
                    }
                    if (!isErrorOccur) {
                        binding.staLayout.detached()
                        binding.webView.visibility = View.VISIBLE
                    }
                    binding.tvAtLocation.visibility = View.INVISIBLE
                } else {
                    if (topProgressBar != null) {
                        topProgressBar!!.visibility = View.VISIBLE
                        centerProgressBar!!.visibility = View.VISIBLE
                        topProgressBar!!.progress = newProgress
                    }
                }
            }
        }
    }

    /**
     * A title bar is requested only when a non-empty "title" extra is present.
     */
    override fun haveTitleBar(): Boolean {
        return !TextUtils.isEmpty(intent.getStringExtra("title"))
    }
}
