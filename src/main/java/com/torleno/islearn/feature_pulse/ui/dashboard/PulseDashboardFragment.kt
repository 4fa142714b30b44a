/*
 * Shows the portal's pulse page in a WebView fetched from WebViewStorage by PulseViewModel's class
 * name, and drives it from that view model. onCreate injects the fields that onViewCreated then
 * uses to set up the client and the JavaScript bridge, render the screen type and load the state's
 * url through the JsInjector with the connector script. onStart attaches the shared WebView to the
 * layout, onStop detaches it, and onDestroyView releases the injector.
 */
package com.torleno.islearn.feature_pulse.ui.dashboard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.core_ui_kit.databinding.FragmentBaseWebviewBinding
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_pulse.di.IPulseComponent
import com.torleno.islearn.feature_pulse.presentation.PulseEvent
import com.torleno.islearn.feature_pulse.presentation.PulseState
import com.torleno.islearn.feature_pulse.presentation.dashboard.PulseViewModel
import com.torleno.islearn.feature_pulse.ui.PulseWebViewClient
import com.torleno.islearn.feature_pulse.ui.renderScreenType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The portal's pulse page, whose button opens the survey through the app's JavaScript interface.
 */
class PulseDashboardFragment : BaseFragment(CoreUiKitR.layout.fragment_base_webview) {

    private val mBinding: FragmentBaseWebviewBinding by viewBindings()

    /**
     * Looked up on each access rather than held, and it needs an attached fragment because it
     * calls requireContext.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(PulseViewModel::class.toString(), requireContext())

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var jsInjector: JsInjector

    private val mViewModel: PulseViewModel by viewModels { IPulseComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads the lateinit fields set here.
        IPulseComponent.get().inject(this)
        // The back listener is registered only when newInstance was given true.
        if (requireArguments().getBoolean(SHOW_NAVIGATION_ICON_ARG)) {
            setOnBackPressedListener(mViewModel::back)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()
        // Cookies are cleared only on a fresh start; after recreation from saved state they are
        // kept.
        initWebView(needClearCookie = savedInstanceState == null)
        mViewModel.state.render(PulseState::screenType) {
            mBinding.renderScreenType(mWebView, it, emptyListImageFeatureToggle.isEnabled(), mViewModel::refresh)
        }
        // Loads only a non-blank url, and only into a WebView with no page yet, so a kept WebView
        // is not reloaded when the screen returns.
        mViewModel.state.render(PulseState::url) { url ->
            if (!url.isNullOrBlank() && mWebView.url == null) {
                jsInjector.openInjectedHTTPUrl(mWebView, url, CONNECTOR_NAME)
            }
        }
        // Reload events skip that check and always reopen the page with the connector script.
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is PulseEvent.ReloadWebview -> jsInjector.openInjectedHTTPUrl(mWebView, event.url, CONNECTOR_NAME)
            }
        }
    }

    override fun onStart() {
        // The stored WebView may still hang in a screen of the same kind that was not stopped.
        (mWebView.parent as? ViewGroup)?.removeView(mWebView)
        mBinding.root.addView(mWebView, 0)
        super.onStart()
    }

    override fun onStop() {
        // Detaching frees the shared WebView for the next screen of the same kind.
        mBinding.root.removeView(mWebView)
        super.onStop()
    }

    override fun onDestroyView() {
        jsInjector.release()
        super.onDestroyView()
    }

    private fun initWebView(needClearCookie: Boolean) {
        // Finished loads go to onLoad, and a redirect to the login page makes the view model
        // reload.
        webviewInitializer.init(mWebView, PulseWebViewClient(onLoad = mViewModel::onLoad, onRedirectToLogin = mViewModel::reload), needClearCookie) {
            it.addJavascriptInterface(PulseJSInterface(), ANDROID_NATIVE_INTERFACE)
        }
    }

    /**
     * What the page calls; calls arrive off the main thread.
     */
    inner class PulseJSInterface {
        @JavascriptInterface
        fun openSurvey() {
            // lifecycleScope moves the call onto the main thread and drops it once the fragment is
            // destroyed.
            lifecycleScope.launch { mViewModel.openSurvey() }
        }

        @JavascriptInterface
        fun back() {
            lifecycleScope.launch { mViewModel.back() }
        }
    }

    companion object {
        private const val SHOW_NAVIGATION_ICON_ARG = "SHOW_NAVIGATION_ICON_ARG"
        const val ANDROID_NATIVE_INTERFACE = "androidNativeInterface"
        /**
         * Script path passed to every openInjectedHTTPUrl call; PulseSurveyFragment uses it too.
         */
        const val CONNECTOR_NAME = "js/pulse_connector.js"

        /**
         * The argument decides whether back presses go to the view model.
         */
        fun newInstance(showNavigationIcon: Boolean) = PulseDashboardFragment().apply {
            arguments = Bundle().apply { putBoolean(SHOW_NAVIGATION_ICON_ARG, showNavigationIcon) }
        }
    }
}
