/*
 * Longread player: the page and the app talk through a JavaScript bridge, and the view model
 * drives the screen through observed events. onCreate fetches the view model for the screen's
 * data, adds the bridge, grants web permissions and wires the observers. initView runs only when
 * there is no saved state, so a recreated activity keeps what the view model already holds.
 */
package com.torleno.islearn.play.ui.activities

import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.core_navigation.ui.getScreen
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.di.getLongreadViewModel
import com.torleno.islearn.play.domain.connector.JSConnectorProvider
import com.torleno.islearn.play.navigation.screens.LongreadScreen
import com.torleno.islearn.play.presentation.longread.LongreadEvent
import com.torleno.islearn.play.presentation.longread.LongreadViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class LongreadViewActivity : WebViewActivity() {

    @Inject
    lateinit var jsConnectorProvider: JSConnectorProvider

    @Inject
    lateinit var permissionsSettings: PermissionsSettings

    private lateinit var mViewModel: LongreadViewModel

    override fun inject() = IPlayComponent.get().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getLongreadViewModel(getScreen<LongreadScreen>().viewData)
        // Added before any page is opened, since a WebView exposes a newly added interface only to
        // pages loaded after it.
        webView.addJavascriptInterface(JsInterface(), JS_INTERFACE_NAME)
        // Unknown permission requests get an empty callback here.
        grantWebPermissions(permissionsSettings) {}
        with(mViewModel) {
            // Opened in lifecycleScope, so a pending open is cancelled if the activity is
            // destroyed, and the connector script goes in with the page.
            showUriEvent.observeWith { url -> lifecycleScope.launch { openInjectedContent(url, jsConnectorProvider.get()) } }
            showErrorEvent.observeWith { mErrorDelegate.showErrorMessage(it, mTitle, { back() }, { back() }) }
            showContentLockedEvent.observeWith { finishActivity(true) }
            restartActivity.observeWith { restartActivity() }
            // DownloadComplete needs nothing here, and only errors are shown.
            events.observeWith { event ->
                if (event is LongreadEvent.DownloadError) showDownloadError(event.errorType)
            }
        }
        if (savedInstanceState == null) {
            mViewModel.interactor.initView()
        }
    }

    override fun webCanGoBack(url: String?) = mViewModel.webCanGoBack(url)

    override fun onDownload(url: String, fileName: String) {
        // The page's cookies for the URL go with the download, and a URL without cookies passes an
        // empty string rather than null.
        mViewModel.downloadFile(fileName, url, CookieManager.getInstance().getCookie(url).orEmpty())
    }

    override fun onFinishActivity(completionHandler: () -> Unit) {
        // Launched, so the completion handler runs without waiting for the server update.
        mViewModel.interactor.updateServerStatistics()
        completionHandler()
    }

    /**
     * What the connector script calls, on the WebView's own thread.
     */
    private inner class JsInterface {
        @JavascriptInterface
        fun getLastState(): String = mViewModel.lastState

        @JavascriptInterface
        fun getUrlQuery(): String = mViewModel.uriQuery

        @JavascriptInterface
        fun getLocalization(): String = mViewModel.localizationCode

        @JavascriptInterface
        fun saveLastState(state: String) = mViewModel.interactor.saveLastState(state)

        @JavascriptInterface
        fun updateStatistics(statistics: String?, breakViewChain: Boolean) = mViewModel.interactor.updateStatistics(statistics)

        /**
         * Opening files and finishing touch the UI, so they are posted to the main thread, while
         * the other bridge calls stay on the bridge thread.
         */
        @JavascriptInterface
        fun openFile(url: String, fileName: String?) = runOnUiThread { mViewModel.openFile(url, fileName) }

        @JavascriptInterface
        fun exit() = runOnUiThread { finishActivity(false) }
    }
}
