/*
 * Course player wiring. The bridge lets the page read and save its last state, report statistics
 * and pass Tin Can requests on. The view model's posted events come back as page loads, errors,
 * exits, restarts, keep-screen-on periods, and Tin Can answers run as JavaScript. startObserving
 * and stopObserving bracket the time the screen is started.
 */
package com.torleno.islearn.play.ui.activities

import android.os.Bundle
import android.view.WindowManager
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.core_navigation.ui.getScreen
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.di.getSpringViewModel
import com.torleno.islearn.play.domain.connector.JSConnectorProvider
import com.torleno.islearn.play.domain.tincan.TincanRequest
import com.torleno.islearn.play.navigation.screens.SpringScreen
import com.torleno.islearn.play.presentation.spring.SpringViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The course player. The course's Tin Can requests go through the app, which keeps those made
 * offline until it is online again.
 */
class SpringViewActivity : WebViewActivity() {

    @Inject
    lateinit var jsConnectorProvider: JSConnectorProvider

    private lateinit var mViewModel: SpringViewModel

    /**
     * The one pending timer that clears keep-screen-on, which is null before the first period.
     */
    private var keepScreenOnJob: Job? = null

    override fun inject() = IPlayComponent.get().inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getSpringViewModel(getScreen())
        webView.addJavascriptInterface(JsInterface(), JS_INTERFACE_NAME)
        with(mViewModel) {
            showUriEvent.observeWith { url -> lifecycleScope.launch { openInjectedContent(url, jsConnectorProvider.get()) } }
            showErrorEvent.observeWith { mErrorDelegate.showErrorMessage(it, mTitle, { back() }, { back() }) }
            exitFromActivityEvent.observeWith { contentLocked -> finishActivity(contentLocked) }
            restartActivity.observeWith { restartActivity() }
            keepScreenOnEvent.observeWith(::keepScreenOn)
            // Both values are serialized by Gson, so a string reaches the script as an escaped
            // JSON literal and null arrives as null.
            sendTincanResponseEvent.observeWith { response ->
                evaluateJs("LearnAppConnector.onTincanResponse(${Gson().toJson(response.requestId)}, ${Gson().toJson(response.response)})")
            }
        }
        if (savedInstanceState == null) {
            mViewModel.interactor.initView()
        }
    }

    override fun onStart() {
        super.onStart()
        mViewModel.interactor.startObserving()
    }

    override fun onStop() {
        // Stopped before super.onStop, the mirror of starting after super.onStart.
        mViewModel.interactor.stopObserving()
        super.onStop()
    }

    override fun webCanGoBack(url: String?) = mViewModel.webCanGoBack(url)

    override fun onFinishActivity(completionHandler: () -> Unit) {
        mViewModel.interactor.onExit()
        completionHandler()
    }

    /**
     * The screen stays on for period ms, as a flip book is read without touching it.
     */
    private fun keepScreenOn(period: Long) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Each call restarts the timer. For example, a 60000 ms period followed 10 s later by
        // another 60000 ms period keeps the screen on until 70 s after the first call. Without the
        // cancel, the first timer would clear the flag at 60 s.
        keepScreenOnJob?.cancel()
        keepScreenOnJob = lifecycleScope.launch {
            delay(period)
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private inner class JsInterface {
        @JavascriptInterface
        fun getLastState(): String = mViewModel.lastState

        @JavascriptInterface
        fun getUrlQuery(): String = mViewModel.urlQuery

        /**
         * The page's save becomes a request for a new state, since the view model's lastState
         * changes only through setLastState.
         */
        @JavascriptInterface
        fun saveLastState(state: String) = mViewModel.interactor.requestNewState(state)

        @JavascriptInterface
        fun updateStatistics(statistics: String?, breakViewChain: Boolean) =
            mViewModel.interactor.updateStatView(statistics, breakViewChain)

        /**
         * headers: a JSON object of names and values.
         */
        @JavascriptInterface
        fun sendTincanRequest(requestId: String, url: String, method: String, headers: String?, body: String?) {
            // Null headers are read as an empty object, and each value goes through asString, so a
            // nested object throws before the interactor is called. For example,
            // {"Accept":"text/plain"} gives a one-entry map.
            val headerMap = Gson().fromJson(headers ?: "{}", JsonObject::class.java).entrySet()
                .associate { (name, value) -> name to value.asString }
            // Returns at once, and the answer reaches the page later through onTincanResponse.
            mViewModel.interactor.sendTincanRequest(requestId, TincanRequest(url, method, headerMap, body))
        }

        @JavascriptInterface
        fun exit() = runOnUiThread { finishActivity(false) }
    }
}
