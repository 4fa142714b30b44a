/*
 * Shows the portal's greeting card page in a WebView that is created anew for each view. The view
 * starts in a loading state. Once the state has a non-blank url, the page is loaded through
 * jsInjector with the connector script, and the empty layout is hidden when the page completes.
 * The page closes the card by calling close on the object registered under androidNativeInterface,
 * and back does the same. onDestroyView releases the injector and destroys the WebView.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.webview

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.core_ui_kit.databinding.FragmentBaseWebviewBinding
import com.torleno.islearn.coreremote.web.BaseWebViewClient
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardState
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardViewModel
import javax.inject.Inject

/**
 * The portal's own greeting card page; the page closes it through the app's interface.
 */
class WebViewGreetingCardFragment : BaseFragment(CoreUiKitR.layout.fragment_base_webview) {

    @Inject
    lateinit var jsInjector: JsInjector

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    private val mBinding: FragmentBaseWebviewBinding by viewBindings()

    private val mViewModel: GreetingCardViewModel by viewModels { IBirthdaysComponent.get().viewModelFactory }

    /**
     * Set only between onViewCreated and onDestroyView, so that the WebView can be destroyed with
     * its view.
     */
    private var mWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IBirthdaysComponent.get().inject(this)
        setOnBackPressedListener(mViewModel::close)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = WebView(requireContext())
        mWebView = webView
        // Index 0 puts the WebView beneath the binding's other children, so the loading and empty
        // views draw over it until they are hidden.
        mBinding.root.addView(webView, 0)
        mBinding.emptyScreenView.setLoadingState()
        // The client gets the tag and the view model's close action along with the page-complete
        // hook.
        webviewInitializer.init(webView, object : BaseWebViewClient(TAG, mViewModel::close) {
            override fun onPageComplete(url: String) {
                super.onPageComplete(url)
                mBinding.emptyLayout.isVisible = false
            }
        }) {
            // Exposes GreetingCardJSInterface to the page's scripts as the global named by
            // ANDROID_NATIVE_INTERFACE. Only its @JavascriptInterface methods can be called from
            // the page.
            it.addJavascriptInterface(GreetingCardJSInterface(), ANDROID_NATIVE_INTERFACE)
        }
        // A null or blank url loads nothing.
        mViewModel.state.render(GreetingCardState::url) { url ->
            if (!url.isNullOrBlank()) jsInjector.openInjectedHTTPUrl(webView, url, CONNECTOR_NAME)
        }
    }

    override fun onDestroyView() {
        // Runs before super, so the WebView is torn down with its view. Clearing mWebView keeps a
        // destroyed WebView from being used or held.
        jsInjector.release()
        mWebView?.destroy()
        mWebView = null
        super.onDestroyView()
    }

    /**
     * The card page's thanks and close buttons.
     */
    inner class GreetingCardJSInterface {
        @JavascriptInterface
        fun close() {
            // WebView calls interface methods off the main thread, so close is posted to the
            // fragment's view. Once the view is gone, view is null and the call is dropped.
            view?.post { mViewModel.close() }
        }
    }

    private companion object {
        const val TAG = "GreetingCard"
        const val ANDROID_NATIVE_INTERFACE = "androidNativeInterface"
        const val CONNECTOR_NAME = "js/greeting_card_connector.js"
    }
}
