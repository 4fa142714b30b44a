/*
 * Shows an SSO login page in a WebView, with a native login/password form for HTTP basic
 * authentication. When the view is created, the WebView is set up, given a JavaScript bridge, and
 * loaded with the login URL from the arguments plus the SSO headers. After that, the fragment
 * observes the view model's state and redraws the screen. The WebView client passes HTTP auth
 * challenges to the view model, and the login button sends the typed credentials there. The page
 * script reports its result through the bridge, which forwards it only while the current page has
 * the login URL's origin.
 */
package com.torleno.islearn.feature_account_impl.ui.fragments

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.android.material.textfield.TextInputEditText
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.di.getViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LOGIN_BY_SSO_HEADERS
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOState
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOWebViewClient

class LoginBySSOInClassicAuthFlowFragment : BaseFragment() {

    companion object {
        private const val ARGS_LOGIN_URL = "args:login_url"

        private const val TEXT_ZOOM = 100

        /**
         * The URL is stored only in the arguments, where the view model lookup, loadAuthUrl and
         * isLoginOrigin all read it again.
         */
        fun newInstance(loginUrl: String) = LoginBySSOInClassicAuthFlowFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_LOGIN_URL, loginUrl)
            }
        }
    }

    override val layoutRes = R.layout.fragment_login_by_sso

    /**
     * A missing URL argument reaches the view model as an empty string rather than null.
     */
    private val mViewModel: LoginBySSOViewModel? by uiLazy {
        getViewModel(arguments?.getString(ARGS_LOGIN_URL) ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client and settings are applied before loadAuthUrl so that they already hold for the
        // first page load.
        initWebView()
        loadAuthUrl()
        mViewModel?.state?.viewObserveWith(::render)
        mViewModel?.focusOnLoginInputEvent?.viewObserveWith {
            hideKeyboard()
            showKeyboard(requireView().findViewById<TextInputEditText>(R.id.login))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        requireView().findViewById<WebView>(R.id.webView).apply {
            // Each auth challenge's handler, which may be null, is passed straight to the view
            // model.
            webViewClient = LoginBySSOWebViewClient(
                onStartHttpAuth = { httpAuthHandler: HttpAuthHandler? ->
                    mViewModel?.onStartHttpAuth(httpAuthHandler)
                }
            )
        }

        requireView().findViewById<WebView>(R.id.webView).settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            setSupportMultipleWindows(true)
            setSupportZoom(false)
            // Text zoom is a percentage, so 100 keeps page text at its normal size.
            textZoom = TEXT_ZOOM
        }
    }

    private fun loadAuthUrl() {
        // Without a URL argument, no bridge is added and nothing is loaded.
        arguments?.getString(ARGS_LOGIN_URL)
            ?.let { loginUrl ->
                requireView().findViewById<WebView>(R.id.webView).addJavascriptInterface(
                    JSEventHandlerInterface(), "ispringLearnApp"
                )
                requireView().findViewById<WebView>(R.id.webView).loadUrl(loginUrl, LOGIN_BY_SSO_HEADERS)
            }
    }

    /**
     * Every state change rebuilds the whole screen, so the toolbar and button listeners are set
     * again on each call.
     */
    private fun render(state: LoginBySSOState) {
        requireView().findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        requireView().findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            hideKeyboard()
            activity?.onBackPressed()
        }

        // The template's "account" placeholder is replaced with the state's account URL.
        requireView().findViewById<TextView>(R.id.description).setTextWithTemplate(R.string.login_sso_basic_auth_title) {
            replaceTo("account", state.accountUrl)
        }

        requireView().findViewById<FrameLayout>(R.id.basicAuthenticationLayout).visibility = if (state.isBasicAuth) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Progress bar
        requireView().findViewById<ProgressBar>(R.id.loginButtonProgressBar).visibility = if (state.isBasicAuthInProgress) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // While basic auth is in progress, the button has no text and no listener, so tapping it
        // again sends nothing.
        if (state.isBasicAuthInProgress) {
            // Clear text
            requireView().findViewById<Button>(R.id.loginButton).text = ""
            // Drop click listener
            requireView().findViewById<Button>(R.id.loginButton).setOnClickListener(null)
        } else {
            // Set text
            requireView().findViewById<Button>(R.id.loginButton).setText(R.string.login_button)
            // Subscribe button
            requireView().findViewById<Button>(R.id.loginButton).setOnClickListener {
                // Both fields are read when the button is tapped, not when the listener is set.
                mViewModel?.onLoginByHttpAuth(
                    login = requireView().findViewById<TextInputEditText>(R.id.login).text.toString(),
                    password = requireView().findViewById<TextInputEditText>(R.id.password).text.toString()
                )
            }
        }
    }

    private fun isLoginOrigin(url: String?): Boolean {
        val loginUri = arguments?.getString(ARGS_LOGIN_URL)?.let(Uri::parse) ?: return false
        val pageUri = url?.let(Uri::parse) ?: return false
        return pageUri.host != null &&
            pageUri.scheme.equals(loginUri.scheme, ignoreCase = true) &&
            pageUri.host.equals(loginUri.host, ignoreCase = true) &&
            pageUri.port == loginUri.port
    }

    /**
     * The class is inner so it can reach the fragment's view, arguments and view model.
     */
    inner class JSEventHandlerInterface {
        @JavascriptInterface
        fun ssoLogin(result: String?) {
            // After the view is destroyed, the result is dropped.
            val webView = view?.findViewById<WebView>(R.id.webView) ?: return
            webView.post {
                if (isLoginOrigin(webView.url)) {
                    mViewModel?.onLoginResult(result)
                }
            }
        }
    }
}
