/*
 * Opens a WebView on the "URL" extra with the "TITLE" extra in the toolbar. The plain
 * WebViewClient keeps followed links inside the view instead of handing them to a browser, and
 * JavaScript is on for every loaded page.
 */
package com.renlavel.gps.tracker.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import app.ui.binding.WebViewBinding
import com.renlavel.gps.tracker.home.BaseActivity

/**
 * Shows the page given by the "URL" extra inside the app, titled by the "TITLE" extra.
 */
class WebViewActivity : BaseActivity() {

    lateinit var binding: WebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(binding.toolbarLayout.toolbar, intent.getStringExtra("TITLE"))
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        // With no URL extra the view stays blank.
        intent.getStringExtra("URL")?.let { binding.webView.loadUrl(it) }
    }
}
