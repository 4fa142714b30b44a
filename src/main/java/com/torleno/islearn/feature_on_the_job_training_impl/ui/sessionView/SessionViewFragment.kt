/*
 * Shows a session's web page in a WebView held in WebViewStorage, injects a connector script on
 * load and exposes SessionJSInterface to the page. The session id and url go from the fragment
 * arguments into SessionViewViewModel once, and load reads the url back from the view model's
 * state. The WebView outlives the view: it is attached to the placeholder in onStart, detached in
 * onStop, and loaded only when it has no url yet. The toolbar icon and the page's close both end
 * in the view model's close.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionView

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.coreremote.web.BaseWebViewClient
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionViewBinding
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionView.SessionViewViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * The portal's page where the reviewer conducts a session, with the app's connector put into it:
 * the page hands each result it makes to the app, which sends the last when the page is left.
 */
class SessionViewFragment : BaseFragment(R.layout.fragment_session_view) {

    @Inject
    lateinit var jsInjector: JsInjector

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    private val mBinding by viewBindings(FragmentSessionViewBinding::bind)
    private val mViewModel: SessionViewViewModel by viewModels { IOnTheJobTrainingComponent.get().viewModelFactory }

    /**
     * Looked up again on every access, keyed by the view model's class name.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(SessionViewViewModel::class.toString(), requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOnTheJobTrainingComponent.get().inject(this)
        setOnBackPressedListener(mViewModel::close)
        // A view model that already holds a url keeps it, so the arguments are read only on first
        // creation. Missing arguments become empty strings.
        if (mViewModel.CurrentState.url == null) {
            mViewModel.initArgs(requireArguments().getString(ARG_SESSION_ID).orEmpty(), requireArguments().getString(ARG_URL).orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        mBinding.toolbar.setNavigationOnClickListener { mViewModel.close() }
        val client = object : BaseWebViewClient("on_the_job_training_session", ::load) {
            override fun onPageComplete(url: String) {
                super.onPageComplete(url)
                mViewModel.setPageFinished()
            }
        }
        // Cookies are cleared only on a fresh start, not when the fragment is restored from saved
        // state.
        webviewInitializer.init(mWebView, client, needClearCookie = savedInstanceState == null) {
            // Registered under ANDROID_NATIVE_INTERFACE, the name that page scripts use to reach
            // saveResult and close.
            it.addJavascriptInterface(SessionJSInterface(), ANDROID_NATIVE_INTERFACE)
        }
        // A WebView that already has a page is left as it is, so coming back to the screen does
        // not reload the session.
        if (mWebView.url == null) {
            load()
        }
        mViewModel.state.render(SessionViewState::isPageLoaded) { isLoaded ->
            mWebView.isInvisible = !isLoaded
            mBinding.progressBar.isVisible = !isLoaded
        }
    }

    override fun onStart() {
        mBinding.placeholder.addView(mWebView, 0)
        super.onStart()
    }

    override fun onStop() {
        // A View can have only one parent, so the stored WebView is detached here before another
        // view can attach it.
        mBinding.placeholder.removeView(mWebView)
        super.onStop()
    }

    override fun onDestroyView() {
        jsInjector.release()
        super.onDestroyView()
    }

    private fun load() {
        // Nothing loads while the url is null; otherwise the connector script is injected into the
        // page that is opened.
        mViewModel.CurrentState.url?.let { jsInjector.openInjectedHTTPUrl(mWebView, it, CONNECTOR_NAME) }
    }

    /**
     * What the session's page calls: each result it makes (its JSON), and leaving. Calls arrive off
     * the main thread.
     */
    inner class SessionJSInterface {
        @JavascriptInterface
        fun saveResult(request: String) {
            // Launching on lifecycleScope moves the call onto the main dispatcher before the view
            // model is touched.
            lifecycleScope.launch { mViewModel.saveResult(request) }
        }

        @JavascriptInterface
        fun close() {
            lifecycleScope.launch { mViewModel.close() }
        }
    }

    companion object {
        private const val ARG_SESSION_ID = "sessionId"
        private const val ARG_URL = "url"
        private const val ANDROID_NATIVE_INTERFACE = "androidNativeInterface"
        private const val CONNECTOR_NAME = "js/on_the_job_training_connector.js"

        fun newInstance(sessionId: String, url: String) = SessionViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SESSION_ID, sessionId)
                putString(ARG_URL, url)
            }
        }
    }
}
