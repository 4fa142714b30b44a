/*
 * Login screen for one portal driven by LoginViewModel. The form is rendered from its state, and
 * one-shot events set field errors, show snackbars and captcha dialogs, or start OIDC sign-in. A
 * type in the state decides which child screen sits over the form. The SSO and Yandex ID
 * ViewModels report their results back into LoginViewModel, and because children share one tag, at
 * most one is open at a time.
 */
package com.torleno.islearn.feature_account_impl.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.fragments.BaseSnackBar
import com.torleno.islearn.coreui.extensions.hideKeyboard
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.setOnImeActionDoneListener
import com.torleno.islearn.coreui.extensions.showKeyboard
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.fragments.decorators.PortraitOrientationModifier
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_impl.BuildConfig
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentLoginBinding
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.di.getLoginBySSOViewModel
import com.torleno.islearn.feature_account_impl.di.getLoginByYandexIdViewModel
import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings
import com.torleno.islearn.feature_account_impl.presentation.login.LoginEvent
import com.torleno.islearn.feature_account_impl.presentation.login.LoginState
import com.torleno.islearn.feature_account_impl.presentation.login.LoginViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId.LoginByYandexIdEvent
import com.torleno.islearn.feature_account_impl.ui.login.sso.LoginBySSOInClassicAuthFlowFragment
import com.torleno.islearn.feature_account_impl.ui.login.twoFactor.CodeBy2FAConfirmationFragment
import com.torleno.islearn.feature_account_impl.ui.login.twoFactor.CodeFromPhoneConfirmationFragment
import com.torleno.islearn.feature_account_impl.ui.login.yandexId.LoginByYandexIdAuthFlowFragment
import com.torleno.islearn.feature_account_impl.utils.showCaptchaDialog

/**
 * The login screen of one portal. Code, SSO, Yandex ID and password reset screens open over it as
 * child screens; closing them comes back here.
 */
class LoginFragment : BaseFragment(R.layout.fragment_login) {

    /**
     * REQUEST_AUTH ties the OIDC activity start in handleEvent to the check in onActivityResult;
     * CHILD_TAG is shared by every child screen, which is how showChild, closeChild and back find
     * whichever one is open.
     */
    companion object {
        private const val ARGS_SETTINGS = "args:settings"
        private const val REQUEST_AUTH = 0
        private const val CHILD_TAG = "login_child_screen"

        /**
         * Settings travel as a Serializable argument, so LoginSettings has to stay Serializable
         * for the fragment to be recreated.
         */
        fun newInstance(settings: LoginSettings) = LoginFragment().apply {
            arguments = Bundle().apply { putSerializable(ARGS_SETTINGS, settings) }
        }
    }

    override val modifiers = listOf(PortraitOrientationModifier)

    private val mViewModel: LoginViewModel by viewModels { ILoginComponent.get().multiViewModelFactory }
    private val mBinding: FragmentLoginBinding by viewBindings(FragmentLoginBinding::bind)
    /**
     * Created lazily on first access, from the same settings argument that initialises
     * LoginViewModel.
     */
    private val mLoginBySSOViewModel by uiLazy { getLoginBySSOViewModel(settings) }
    private val mLoginByYandexIdViewModel by uiLazy { getLoginByYandexIdViewModel() }
    private var mSnackBar: BaseSnackBar? = null

    /**
     * If the argument is absent or of another type, classic settings with the LOGIN auth type are
     * used instead, so the screen still renders.
     */
    private val settings: LoginSettings
        get() = arguments?.getSerializable(ARGS_SETTINGS) as? LoginSettings ?: LoginSettings.classic("", "", AuthType.LOGIN)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a child screen open, back is sent to onChildScreenClosed rather than back, so the
        // first press deals with the child instead of leaving the login screen.
        setOnBackPressedListener {
            if (childFragmentManager.findFragmentByTag(CHILD_TAG) != null) mViewModel.onChildScreenClosed() else mViewModel.back()
        }
        // Initialises only once per ViewModel: after recreation, the retained ViewModel already
        // holds settings and keeps its state.
        if (mViewModel.CurrentState.settings == null) {
            mViewModel.init(settings)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One snackbar per view, released in onDestroyView so it does not outlive the view it was
        // built with.
        mSnackBar = BaseSnackBar(layoutInflater)
        with(mBinding) {
            toolbar.setNavigationOnClickListener { mViewModel.back() }
            loginDescription.isVisible = BuildConfig.IS_LOGIN_DESCRIPTION_ENABLED
            loginButton.setOnClickListener { onLoginClick() }
            // The keyboard's done action on the password field takes the same path as tapping the
            // login button.
            password.setOnImeActionDoneListener(::onLoginClick)
            tvRecoverPassword.onClick(mViewModel::onRecoverPassword)
            loginByPhoneButtonText.onClick(mViewModel::onSwitchInputType)
            loginBySSOButton.onClick(mViewModel::onLoginBySSO)
            termsOfUseLink.onClick(mViewModel::onOpenTermsOfUse)
        }
        // Outcomes of the SSO and Yandex ID flows are forwarded into LoginViewModel, the ViewModel
        // that drives this screen.
        mLoginBySSOViewModel.loginEvent.viewObserveWith(mViewModel::onSSOLoginResult)
        mLoginByYandexIdViewModel.event.onEachWithViewLifecycle { event ->
            when (event) {
                is LoginByYandexIdEvent.LoginCompleted -> mViewModel.onLoginByYandexIdCompleted(event.resultCode)
                LoginByYandexIdEvent.LoginError -> mViewModel.onYandexIdLoginError()
            }.exhaustive
        }
        with(mViewModel) {
            event.viewObserveWith(this@LoginFragment::handleEvent)
            // The second subscription selects only the type, and its callback reads CurrentState
            // so renderType sees the full state, including the settings each child screen needs.
            state.render({ it }, this@LoginFragment::renderForm)
            state.render({ it.type }) { renderType(CurrentState) }
        }
    }

    override fun onDestroyView() {
        mSnackBar?.dismiss()
        mSnackBar = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the OIDC request is handled, and only when an Intent came back; the result code is
        // not checked here, and a return with no data is ignored.
        if (requestCode == REQUEST_AUTH && data != null) {
            mViewModel.onLoginByOidcResult(data)
        }
    }

    private fun onLoginClick() {
        hideKeyboard()
        with(mBinding) {
            // The input mode held in the ViewModel, not which fields are visible, decides between
            // a phone login and a login-and-password login.
            if (mViewModel.CurrentState.isPhoneInput) {
                mViewModel.onLoginByPhone(phone.text.toString())
            } else {
                mViewModel.onLoginByPassword(login.text.toString(), password.text.toString())
            }
        }
    }

    /**
     * Example: with authType LOGIN_OR_PHONE and phone input on, the login, password and recovery
     * views hide, the phone field shows, and the switch button offers login by password instead.
     * With authType LOGIN the switch is hidden and the login hint is the plain login placeholder;
     * any other type shows the email placeholder.
     */
    private fun renderForm(state: LoginState) = with(mBinding) {
        loginInputLayout.isVisible = !state.isPhoneInput
        passwordInputLayout.isVisible = !state.isPhoneInput
        tvRecoverPassword.isVisible = !state.isPhoneInput
        layInputPhone.isVisible = state.isPhoneInput
        loginByPhoneButtonText.isVisible = state.authType == AuthType.LOGIN_OR_PHONE
        loginByPhoneButtonText.setText(
            if (state.isPhoneInput) R.string.login_by_password_and_login_start_button else R.string.login_by_phone_start_button
        )
        loginInputLayout.setHint(if (state.authType == AuthType.LOGIN) R.string.login_placeholder else R.string.login_email_placeholder)
        otherLoginTypesGroup.isVisible = state.isLoginBySSOAvailable
        termsOfUseLink.isVisible = state.isTermsOfUseLinkVisible
        termsOfUseLink.text = state.termsOfUseLinkText
        loginButtonProgressBar.isVisible = state.isWaiting
        // While waiting, the label is cleared so the progress bar takes its place, and the button
        // is disabled to block repeated submissions.
        loginButton.text = if (state.isWaiting) "" else getString(R.string.login_button)
        loginButton.isEnabled = !state.isWaiting
    }

    private fun renderType(state: LoginState) {
        // Maps the state type to a child screen: LOGIN removes whichever child is open, and every
        // other type adds one.
        when (state.type) {
            LoginState.Type.LOGIN -> closeChild()
            LoginState.Type.CODE_BY_2FA_CONFIRMATION -> showChild(
                R.id.fragmentContainer,
                CodeBy2FAConfirmationFragment.newInstance(state.passwordCodeConfirmationSettings, state.passwordLoginData)
            )
            LoginState.Type.CODE_BY_PHONE_CONFIRMATION -> showChild(
                R.id.fragmentContainer,
                CodeFromPhoneConfirmationFragment.newInstance(state.phoneCodeConfirmationSettings, state.phoneLoginData)
            )
            // SSO opens the Yandex ID flow when the settings are of that kind, and the classic SSO
            // web flow for any other settings.
            LoginState.Type.SINGLE_SIGN_ON -> showChild(
                R.id.fragmentContainer,
                when (val sso = state.ssoSettings) {
                    is SSOSettings.YandexId -> LoginByYandexIdAuthFlowFragment.newInstance(sso.identifierUrl, false)
                    else -> LoginBySSOInClassicAuthFlowFragment.newInstance(state.ssoUrl)
                }
            )
            // Password reset uses its own container and is seeded with the text currently in the
            // login field.
            LoginState.Type.RESET_PASSWORD -> showChild(
                R.id.resetPasswordFragmentContainer,
                mViewModel.getResetPasswordFragment(mBinding.login.text.toString())
            )
        }.exhaustive
    }

    /**
     * At most one child exists: if a tagged child is present the call does nothing, so a new child
     * appears only after closeChild has removed the previous one.
     */
    private fun showChild(@IdRes containerId: Int, fragment: Fragment) {
        if (childFragmentManager.findFragmentByTag(CHILD_TAG) != null) return
        childFragmentManager.commit { add(containerId, fragment, CHILD_TAG) }
    }

    private fun closeChild() {
        // Does nothing when no child is open, so rendering LOGIN again is a no-op.
        val child = childFragmentManager.findFragmentByTag(CHILD_TAG) ?: return
        childFragmentManager.commit { remove(child) }
    }

    private fun handleEvent(event: LoginEvent) {
        // Field errors go on the matching input layout and ShowError goes to the snackbar; the
        // captcha events retry the same login, by password or by phone, with the token the captcha
        // dialog returns.
        when (event) {
            is LoginEvent.LoginError -> {
                mBinding.loginInputLayout.error = event.message
            }
            is LoginEvent.PasswordError -> {
                mBinding.passwordInputLayout.error = event.message
            }
            is LoginEvent.PhoneError -> {
                mBinding.layInputPhone.error = event.message
            }
            is LoginEvent.ShowError -> {
                mSnackBar?.show(event.message, mBinding.root)
            }
            is LoginEvent.ShowCaptchaOnLoginByPass -> showCaptchaDialog(event.siteKey, { token ->
                mViewModel.onLoginByPassword(event.login, event.pass, token)
            })
            is LoginEvent.ShowCaptchaOnLoginByPhone -> showCaptchaDialog(event.siteKey, { token ->
                mViewModel.onLoginByPhone(event.loginData.phone, token)
            })
            is LoginEvent.InitLoginField -> {
                mBinding.login.setText(event.login)
            }
            is LoginEvent.OpenOidcAuth -> {
                // The request code is what lets onActivityResult recognise the OIDC answer.
                startActivityForResult(event.oidcAuthIntent, REQUEST_AUTH)
            }
            is LoginEvent.FocusOnField -> when (event.field) {
                // NONE leaves focus as it is; each other value opens the keyboard on the named
                // field.
                LoginEvent.FocusField.NONE -> Unit
                LoginEvent.FocusField.LOGIN -> showKeyboard(mBinding.login)
                LoginEvent.FocusField.PASSWORD -> showKeyboard(mBinding.password)
                LoginEvent.FocusField.PHONE_NUMBER -> showKeyboard(mBinding.phone)
            }
        }
    }
}
