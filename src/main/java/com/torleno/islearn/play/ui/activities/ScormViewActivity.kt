/*
 * Wires the SCORM view model to the WebView screen. The bridge gives the page its link query,
 * statistics reporting and exit. Each URL the view model posts is opened, and download errors are
 * shown. initView runs only without saved state, and leaving launches onExit, then calls the
 * completion handler at once.
 */
package com.torleno.islearn.play.ui.activities

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.core_navigation.ui.getScreen
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.di.getScormViewModel
import com.torleno.islearn.play.navigation.screens.ScormScreen
import com.torleno.islearn.play.presentation.scorm.ScormEvent
import com.torleno.islearn.play.presentation.scorm.ScormViewModel
import javax.inject.Inject

/**
 * The SCORM player: the portal's player page of the package, which reports its own progress; the
 * app adds the view statistics of the visit.
 */
class ScormViewActivity : WebViewActivity() {

    @Inject
    lateinit var permissionsSettings: PermissionsSettings

    private lateinit var mViewModel: ScormViewModel

    override fun inject() = IPlayComponent.get().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getScormViewModel(getScreen())
        webView.addJavascriptInterface(JsInterface(), JS_INTERFACE_NAME)
        // Unlike the longread player, this one sends unknown permission requests to the view
        // model.
        grantWebPermissions(permissionsSettings, mViewModel::onUnknownPermissionsRequest)
        with(mViewModel) {
            // Loaded as a plain URL, without the connector script that the longread and course
            // players inject.
            showUriEvent.observeWith(::openUrl)
            // Either way the error is dismissed, the screen goes back.
            showErrorEvent.observeWith { mErrorDelegate.showErrorMessage(it, mTitle, { back() }, { back() }) }
            events.observeWith { event ->
                if (event is ScormEvent.DownloadError) showDownloadError(event.errorType)
            }
        }
        if (savedInstanceState == null) {
            mViewModel.interactor.initView()
        }
    }

    override fun webCanGoBack(url: String?) = mViewModel.webCanGoBack(url)

    override fun onDownload(url: String, fileName: String) = mViewModel.downloadFile(url)

    override fun onFinishActivity(completionHandler: () -> Unit) {
        mViewModel.interactor.onExit()
        completionHandler()
    }

    private inner class JsInterface {
        @JavascriptInterface
        fun getUrlQuery(): String = mViewModel.urlQuery

        @JavascriptInterface
        fun updateStatistics(statistics: String?, breakViewChain: Boolean) = mViewModel.interactor.updateStatView(statistics)

        /**
         * Bridge calls arrive off the main thread, and finishing needs the main thread.
         */
        @JavascriptInterface
        fun exit() = runOnUiThread { finishActivity(false) }
    }
}
