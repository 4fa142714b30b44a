/*
 * Shows the awards list as a web page in a WebView held in WebViewStorage, with a Compose stub
 * screen over it for the loading, no-internet and server-error states. onViewCreated sets up the
 * WebView with a client that reports loads to the view model and a JS bridge whose back and
 * open-award calls go to the view model. The WebView joins the layout in onStart and leaves it in
 * onStop. The URL comes from view model state and is opened through the JsInjector with a script
 * chosen by the back-button argument. The injector is released in onDestroyView.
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
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListState
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class AwardsListFragment : BaseFragment(R.layout.fragment_awards) {

    private val mBinding: FragmentAwardsBinding by viewBindings()

    /**
     * Looked up on every access under the view model's class name, so the lifecycle methods and
     * callbacks all ask storage by the same key instead of holding a field.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(AwardsListViewModel::class.toString(), requireContext())

    companion object {

        // The flag sets whether the stub shows a back button and which script getConnectorName
        // picks.
        fun newInstance(hasBackButton: Boolean): AwardsListFragment {
            return AwardsListFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean(HAS_BACK_BUTTON_ARG, hasBackButton)
                }
            }
        }

        private const val HAS_BACK_BUTTON_ARG = "HAS_BACK_BUTTON_ARG"

        // Name under which the bridge object is exposed to the page's JavaScript.
        private const val ANDROID_NATIVE_INTERFACE = "androidNativeInterface"
    }

    @Inject
    lateinit var jsInjector: JsInjector

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    internal val mViewModel: AwardsListViewModel by viewModels { IAwardsComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which uses jsInjector, webviewInitializer and
        // the feature toggle.
        IAwardsComponent.get().inject(this)
        // System back goes to the view model only when this fragment is not nested in a parent
        // fragment.
        if (parentFragment == null) {
            setOnBackPressedListener(mViewModel::back)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()
        // Setup runs for every view: the stored WebView still holds the client and JS interface of
        // the fragment that was destroyed before a restore, or is a new, bare one. Session cookies
        // are cleared only without saved state.
        initWebView(needClearCookie = savedInstanceState == null)
        initStubScreenComponent()
        subscribeOnViewModel()
    }

    override fun onStart() {
        // Index 0 places the WebView below the other children, so the stub screen draws on top. A
        // view can have only one parent, so the removal in onStop must run before the next add.
        mBinding.root.addView(mWebView, 0)
        super.onStart()
    }

    override fun onStop() {
        mBinding.root.removeView(mWebView)
        super.onStop()
    }

    override fun onDestroyView() {
        jsInjector.release()
        super.onDestroyView()
    }

    private fun initStubScreenComponent() = mBinding.composeEmptyStubComponent.apply {
        // The composition is disposed together with the view tree's lifecycle, not when the view
        // is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val screenType = mViewModel.state.value.screenType
            val isNotContent = screenType != ScreenType.CONTENT
            if (isNotContent) {
                when (screenType) {
                    ScreenType.NO_INTERNET -> StubScreenState.NoInternet(
                        emptyListImageFeatureToggle.isEnabled(), mViewModel::refresh
                    )

                    ScreenType.SERVER_ERROR -> StubScreenState.ServerError(
                        emptyListImageFeatureToggle.isEnabled(), mViewModel::refresh
                    )

                    ScreenType.LOADING -> StubScreenState.Loading
                    else -> return@setContent //case for content, handled before
                }.also { screenState ->
                    val hasBackButton =
                        runCatching { arguments?.get(HAS_BACK_BUTTON_ARG) as? Boolean }.getOrNull() ?: false
                    StubScreen(
                        isVisible = isNotContent,
                        state = screenState,
                        isBackButtonVisible = hasBackButton,
                        onBack = mViewModel::back,
                    )
                }
            }
        }
    }

    private fun initWebView(needClearCookie: Boolean) {
        webviewInitializer.init(
            mWebView,
            AwardsWebViewClient("awards_list", mViewModel::onLoad) {
                jsInjector.openInjectedHTTPUrl(mWebView, mViewModel.state.value.url ?: "", getConnectorName())
            },
            needClearCookie,
        ) {
            it.addJavascriptInterface(
                AwardsJSInterface(
                    { lifecycleScope.launch { mViewModel.back() } },
                    { lifecycleScope.launch { mViewModel.openAward(AwardId(it)) } },
                ),
                ANDROID_NATIVE_INTERFACE,
            )
        }
    }

    private fun subscribeOnViewModel() {
        // Each URL rendered from the state is passed to loadUrl.
        mViewModel.simpleState.render(AwardsListState::url) { loadUrl(it) }
    }

    internal fun loadUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            val connectorName = getConnectorName()
            // Only a WebView without a loaded page opens the URL. For example, if "a" is open and
            // state later gives "b", "b" is skipped.
            if (mWebView.url == null) {
                jsInjector.openInjectedHTTPUrl(mWebView, url, connectorName)
            }
        }
    }

    private fun getConnectorName(): String {
        // For example, newInstance(true) gives the script that has the back button, and
        // newInstance(false) gives the plain one.
        val hasBackButton = runCatching { arguments?.get(HAS_BACK_BUTTON_ARG) as? Boolean }.getOrNull() ?: false
        return if (hasBackButton) {
            "js/AwardsJSInterfaceWithBackButton.js"
        } else {
            "js/AwardsJSInterface.js"
        }
    }
}
