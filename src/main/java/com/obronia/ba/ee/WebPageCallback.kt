/*
 * Receives WebView page events (finish, URL override, progress, resource loads, errors), each with
 * a page that may be null.
 */
package com.obronia.ba.ee

import android.webkit.WebView

interface WebPageCallback{
    fun onPageFinished(page: WebView?, url: String?)

    fun shouldOverrideUrlLoading(page: WebView?, url: String?)

    fun onProgressChanged(page: WebView?, progress: Int)
    fun onLoadResource(page: WebView?, url: String?)
    fun onReceivedError(page: WebView?, errorCode: Int, description: String?, failingUrl: String?)
}
