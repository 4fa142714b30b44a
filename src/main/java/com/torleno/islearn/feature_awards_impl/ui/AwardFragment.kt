/*
 * Shows one award as a web page in a WebView, with a Compose stub screen for the loading and error
 * states. When the view is created, the fragment passes the award id from its arguments to
 * AwardViewModel, sets up the WebView client and JavaScript bridge, then loads the view model's
 * url. The WebView comes from WebViewStorage rather than the layout, so it is attached in onStart,
 * detached in onStop, and the JS injector is released with the view. Back presses, JavaScript
 * callbacks and stub retry buttons all call back into the view model.
 */
package com.torleno.islearn.feature_awards_impl.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.core_ui_kit.compose.stubComponent.StubScreenState
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_awards_impl.R
import com.torleno.islearn.feature_awards_impl.databinding.FragmentAwardsBinding
import com.torleno.islearn.feature_awards_impl.di.IAwardsComponent
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.presentation.ScreenType
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardState
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class AwardFragment : BaseFragment(R.layout.fragment_awards) {

    private val mBinding by viewBindings { FragmentAwardsBinding.bind(it) }

    /**
     * Looked up from WebViewStorage on every access, keyed by the view model's class name; because
     * it is not part of the layout, onStart and onStop add and remove it by hand.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(AwardViewModel::class.toString(), requireContext())

    internal val mViewModel: AwardViewModel by viewModels {
        IAwardsComponent.get().viewModelFactory
    }

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var jsInjector: JsInjector

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any lateinit field below is read, and onViewCreated relies on
        // these fields.
        IAwardsComponent.get().inject(this)

        setOnBackPressedListener(mViewModel::back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSimpleEdgeToEdge()
        // `init` runs once per new view model, also one made again after the process ended; the
        // WebView setup runs for every view, so the stored WebView calls this fragment; it clears
        // session cookies only without saved state.
        if (mViewModel.state.value.awardId.value.isEmpty()) {
            // A missing argument or a non-String value gives AwardId("") through the safe cast and
            // orEmpty.
            mViewModel.init(
                AwardId(
                    runCatching { arguments?.get(ARG_AWARD_ID) as? String }.getOrNull().orEmpty()
                )
            )
        }
        initWebView(needClearCookie = savedInstanceState == null)

        initStubScreenComponent()
        subscribeOnViewModel()
    }

    override fun onStart() {
        // Index 0 makes the WebView the first child of the root, so later children such as the
        // stub screen are drawn over it.
        mBinding.root.addView(mWebView, 0)
        super.onStart()
    }

    override fun onStop() {
        mBinding.root.removeView(mWebView)
        super.onStop()
    }

    override fun onDestroyView() {
        // The injector is used by initWebView and loadUrl, which run once for each view, so it is
        // released together with the view.
        jsInjector.release()
        super.onDestroyView()
    }

    private fun initStubScreenComponent() = with(mBinding) {
        composeEmptyStubComponent.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val screenType = mViewModel.state.value.screenType

                // CONTENT returns early and draws nothing, which leaves the WebView underneath
                // visible; each error type maps to a stub whose retry button calls refresh.
                val screen = when (screenType) {
                    ScreenType.CONTENT -> return@setContent
                    ScreenType.LOADING -> StubScreenState.Loading
                    ScreenType.SERVER_ERROR -> StubScreenState.ServerError(
                        emptyListImageFeatureToggle.isEnabled(),
                        mViewModel::refresh
                    )

                    ScreenType.NO_INTERNET -> StubScreenState.NoInternet(
                        emptyListImageFeatureToggle.isEnabled(),
                        mViewModel::refresh
                    )
                }

                StubScreen(
                    isVisible = screenType != ScreenType.CONTENT,
                    isBackButtonVisible = true,
                    state = screen,
                    onBack = mViewModel::back
                )
            }
        }
    }

    private fun initWebView(needClearCookie: Boolean) {
        // Runs again for every new view, so the client and bridge lambdas capture this fragment
        // and its current view model. On a login redirect, the client reopens the view model's
        // current url through the injector, or an empty string if that url is null.
        webviewInitializer.init(
            webview = mWebView,
            client = AwardsWebViewClient(
                name = "award",
                onLoad = mViewModel::onLoad,
                onRedirectToLogin = {
                    jsInjector.openInjectedHTTPUrl(
                        mWebView,
                        mViewModel.state.value.url.orEmpty(),
                        CONNECTOR_NAME
                    )
                }
            ),
            needClearCookie = needClearCookie,
            initializer = {
                it.addJavascriptInterface(
                    AwardsJSInterface(
                        onBack = {
                            lifecycleScope.launch { mViewModel.back() }
                        },
                        onOpenEmployee = { employeeId ->
                            lifecycleScope.launch {
                                // Both bridge callbacks launch in lifecycleScope, which runs them
                                // on the main thread and drops them once the fragment's lifecycle
                                // is destroyed.
                                mViewModel.openEmployee(employeeId)
                            }
                        }
                    ),
                    ANDROID_NATIVE_INTERFACE
                )
            }
        )
    }

    private fun subscribeOnViewModel() {
        // Each url the view model emits is passed to loadUrl.
        mViewModel.simpleState.render(
            mapper = AwardState::url,
            block = ::loadUrl
        )
    }

    internal fun loadUrl(url: String?) {
        // The page opens only once per WebView. A null or blank url such as "" is ignored, and
        // once mWebView.url is set, later emissions do not reload it.
        if (!url.isNullOrBlank() && mWebView.url == null) {
            jsInjector.openInjectedHTTPUrl(mWebView, url, CONNECTOR_NAME)
        }
    }

    companion object {
        private const val ARG_AWARD_ID = "ARG_AWARD_ID"
        private const val CONNECTOR_NAME = "js/AwardsJSInterfaceWithBackButton.js"
        private const val ANDROID_NATIVE_INTERFACE = "androidNativeInterface"

        /**
         * The id is stored as a String under ARG_AWARD_ID, which is the only type onViewCreated
         * reads back.
         */
        fun newInstance(awardId: String): AwardFragment {
            val args = Bundle().apply {
                putString(ARG_AWARD_ID, awardId)
            }
            return AwardFragment().apply { arguments = args }
        }
    }
}
