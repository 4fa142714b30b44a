/*
 * Hosts a test's web page in a WebView taken from WebViewStorage under a key made from the player
 * view model's class, rather than one created here. onCreate injects the dependencies and starts
 * the view model with the test id from the arguments, but only while the view model has no id yet.
 * onViewCreated sets up the WebView with a client and a JavaScript bridge, then renders the screen
 * type and loads the state's URL through jsInjector. onStart and onStop attach the WebView to the
 * layout and detach it again. Both the page's back call and the system back go to the view model's
 * onBack.
 */
package com.torleno.islearn.feature_remark.ui.player

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.core_ui_kit.databinding.FragmentBaseWebviewBinding
import com.torleno.islearn.coreremote.web.BaseWebViewClient
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setSimpleEdgeToEdge
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_remark.di.IRemarkComponent
import com.torleno.islearn.feature_remark.domain.models.TestId
import com.torleno.islearn.feature_remark.presentation.player.PlayerState
import com.torleno.islearn.feature_remark.presentation.player.RemarkTestPlayerViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The portal's page of a test; leaving it updates the test count and has the list reload.
 */
class RemarkTestPlayerFragment : BaseFragment(CoreUiKitR.layout.fragment_base_webview) {

    private val mBinding: FragmentBaseWebviewBinding by viewBindings()

    /**
     * Fetched from the storage on every access with the same key, so each use in this fragment
     * asks WebViewStorage again.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(RemarkTestPlayerViewModel::class.toString(), requireContext())

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var jsInjector: JsInjector

    private val mViewModel: RemarkTestPlayerViewModel by viewModels { IRemarkComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IRemarkComponent.get().inject(this)
        setOnBackPressedListener(mViewModel::onBack)
        // The view model survives configuration changes, so an empty id means it has not been
        // started yet. A missing argument passes an empty id.
        if (mViewModel.CurrentState.id.value.isEmpty()) {
            mViewModel.init(TestId(requireArguments().getString(TEST_ID_ARG).orEmpty()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSimpleEdgeToEdge()
        // Every completed page load tells the view model. reload is handed to the base client as
        // its callback.
        val client = object : BaseWebViewClient("remark_test", ::reload) {
            override fun onPageComplete(url: String) {
                super.onPageComplete(url)
                mViewModel.onLoad()
            }
        }
        // needClearCookie is true only when there is no saved state, that is, on a first creation
        // and not on a re-creation.
        webviewInitializer.init(mWebView, client, needClearCookie = savedInstanceState == null) {
            // The page reaches RemarkJSInterface under the name androidNativeInterface.
            it.addJavascriptInterface(RemarkJSInterface(), ANDROID_NATIVE_INTERFACE)
        }
        mViewModel.state.render(PlayerState::screenType, ::renderScreenType)
        mViewModel.state.render(PlayerState::url) { url ->
            if (!url.isNullOrBlank() && mWebView.url == null) {
                jsInjector.openInjectedHTTPUrl(mWebView, url, CONNECTOR_NAME)
            }
        }
    }

    override fun onStart() {
        // The stored WebView may still hang in a screen of the same kind that was not stopped.
        (mWebView.parent as? ViewGroup)?.removeView(mWebView)
        // Index 0 places the WebView before the root's other children, so it is drawn beneath
        // them, including the empty layout.
        mBinding.root.addView(mWebView, 0)
        super.onStart()
    }

    override fun onStop() {
        // Detaching on stop frees the WebView to be added to another screen that uses the same
        // storage key.
        mBinding.root.removeView(mWebView)
        super.onStop()
    }

    override fun onDestroyView() {
        // jsInjector is tied to the view's lifetime: the loads in onViewCreated and in reload use
        // it, and it is released before the view goes.
        jsInjector.release()
        super.onDestroyView()
    }

    private fun reload() {
        // Reopens the URL the state holds now, if any, with the same connector script as the first
        // load.
        mViewModel.CurrentState.url?.let { jsInjector.openInjectedHTTPUrl(mWebView, it, CONNECTOR_NAME) }
    }

    private fun renderScreenType(type: PlayerState.ScreenType) {
        val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
        // isInvisible hides the WebView but keeps its size in the layout. The empty layout shows
        // for every type except CONTENT.
        mWebView.isInvisible = type != PlayerState.ScreenType.CONTENT
        mBinding.emptyLayout.isVisible = type != PlayerState.ScreenType.CONTENT
        when (type) {
            PlayerState.ScreenType.LOADING -> mBinding.emptyScreenView.setLoadingState()
            // Both error screens retry through the view model's refresh.
            PlayerState.ScreenType.SERVER_ERROR -> mBinding.emptyScreenView.setServerErrorState(isImageEnabled, mViewModel::refresh)
            PlayerState.ScreenType.NO_INTERNET -> mBinding.emptyScreenView.setNoInternetState(isImageEnabled, mViewModel::refresh)
            PlayerState.ScreenType.CONTENT -> Unit
        }
    }

    /**
     * What the test's page calls when the user closes it; calls arrive off the main thread.
     */
    inner class RemarkJSInterface {
        @JavascriptInterface
        fun back() {
            // Launching in lifecycleScope moves onBack onto the main dispatcher, and the launched
            // job is dropped once the fragment is destroyed.
            lifecycleScope.launch { mViewModel.onBack() }
        }
    }

    companion object {
        private const val TEST_ID_ARG = "TEST_ID_ARG"
        private const val ANDROID_NATIVE_INTERFACE = "androidNativeInterface"
        private const val CONNECTOR_NAME = "js/remark_connector.js"

        /**
         * Only the string value goes into the arguments; onCreate wraps it back into a TestId.
         */
        fun newInstance(id: TestId) = RemarkTestPlayerFragment().apply {
            arguments = Bundle().apply { putString(TEST_ID_ARG, id.value) }
        }
    }
}
