/*
 * Runs an online quiz in a WebView. The view model sends a LoadUrl event, WebViewContentLoader
 * opens the page with the connector asset, and the page's script talks back through JsInterface
 * under the name learnApp. JsInterface reads last state and localization straight from the current
 * state and posts saves, statistics and exit to the main thread. Progress visibility and
 * full-screen custom views go through the view model's state and events rather than being set
 * directly. The content loader lives only as long as the view.
 */
package com.torleno.islearn.play.ui.fragments.onlineQuiz

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.torleno.islearn.corecontent.domain.model.OnlineQuizData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.ui.ErrorDelegate
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.R
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.play.di.viewModel
import com.torleno.islearn.play.ui.WebViewContentLoader
import com.torleno.islearn.play.viewmodel.onlineQuiz.OnlineQuizEvent
import javax.inject.Inject

/**
 * An online quiz: the portal's quiz page with the app's connector, which keeps the quiz's state
 * and statistics and closes the quiz when it ends.
 */
class OnlineQuizFragment : BaseFragment(R.layout.fragment_web) {

    @Inject
    lateinit var webPagerLoader: WebPageLoader

    @Inject
    lateinit var analyticsLogger: IAnalyticsLogger

    private val mViewModel by viewModel { requireArguments().getSerializable(ARG_DATA) as OnlineQuizData }
    /**
     * Set in onViewCreated and cleared in onDestroyView; a LoadUrl event that arrives with no
     * loader is dropped.
     */
    private var mContentLoader: WebViewContentLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IPlayComponent.get().inject(this)
        setOnBackPressedListener { mViewModel.finish() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.webView)
        // Created per view, since it holds this view's WebView.
        mContentLoader = WebViewContentLoader(webView, webPagerLoader, CONNECTOR_NAME, analyticsLogger)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Added before the first load, since WebView exposes the object only to pages loaded after
        // it is added.
        webView.addJavascriptInterface(JsInterface(), JS_INTERFACE_NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Every finished page hides the progress bar through the view model state instead
                // of touching the view.
                mViewModel.hideProgressBar()
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            // Full-screen content such as video goes to the view model instead of straight into
            // the layout.
            override fun onShowCustomView(customView: View, callback: CustomViewCallback) = mViewModel.showCustomView(customView)
            override fun onHideCustomView() = mViewModel.hideCustomView()
        }
        mViewModel.state.render({ it.isProgressBarVisible }) {
            view.findViewById<View>(R.id.progressBar).visibility = if (it) View.VISIBLE else View.GONE
        }
        mViewModel.event.viewObserveWith(::onEvent)
    }

    override fun onDestroyView() {
        // Released before the view goes away, and nulled so later events no longer reach the old
        // WebView.
        mContentLoader?.release()
        mContentLoader = null
        super.onDestroyView()
    }

    private fun onEvent(event: OnlineQuizEvent) {
        // requireView throws without a view, so events must arrive only while the view exists.
        val container = requireView().findViewById<ViewGroup>(R.id.custom_view_container)
        when (event) {
            is OnlineQuizEvent.LoadUrl -> mContentLoader?.openInjectedContent(event.url)
            is OnlineQuizEvent.ShowError -> showError(event.error, null)
            is OnlineQuizEvent.ShowContentOpenedInAnotherDeviceWarning -> showError(DomainError.CONTENT_LOCKED, event.title)
            is OnlineQuizEvent.ShowCustomView -> {
                container.addView(event.view)
                container.visibility = View.VISIBLE
            }
            is OnlineQuizEvent.HideCustomView -> {
                container.removeAllViews()
                container.visibility = View.GONE
            }
        }
    }

    /**
     * Both dialog callbacks finish the quiz, so any error shown here ends it.
     */
    private fun showError(error: DomainError, title: String?) =
        ErrorDelegate(requireContext()).showErrorMessage(error, title, mViewModel::finish, mViewModel::finish)

    /**
     * What the connector script calls, on the WebView's own thread.
     */
    private inner class JsInterface {
        // Read directly from CurrentState without switching threads; a missing state is returned
        // as an empty string.
        @JavascriptInterface
        fun getLastState(): String = mViewModel.CurrentState.lastState.orEmpty()

        // The localization is serialized to JSON again on every call.
        @JavascriptInterface
        fun getLocalization(): String = Gson().toJson(mViewModel.CurrentState.localization)

        // Writes are posted to the main thread before they reach the view model. requireActivity
        // throws if the page calls in after the fragment is detached.
        @JavascriptInterface
        fun saveLastState(state: String) = requireActivity().runOnUiThread { mViewModel.saveLastState(state) }

        // An interim save, forwarded as neither finishing nor final.
        @JavascriptInterface
        fun updateStatistics(statistics: String?, breakViewChain: Boolean) = saveStatistics(statistics, false, false)

        @JavascriptInterface
        fun saveStatistics(statistics: String?, withFinish: Boolean, isFinalStatistics: Boolean) = requireActivity().runOnUiThread {
            // Null statistics are logged and not saved, but the quiz still closes when the call
            // asked to finish.
            if (statistics == null) {
                mViewModel.logStatisticIsNull()
                if (withFinish) mViewModel.finish()
            } else {
                mViewModel.saveStatistics(statistics, withFinish, isFinalStatistics)
            }
        }

        // A page-requested exit ends the quiz the same way back does.
        @JavascriptInterface
        fun exit() = requireActivity().runOnUiThread { mViewModel.finish() }
    }

    companion object {
        private const val ARG_DATA = "data"
        /**
         * The asset name handed to WebViewContentLoader for the quiz page.
         */
        private const val CONNECTOR_NAME = "js/learnapp_connector.js"
        private const val JS_INTERFACE_NAME = "learnApp"

        fun newInstance(data: OnlineQuizData) = OnlineQuizFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
