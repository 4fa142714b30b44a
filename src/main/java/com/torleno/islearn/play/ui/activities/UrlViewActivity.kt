/*
 * Link screen: a WebView under a title bar that shows the link, with a popup menu to copy the
 * current URL, open it in a browser or download it. The view model picks how a link opens and the
 * activity carries it out. It either loads the link in the WebView, hands it to a browser and
 * leaves, or downloads it to the file cache and opens the file. Links the link handler claims as
 * inner are kept out of the WebView and handled by the app.
 */
package com.torleno.islearn.play.ui.activities

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.core_navigation.ui.getScreen
import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.coredomain.model.consts.OpenUrlType
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreres.R as CoreR
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_downloader_api.domain.FileName
import com.torleno.islearn.play.R
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.di.getUrlViewModel
import com.torleno.islearn.play.infrastructure.cache.IFileCacheProvider
import com.torleno.islearn.play.navigation.screens.UrlScreen
import com.torleno.islearn.play.presentation.url.UrlViewModel
import ispring.islearn.core_play.ui.ViewActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A link: shown in the app, handed to the browser, or downloaded and opened, as its type says.
 */
class UrlViewActivity : ViewActivity(R.layout.webview_layout) {

    @Inject
    lateinit var fileOpener: IFileOpener

    @Inject
    lateinit var fileCache: IFileCacheProvider

    @Inject
    lateinit var linkHandler: ILinkHandler

    private lateinit var mViewModel: UrlViewModel
    private val webView: WebView by lazy { findViewById(R.id.webView) }
    private val progressBar: View by lazy { findViewById(R.id.progressBar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IPlayComponent.get().inject(this)
        mViewModel = getUrlViewModel(getScreen())
        // setupToolbar reads mViewModel.url, so it has to come after the view model is assigned.
        setupToolbar()
        setupWebView()
        with(mViewModel) {
            openUrlEvent.observeWith(::open)
            showErrorEvent.observeWith { mErrorDelegate.showErrorMessage(it, mTitle) }
            // Null hides the bar, and any progress value shows it.
            progress.observeNullable { progressBar.visibility = if (it == null) View.GONE else View.VISIBLE }
        }
        // Runs only on a fresh start, so a recreated activity does not start the use case again.
        if (savedInstanceState == null) {
            mViewModel.interactor.initView()
        }
    }

    override fun setupToolbar() {
        findViewById<TextView>(R.id.title).text = mTitle
        findViewById<TextView>(R.id.webViewUrl).text = mViewModel.url
        val menuButton = findViewById<View>(R.id.menuButton)
        menuButton.setOnClickListener {
            PopupMenu(this, menuButton).apply {
                inflate(R.menu.menu_url_actions)
                // Read each time the menu opens, so it reflects the flag at that moment.
                menu.findItem(R.id.action_open_in_browser).isVisible = mViewModel.openInBrowserMenuItemVisible.value == true
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.action_copy_link -> copyLink()
                        R.id.action_open_in_browser -> openInBrowser(currentUrl())
                        R.id.action_download -> download(currentUrl())
                    }
                    // Every item, known or not, counts as handled.
                    true
                }
            }.show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(webView) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Hidden directly, not through the view model's progress.
                progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: android.webkit.WebResourceRequest?): Boolean {
                val url = request?.url?.toString() ?: return false
                // Links the handler doesn't claim load normally. Claimed ones are handled in
                // lifecycleScope, and the WebView is told not to load them.
                if (!linkHandler.ensureInnerLink(url)) return false
                lifecycleScope.launch { linkHandler.handle(url, false) }
                return true
            }
        }
        // Downloads the page starts take the same path as the menu's download.
        setDownloadListener { url, _, _, _, _ -> download(url) }
    }

    private fun open(data: OpenUrlData) {
        // BROWSER leaves the screen after starting the browser, ATTACH stays and downloads, and
        // the other two types load in the WebView.
        when (data.openUrlType) {
            OpenUrlType.BROWSER -> {
                openInBrowser(data.url)
                back()
            }
            OpenUrlType.ATTACH -> download(data.url)
            OpenUrlType.LINK_CONTENT, OpenUrlType.NON_LOCAL_URL -> webView.loadUrl(data.url)
        }
    }

    /**
     * Menu actions act on the page the WebView shows, or on the original link before any page has
     * loaded.
     */
    private fun currentUrl(): String = webView.url ?: mViewModel.url

    private fun copyLink() {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(mTitle, currentUrl()))
        message(CoreR.string.text_copied_to_clipboard)
    }

    private fun openInBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The file is downloaded to the players' cache and opened in an app for its type.
     */
    private fun download(url: String) {
        // Guessed from the URL alone, with no content disposition or MIME type, so a URL ending in
        // /docs/report.pdf gives report.pdf.
        val name = URLUtil.guessFileName(url, null, null)
        // The same name is used for the cache file and for opening it, and the callback hides the
        // bar itself before opening the downloaded path.
        mViewModel.interactor.downloadAndOpenFile(url, FileName(fileCache.cacheDirectory.path, name)) { path ->
            progressBar.visibility = View.GONE
            fileOpener.openWithCopyToCache(path, name)
        }
    }

    override fun onFinishActivity(completionHandler: () -> Unit) {
        mViewModel.interactor.onExit()
        completionHandler()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
