/*
 * Shows the survey in a WebView fetched from WebViewStorage by PulseSurveyViewModel's class name,
 * and drives it from that view model. It follows the same lifecycle as the dashboard: it injects
 * in onCreate; sets up the client and bridge and renders state in onViewCreated; attaches the
 * WebView in onStart and detaches it in onStop; and releases the injector in onDestroyView. Unlike
 * the dashboard, it always routes back presses to the view model, and its client also reports sent
 * answers.
 */
package com.torleno.islearn.feature_pulse.ui.survey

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
import com.torleno.islearn.feature_pulse.presentation.survey.PulseSurveyViewModel
import com.torleno.islearn.feature_pulse.ui.PulseWebViewClient
import com.torleno.islearn.feature_pulse.ui.dashboard.PulseDashboardFragment
import com.torleno.islearn.feature_pulse.ui.renderScreenType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The portal's survey page; leaving it checks for new surveys again and has the dashboard reload.
 */
class PulseSurveyFragment : BaseFragment(CoreUiKitR.layout.fragment_base_webview) {

    private val mBinding: FragmentBaseWebviewBinding by viewBindings()

    /**
     * The key differs from the dashboard's, so the two screens keep separate WebViews.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(PulseSurveyViewModel::class.toString(), requireContext())

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var jsInjector: JsInjector

    private val mViewModel: PulseSurveyViewModel by viewModels { IPulseComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IPulseComponent.get().inject(this)
        // Back is always handled by onBack, the same method the page's close button calls.
        setOnBackPressedListener(mViewModel::onBack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()
        // The client's callbacks go to onLoad, onAnswerSent and reload, in that order. Cookies are
        // cleared only when there is no saved state.
        webviewInitializer.init(
            mWebView,
            PulseWebViewClient(mViewModel::onLoad, mViewModel::onAnswerSent, mViewModel::reload),
            needClearCookie = savedInstanceState == null
        ) {
            // Registered under the dashboard's interface name, so both pages reach the app the
            // same way.
            it.addJavascriptInterface(SurveyJSInterface(), PulseDashboardFragment.ANDROID_NATIVE_INTERFACE)
        }
        mViewModel.state.render(PulseState::screenType) {
            mBinding.renderScreenType(mWebView, it, emptyListImageFeatureToggle.isEnabled(), mViewModel::refresh)
        }
        // Loads only a non-blank url, and only into a WebView that has no page yet, so a kept
        // WebView is not reloaded on return.
        mViewModel.state.render(PulseState::url) { url ->
            if (!url.isNullOrBlank() && mWebView.url == null) {
                jsInjector.openInjectedHTTPUrl(mWebView, url, PulseDashboardFragment.CONNECTOR_NAME)
            }
        }
        // Reload events skip that check and reopen the page with the dashboard's connector script.
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is PulseEvent.ReloadWebview ->
                    jsInjector.openInjectedHTTPUrl(mWebView, event.url, PulseDashboardFragment.CONNECTOR_NAME)
            }
        }
    }

    override fun onStart() {
        // The stored WebView may still hang in a screen of the same kind that was not stopped.
        (mWebView.parent as? ViewGroup)?.removeView(mWebView)
        // Index 0 adds the WebView below the layout's other children.
        mBinding.root.addView(mWebView, 0)
        super.onStart()
    }

    override fun onStop() {
        mBinding.root.removeView(mWebView)
        super.onStop()
    }

    override fun onDestroyView() {
        // Paired with the loads made through jsInjector in onViewCreated.
        jsInjector.release()
        super.onDestroyView()
    }

    /**
     * The survey page's close button.
     */
    inner class SurveyJSInterface {
        @JavascriptInterface
        fun back() {
            // Moved onto lifecycleScope because calls from the page arrive off the main thread;
            // the call is dropped once the fragment is destroyed.
            lifecycleScope.launch { mViewModel.onBack() }
        }
    }

    companion object {
        fun newInstance() = PulseSurveyFragment()
    }
}
