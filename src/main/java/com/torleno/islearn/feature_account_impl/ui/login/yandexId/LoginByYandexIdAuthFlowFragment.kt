/*
 * Hosts a WebView that runs a Yandex ID login page whose URL is passed in the arguments.
 * newInstance stores that URL and an SSO flag, and the flag is handed to getViewModel to obtain
 * the view model. onViewCreated sets up the client and settings, then loads the URL. The client
 * forwards overridden URLs to the view model to start HTTP auth, hides the progress bar when
 * loading finishes, and reports errors. Because the view model is nullable, those calls are
 * skipped when it is absent.
 */
package com.torleno.islearn.feature_account_impl.ui.login.yandexId

import android.os.Bundle
import android.view.View
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.webview.decorateUserAgent
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentLoginByYandexIdBinding
import com.torleno.islearn.feature_account_impl.di.getViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId.LoginByYandexIdViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId.LoginByYandexIdWebViewClient

class LoginByYandexIdAuthFlowFragment : BaseFragment(R.layout.fragment_login_by_yandex_id) {

    private val mBinding: FragmentLoginByYandexIdBinding by LoginByYandexIdAuthFlowBindingLazy(fragment = this)
    private val mViewModel: LoginByYandexIdViewModel? by uiLazy {
        getViewModel(requireArguments().getBoolean(ARGS_SSO_AUTH_FLOW))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()
        // The client and settings must be set before loading, or the first page would load without
        // JavaScript or URL interception.
        mBinding.initWebView()
        mBinding.loadAuthUrl()
    }

    private fun FragmentLoginByYandexIdBinding.initWebView() = webView.run {
        webViewClient = LoginByYandexIdWebViewClient(
            onOverrideUrl = {
                mViewModel?.onStartHttpAuth(url = it)
            },
            onFinishLoading = { mBinding.progressBar.gone() },
            onError = {
                mViewModel?.onError()
            }
        )
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            setSupportMultipleWindows(true)
            setSupportZoom(false)
            // Fixes text zoom at 100 percent, so pages keep their own text size.
            textZoom = TEXT_ZOOM
            decorateUserAgent(context = requireContext())
        }
    }

    /**
     * If the arguments or the URL are missing, nothing is loaded and no error is raised.
     */
    private fun FragmentLoginByYandexIdBinding.loadAuthUrl() = arguments
        ?.getString(ARGS_LOGIN_URL)
        ?.let { loginUrl -> webView.loadUrl(loginUrl) }

    companion object {

        private const val ARGS_SSO_AUTH_FLOW = "SSO_auth_flow"
        private const val ARGS_LOGIN_URL = "login_url"
        private const val TEXT_ZOOM = 100

        fun newInstance(loginUrl: String, isSSOAuthFlow: Boolean) =
            LoginByYandexIdAuthFlowFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_LOGIN_URL, loginUrl)
                    putBoolean(ARGS_SSO_AUTH_FLOW, isSSOAuthFlow)
                }
            }
    }
}
