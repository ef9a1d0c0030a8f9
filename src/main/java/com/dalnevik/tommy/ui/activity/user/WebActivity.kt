/*
 * Shows one web page under a title bar. startActivity puts the title and address into TITLE and
 * URL extras, and onCreate sets the layout and status bar before init reads them back. init turns
 * on JavaScript and DOM storage and keeps navigation in the view. Back walks the page history, and
 * onDestroy releases the WebView.
 */
package com.dalnevik.tommy.ui.activity.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.vallato.framework.utils.AppUtils
import com.vallato.framework.utils.IntentUtils
import com.dalnevik.commons.ui.BaseActivity
import com.dalnevik.tommy.R
import com.dalnevik.tommy.databinding.ActivityWebBinding

/**
 * 网页（协议、关于）：标题栏显示 TITLE，网页加载 URL
 */
class WebActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("URL", url)
            IntentUtils.startActivityLeft(context, intent)
        }
    }

    private var webBind: ActivityWebBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // webBind must be set before init, which dereferences it with !!.
        webBind = DataBindingUtil.setContentView(this, R.layout.activity_web)
        AppUtils.translucentStatusBar(this, true)
        init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun init() {
        // A missing title shows as empty text.
        webBind!!.titleBar.setTitle(intent.getStringExtra("TITLE") ?: "")
        val webView = webBind!!.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links open inside this page instead of an outside browser.
        webView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                // true tells the WebView the URL was handled, since the load has just been started
                // in this same view.
                return true
            }
        }
        // Without a URL extra, a blank page loads.
        webView.loadUrl(intent.getStringExtra("URL") ?: "about:blank")
    }

    /**
     * Back goes through the page history first.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webBind != null && webBind!!.webView.canGoBack()) {
            webBind!!.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Null-safe, so a binding that was never created is skipped. The WebView is destroyed
        // before super.onDestroy runs.
        webBind?.webView?.destroy()
        super.onDestroy()
    }
}
