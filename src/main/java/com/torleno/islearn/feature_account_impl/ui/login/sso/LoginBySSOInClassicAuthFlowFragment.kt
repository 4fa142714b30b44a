/*
 * Runs SSO sign-in inside a WebView and shows a manual login form when the page asks for basic
 * HTTP authentication. When the view is created, the fragment configures the WebView, attaches a
 * JavaScript bridge, loads the login URL taken from its arguments, and then starts rendering view
 * model state. The binding comes from FragmentBindingLazy and is dropped when the view is
 * destroyed. The view model is nullable, and every call to it uses a safe call, so a missing view
 * model makes those actions no-ops.
 */
package com.torleno.islearn.feature_account_impl.ui.login.sso

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.webview.decorateUserAgent
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentLoginBySsoBinding
import com.torleno.islearn.feature_account_impl.di.getViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LOGIN_BY_SSO_HEADERS
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOState
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOWebViewClient

/**
 * Экран входа через SSO в WebView (classic auth flow).
 *
 * - HTTP-авторизация WebView передаётся в [LoginBySSOViewModel.onStartHttpAuth].
 * - результат входа приходит из js-метода `ssoLogin` и передаётся в [LoginBySSOViewModel.onLoginResult].
 * - ручной вход при BASIC-авторизации ([LoginBySSOState.isBasicAuth]).
 * - индикация процесса входа ([LoginBySSOState.isBasicAuthInProgress]).
 */
class LoginBySSOInClassicAuthFlowFragment : BaseFragment(R.layout.fragment_login_by_sso) {

    companion object {
        /**
         * The same key is written by newInstance and read by both mViewModel and loadAuthUrl.
         */
        private const val ARGS_LOGIN_URL = "args:login_url"
        /**
         * A text zoom of 100 percent keeps the page text at its own size whatever the system font
         * scale is.
         */
        private const val TEXT_ZOOM = 100

        /**
         * Создание экрана с адресом страницы входа.
         */
        fun newInstance(loginUrl: String) = LoginBySSOInClassicAuthFlowFragment().apply {
            arguments = bundleOf(ARGS_LOGIN_URL to loginUrl)
        }
    }

    /**
     * Кэширование биндинга в виде [Lazy]-делегата.
     */
    private val mBinding: FragmentLoginBySsoBinding by FragmentBindingLazy(this)

    private val mViewModel: LoginBySSOViewModel? by uiLazy {
        // A missing argument gives an empty URL rather than null.
        val loginUrl = arguments?.getString(ARGS_LOGIN_URL).orEmpty()
        getViewModel(loginUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client and settings are set before loadAuthUrl so that they apply to the very first
        // page load.
        initWebView()
        loadAuthUrl()
        mViewModel?.state?.viewObserveWith(::render)
        // The event handler hides and then reshows the keyboard with the login field as its
        // target, which moves focus to that field.
        mViewModel?.focusOnLoginInputEvent?.let { focusOnLoginInputEvent ->
            focusOnLoginInputEvent.viewObserveWith {
                hideKeyboard()
                showKeyboard(mBinding.login)
            }
        }
    }

    /**
     * Конфигурация WebView.
     */
    private fun initWebView() {
        val binding = mBinding
        binding.webView.run {
            // The client passes each HTTP authentication request to the view model, which may then
            // switch the state to the basic-auth form.
            webViewClient = LoginBySSOWebViewClient(
                { handler -> mViewModel?.onStartHttpAuth(handler) }
            )
            settings.run {
                /* Поддержка js на странице логина,
                 * необходимо для работы метода [JSEventHandlerInterface.ssoLogin]*/
                javaScriptEnabled = true

                // Together with multiple-window support, this lets the page's scripts open
                // windows.
                javaScriptCanOpenWindowsAutomatically = true

                domStorageEnabled = true

                setSupportMultipleWindows(true)

                setSupportZoom(false)
                textZoom = TEXT_ZOOM

                decorateUserAgent(requireContext())
            }
        }
    }

    /**
     * Загрузка страницы входа по адресу из аргументов, если он передан.
     */
    private fun loadAuthUrl() {
        val binding = mBinding
        // Without a URL argument, neither the bridge nor a page load is set up, and the WebView
        // stays empty.
        arguments?.getString(ARGS_LOGIN_URL)?.let { loginUrl ->
            /*
             * js-интерфейс, через который страница входа сообщает результат входа
             * (см. [JSEventHandlerInterface.ssoLogin]).*/
            val jsInterface = JSEventHandlerInterface()
            // The page's script reaches the bridge by this name, so changing it breaks delivery of
            // the result.
            binding.webView.addJavascriptInterface(jsInterface, "ispringLearnApp")

            // Загрузка страницы входа.
            binding.webView.loadUrl(loginUrl, LOGIN_BY_SSO_HEADERS)
        }
    }

    /** Отображение основных элементов экрана. */
    private fun render(state: LoginBySSOState) {
        val binding = mBinding
        // The toolbar is configured again on each emitted state. Its back action hides the
        // keyboard before navigating.
        with(binding.toolbar) {
            setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener {
                this@LoginBySSOInClassicAuthFlowFragment.hideKeyboard()
                mViewModel?.back()
            }
        }

        // Доменное имя аккаунта платформы.
        binding.description.setTextWithTemplate(R.string.login_sso_basic_auth_title) {
            // The "account" placeholder in the string template is replaced with the account URL
            // from the state.
            replaceTo("account", state.accountUrl)
        }

        binding.basicAuthenticationLayout.isVisible = state.isBasicAuth
        binding.loginButtonProgressBar.isVisible = state.isBasicAuthInProgress
        // While a login is in progress, the button loses its text and its click listener. This
        // makes room for the progress bar and keeps credentials from being submitted twice.
        if (state.isBasicAuthInProgress) {
            binding.loginButton.text = ""
            binding.loginButton.setOnClickListener(null)
        } else {
            binding.loginButton.setText(R.string.login_button)
            binding.loginButton.setOnClickListener {
                // The login and password are read when the button is clicked, not when the state
                // is rendered.
                mViewModel?.onLoginByHttpAuth(
                    binding.login.text.toString(),
                    binding.password.text.toString()
                )
            }
        }
    }

    /**
     * js-интерфейс, подключаемый к WebView страницы входа.
     */
    @Suppress("UNUSED")
    inner class JSEventHandlerInterface {

        /**
         * Вызывается из js-кода страницы входа.
         *
         * @param result данные о результате входа.
         */
        @JavascriptInterface
        @Suppress("unused")
        fun ssoLogin(result: String?) {
            // JavascriptInterface methods run on a WebView background thread, not the main thread.
            // The result is passed on exactly as received, including null.
            mViewModel?.onLoginResult(result)
        }
    }
}
