/*
 * Hosts a WebView that opens the SSO URL from its arguments and forwards what it learns to the
 * ViewModel: HTTP auth requests and load errors through the web view client, the login result
 * through the JavaScript bridge, and credentials typed into the basic-auth form. ViewModel state
 * drives the form, its progress indicator and an error dialog, while one-shot events move focus to
 * the login field and clear WebView cookies.
 */
package com.torleno.islearn.feature_account_impl.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.fragments.BaseAlertDialog
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreui.extensions.dismissOnDestroy
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.webview.decorateUserAgent
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentLoginBySsoInSsoAuthFlowBinding
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LOGIN_BY_SSO_HEADERS
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOInSSOAuthFlowViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOState
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOWebViewClient

/**
 * Login through the portal's SSO page, for portals that sign in only that way: the page's
 * basic-auth prompt, and its result handed over by the page's `ssoLogin` call.
 */
class LoginBySSOInSSOAuthFlowFragment : BaseFragment(R.layout.fragment_login_by_sso_in_sso_auth_flow) {

    companion object {
        /**
         * Argument keys; JS_INTERFACE_NAME is the name under which the page sees the bridge object
         * and calls its ssoLogin method.
         */
        private const val ARGS_SSO_URL = "args:sso_url"
        private const val ARGS_BACK_AVAILABLE = "args:back_available"
        private const val JS_INTERFACE_NAME = "ispringLearnApp"

        /**
         * Both values go into the arguments bundle, so they survive the fragment being recreated
         * by the system.
         */
        fun newInstance(ssoUrl: String, isBackAvailable: Boolean) = LoginBySSOInSSOAuthFlowFragment().apply {
            arguments = bundleOf(ARGS_SSO_URL to ssoUrl, ARGS_BACK_AVAILABLE to isBackAvailable)
        }
    }

    private val mViewModel: LoginBySSOInSSOAuthFlowViewModel by viewModels { ILoginComponent.get().multiViewModelFactory }
    private val mBinding: FragmentLoginBySsoInSsoAuthFlowBinding by viewBindings(FragmentLoginBySsoInSsoAuthFlowBinding::bind)
    private var mErrorDialog: AlertDialog? = null

    /**
     * Empty when the argument is absent; then onViewCreated loads nothing and onCreate passes an
     * empty authority.
     */
    private val ssoUrl: String get() = arguments?.getString(ARGS_SSO_URL).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loads only while the ViewModel has no account URL yet, so a ViewModel kept across
        // recreation is not reloaded; the authority is the host part of the SSO URL, plus any port
        // or user info.
        if (mViewModel.state.value?.accountUrl.isNullOrEmpty()) {
            mViewModel.loadData(Uri.parse(ssoUrl).authority.orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding.toolbar) {
            // The back arrow is added only when the caller allowed it; otherwise the toolbar has
            // no navigation action.
            if (arguments?.getBoolean(ARGS_BACK_AVAILABLE) == true) {
                setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
                setNavigationOnClickListener { mViewModel.back() }
            }
        }
        mBinding.webView.run {
            webViewClient = LoginBySSOWebViewClient(mViewModel::onStartHttpAuth, mViewModel::onWebViewError)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.decorateUserAgent(requireContext())
            // Registered before loadUrl because a JavaScript interface becomes visible to pages
            // only from the next load onward.
            addJavascriptInterface(JSEventHandlerInterface(), JS_INTERFACE_NAME)
            if (ssoUrl.isNotBlank()) loadUrl(ssoUrl, LOGIN_BY_SSO_HEADERS)
        }
        mViewModel.state.viewObserveWith(::render)
        mViewModel.focusOnLoginInputEvent.viewObserveWith {
            hideKeyboard()
            showKeyboard(mBinding.login)
        }
        // Clears every cookie in the app-wide CookieManager, not just those of the SSO site; null
        // means no completion callback.
        mViewModel.clearCookieEvent.viewObserveWith { CookieManager.getInstance().removeAllCookies(null) }
    }

    override fun onDestroyView() {
        mErrorDialog?.dismissOnDestroy()
        super.onDestroyView()
    }

    private fun render(state: LoginBySSOState) = with(mBinding) {
        description.setTextWithTemplate(R.string.login_sso_basic_auth_title) { replaceTo("account", state.accountUrl) }
        basicAuthenticationLayout.isVisible = state.isBasicAuth
        loginButtonProgressBar.isVisible = state.isBasicAuthInProgress
        // While basic auth runs, the label is blanked so the progress bar shows in its place, and
        // the click listener is removed so taps cannot resend credentials.
        if (state.isBasicAuthInProgress) {
            loginButton.text = ""
            loginButton.setOnClickListener(null)
        } else {
            loginButton.setText(R.string.login_button)
            loginButton.setOnClickListener { mViewModel.onLoginByHttpAuth(login.text.toString(), password.text.toString()) }
        }
        // A dialog is created only if none is showing, so repeated renders of the same error do
        // not stack dialogs; it cannot be cancelled, so it closes only through OK, which calls
        // onErrorAccepted.
        if (state.error != null && mErrorDialog?.isShowing != true) {
            mErrorDialog = BaseAlertDialog.Builder(requireContext())
                .setTitle(com.torleno.islearn.coreres.R.string.error)
                .setMessage(ErrorStrings(resources).get(state.error))
                .setPositiveButton(com.torleno.islearn.coreres.R.string.ok) { mViewModel.onErrorAccepted() }
                .create()
                .apply { setCancelable(false); show() }
        }
    }

    inner class JSEventHandlerInterface {
        @JavascriptInterface
        fun ssoLogin(result: String?) {
            // JavaScript interface methods run on a WebView background thread, so the result is
            // posted to the main thread through the root view before it reaches the ViewModel.
            mBinding.root.post { mViewModel.onLoginResult(result) }
        }
    }
}
