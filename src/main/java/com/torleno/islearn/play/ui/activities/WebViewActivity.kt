/*
 * Hosts a WebView for a content player that subclasses finish through inject, webCanGoBack and
 * onDownload. Content opens through openUrl, or through openInjectedContent, which reads the HTML
 * itself (from a file or through webPageLoader) and loads it with the connector script spliced in.
 * Both store their own call in mReload, so the reload button repeats the last open.
 * ContentWebViewClient drives the progress bar and the reload panel and routes mail and in-app
 * links. grantWebPermissions installs a chrome client that passes the page's device requests
 * through the runtime permission dialog.
 */
package com.torleno.islearn.play.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreui.extensions.onBackPressed
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.webview.decorateUserAgent
import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.play.R
import com.torleno.islearn.play.infrastructure.webView.asWebViewPermission
import com.torleno.islearn.play.infrastructure.webView.getAndroidPermissions
import com.torleno.islearn.play.ui.WebResourceRequestUtils
import ispring.islearn.core_play.ui.ViewActivity
import java.io.File
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A player of web content: the page, its history, its links and the files it offers, with the
 * app's connector script put into the page where the player has one.
 */
abstract class WebViewActivity : ViewActivity(R.layout.activity_web) {

    @Inject
    lateinit var webPageLoader: WebPageLoader

    @Inject
    lateinit var baseNavigator: IBaseNavigator

    @Inject
    lateinit var linkHandler: ILinkHandler

    /**
     * Looked up lazily, so first use must come after the layout is set during creation; each view
     * is then resolved once and reused.
     */
    protected val webView: WebView by lazy { findViewById(R.id.webView) }
    private val progressBar: View by lazy { findViewById(R.id.progressBar) }
    private val requestReload: View by lazy { findViewById(R.id.layRequestReload) }

    /**
     * The address opened last, which the reload button opens again.
     */
    private var mReload: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclass injection fills webPageLoader, baseNavigator and linkHandler, so it runs before
        // setupWebView and before anything can open content.
        inject()
        findViewById<TextView>(R.id.title).text = mTitle
        findViewById<View>(R.id.menuButton).setOnClickListener { finishActivity(false) }
        // Until openUrl or openInjectedContent runs, mReload is the empty lambda and the button
        // does nothing.
        findViewById<View>(R.id.btnReload).setOnClickListener { mReload() }
        setupToolbar()
        setupWebView()
        onBackPressed {
            // Back moves through web history only while the WebView has history and the subclass
            // allows leaving the current URL. For example, when webCanGoBack returns false on the
            // content's first page, back closes the player instead.
            if (webView.canGoBack() && webCanGoBack(webView.url)) webView.goBack() else finishActivity(false)
        }
    }

    override fun onDestroy() {
        // The page loader is shut down first, then the WebView is destroyed, and only then does
        // the base class tear down.
        webPageLoader.onDestroy()
        webView.destroy()
        super.onDestroy()
    }

    protected abstract fun inject()

    /**
     * False where going back would leave the content's first page.
     */
    protected abstract fun webCanGoBack(url: String?): Boolean

    /**
     * A file the page offers for download, named as the server names it.
     */
    protected open fun onDownload(url: String, fileName: String) {}

    /**
     * Empty here, though onCreate still calls it, so a subclass can add its own toolbar set-up by
     * overriding.
     */
    override fun setupToolbar() {}

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(webView) {
        // JavaScript runs both the content and the injected connector. File access lets pages
        // loaded from file URLs read local files. Media may start without a tap.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.decorateUserAgent(context)
        // Third-party cookies are accepted for this WebView, so content from other hosts embedded
        // in the page can keep its cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        webViewClient = ContentWebViewClient()
        // guessFileName builds the name from Content-Disposition when present, otherwise from the
        // URL and MIME type.
        setDownloadListener { url, _, contentDisposition, mimeType, _ ->
            onDownload(url, URLUtil.guessFileName(url, contentDisposition, mimeType))
        }
    }

    /**
     * Opens the address as it is.
     */
    protected fun openUrl(url: String) {
        // The lambda captures url, so reload repeats this exact open rather than whatever page the
        // user navigated to since.
        mReload = { openUrl(url) }
        showLoading()
        webView.loadUrl(url)
    }

    /**
     * Opens the page at url with the connector script in front of its first script. A stored
     * copy is read from its file; a page that can't be read shows the reload button.
     */
    protected fun openInjectedContent(url: String, connector: String) {
        mReload = { openInjectedContent(url, connector) }
        showLoading()
        // Only file: addresses are read from disk. Every other scheme goes through webPageLoader
        // with this WebView's user agent.
        if (Uri.parse(url).scheme == "file") {
            val html = runCatching { File(URI(url.substringBefore('#').substringBefore('?'))).readText() }.getOrDefault("")
            showInjected(url, html, connector)
        } else {
            // The callback's currentPage, not url, becomes the base URL, so relative links resolve
            // against the page the loader reports.
            webPageLoader.loadPage(url, webView.settings.userAgentString.orEmpty()) { html, currentPage ->
                showInjected(currentPage, html, connector)
            }
        }
    }

    private fun showInjected(baseUrl: String, html: String, connector: String) {
        // Blank HTML, such as the empty string from an unreadable file, shows the reload panel
        // instead of loading anything.
        if (html.isBlank()) {
            showReload()
            return
        }
        // Only the first literal <script> tag is replaced, so the connector runs before the page's
        // own first script. A page whose script tags all carry attributes (such as <script
        // src=…>), or that has no script at all, loads unchanged without the connector.
        val script = "<script>$connector</script>\r\n<script>"
        webView.loadDataWithBaseURL(baseUrl, html.replaceFirst("<script>", script), "text/html", "utf-8", null)
    }

    private fun showLoading() {
        requestReload.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    private fun showReload() {
        progressBar.visibility = View.GONE
        requestReload.visibility = View.VISIBLE
    }

    /**
     * The page may use the camera and microphone once the user allows them; other devices it asks
     * for are refused and reported.
     */
    protected fun grantWebPermissions(permissionsSettings: PermissionsSettings, onUnknownRequest: () -> Unit) {
        // Holds the request awaiting the permission dialog. A later request overwrites it, so only
        // the latest one gets an answer.
        var request: PermissionRequest? = null
        // registerForActivityResult has to run before the activity is started, so this method
        // belongs in creation code.
        val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            val granted = results.filterValues { it }.keys.mapNotNull { it.asWebViewPermission() }
            if (granted.isEmpty()) request?.deny() else request?.grant(granted.toTypedArray())
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(permissionRequest: PermissionRequest) {
                val permissions = permissionRequest.getAndroidPermissions()
                // A request for resources with no Android permission counterpart is reported and
                // refused without showing a dialog.
                if (permissions.isEmpty()) {
                    onUnknownRequest()
                    permissionRequest.deny()
                    return
                }
                if (Manifest.permission.CAMERA in permissions) {
                    permissionsSettings.isCameraPermissionRequested = true
                }
                request = permissionRequest
                launcher.launch(permissions)
            }
        }
    }

    protected fun showDownloadError(error: GetAttachmentError) {
        // NoConnection becomes the no-internet message, a Domain error shows its own DomainError,
        // and any other kind shows the unknown error.
        mErrorDelegate.showErrorMessage(
            when (error) {
                GetAttachmentError.NoConnection -> DomainError.NO_INTERNET
                is GetAttachmentError.Domain -> error.value
                else -> DomainError.UNKNOWN_ERROR
            }
        )
    }

    /**
     * Calls a function of the page's script.
     */
    protected fun evaluateJs(script: String) {
        // The result callback is null, so whatever the script returns is dropped. Like other
        // WebView calls, this has to run on the main thread.
        webView.evaluateJavascript(script, null)
    }

    private inner class ContentWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every navigation, including one the page starts itself, shows the progress bar;
            // onPageFinished hides it again.
            progressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progressBar.visibility = View.GONE
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures swap in the reload panel. A failed image or script inside a
            // loaded page leaves the page shown, and a null request counts as not main-frame.
            if (request?.isForMainFrame == true) showReload()
        }

        /**
         * A null result lets the WebView load the resource itself; a non-null response from
         * checkExistsPath is used instead.
         */
        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
            WebResourceRequestUtils.checkExistsPath(request)

        /**
         * E-mail links go to a mail app; portal links the app has screens for open those screens.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false lets the WebView load the URL itself; true means the app has taken
            // it.
            val url = request?.url ?: return false
            if (url.scheme == MAILTO) {
                // The chooser lets the user pick a mail app for the mailto address while the
                // WebView stays on its page.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, url), getString(R.string.choose_email_agent)))
                return true
            }
            if (linkHandler.ensureInnerLink(url.toString())) {
                // Runs in a coroutine tied to the activity's lifecycle, so it is cancelled if the
                // activity is destroyed first.
                lifecycleScope.launch { linkHandler.handle(url.toString(), false) }
                return true
            }
            return false
        }
    }

    protected companion object {
        /**
         * Protected so subclasses can register a JavaScript interface under this name, which page
         * scripts then reach as window.learnApp.
         */
        const val JS_INTERFACE_NAME = "learnApp"
        private const val MAILTO = "mailto"
    }
}
