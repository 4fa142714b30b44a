/*
 * Shows the login step where the user types a two-factor confirmation code. newInstance packs the
 * confirmation settings, the password login data and an SMS flag into the arguments, and the view
 * model is built from the first two. onViewCreated sets up the toolbar and description, then
 * forwards every edit of the code field to the view model. It renders four parts of the view
 * model's state onto the submit button, the resend link, the input field and the error text.
 * Events from the view model open a captcha dialog whose token goes back to the view model to
 * retry either the submit or the resend.
 */
package com.torleno.islearn.feature_account_impl.ui.login.twoFactor

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.coreres.R as coreResR
import com.torleno.islearn.coreui.R as coreUiR
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.setTextColorRes
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentCodeConfirmationBinding
import com.torleno.islearn.feature_account_impl.di.getViewModel
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.presentation.login.twoFactor.TwoFactorCodeConfirmationEvents
import com.torleno.islearn.feature_account_impl.presentation.login.twoFactor.TwoFactorCodeConfirmationState
import com.torleno.islearn.feature_account_impl.ui.view.RepeatViewState
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState
import com.torleno.islearn.feature_account_impl.utils.showCaptchaDialog
import java.io.Serializable

class CodeBy2FAConfirmationFragment : BaseFragment(R.layout.fragment_code_confirmation) {

    private val mBinding by viewBindings(FragmentCodeConfirmationBinding::bind)

    /**
     * Built on first access, which is in subscribeToViewModel during onViewCreated, so the
     * arguments must already be set. If a key is absent, or the fragment has no arguments, null is
     * passed to getViewModel for that value.
     */
    private val mViewModel by uiLazy {
        val settings: Serializable? = arguments?.getSerializable(ARGS_AUTH_SETTINGS)
        val autoLoginData: Serializable? = arguments?.getSerializable(ARGS_LOGIN_DATA)
        getViewModel(settings, autoLoginData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initDescription()
        initCodeInput()
        subscribeToViewModel()
    }

    private fun initToolbar() {
        with(mBinding.toolbar) {
            // The title appears only on phone layouts. On other layouts it is set to an empty
            // string rather than left at the layout's value.
            title = if (context.isPhoneLayout()) {
                getString(R.string.authorization_title)
            } else ""
            setNavigationIcon(coreUiR.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener {
                // Back goes through the activity's dispatcher so that any registered back
                // callbacks run. If the fragment is detached, activity is null and the tap does
                // nothing.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

    }

    private fun initDescription() {
        // Falls back to the email description both when the flag is missing and when there are no
        // arguments at all.
        val awaitViaSms = arguments?.getBoolean(ARGS_AWAIT_CODE_VIA_SMS, false) ?: false
        mBinding.description.text = if (awaitViaSms) {
            getString(R.string.two_factor_auth_description_via_sms)
        } else {
            getString(R.string.two_factor_auth_description_via_email)
        }
    }

    private fun initCodeInput() {
        mBinding.codeInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Sends the whole current text after every change, including when the field becomes
            // empty. A null Editable is passed on as null.
            override fun afterTextChanged(s: Editable?) {
                mViewModel.onCodeChanged(s?.toString())
            }

        })
    }

    private fun subscribeToViewModel() {
        val stateLiveData = mViewModel.state
        stateLiveData.render(TwoFactorCodeConfirmationState::submitButtonViewState, this::updateSubmitButton)
        stateLiveData.render(TwoFactorCodeConfirmationState::repeatViewState, this::updateRepeatButton)
        stateLiveData.render(TwoFactorCodeConfirmationState::inputViewState, this::updateCodeInput)
        // The error value is applied to the code group as is, so a null value from the state
        // clears any shown error.
        stateLiveData.render(TwoFactorCodeConfirmationState::errorViewState) { mBinding.codeGroup.error = it }

        mViewModel.event.viewObserveWith(this::handleEvent)
    }

    private fun updateSubmitButton(viewState: SubmitButtonViewState) {
        when (viewState) {
            // On click, the code is read from the field at that moment, not taken from the last
            // value passed to onCodeChanged.
            SubmitButtonViewState.Available -> {
                mBinding.submitProgressBar.visibility = View.GONE
                mBinding.submitButton.text = getText(R.string.two_factor_auth_code_submit)
                mBinding.submitButton.isEnabled = true
                mBinding.submitButton.setOnClickListener {
                    mViewModel.onSubmit(mBinding.codeInput.text.toString())
                }
            }
            // In Wait the button stays enabled but has blank text and no listener, so the progress
            // bar fills its place and taps do nothing.
            SubmitButtonViewState.Wait -> {
                mBinding.submitProgressBar.isVisible = true
                mBinding.submitButton.text = ""
                mBinding.submitButton.isEnabled = true
                mBinding.submitButton.setOnClickListener(null)
            }
            // Locked shows the normal label but disables the button, and removes the listener as
            // well.
            SubmitButtonViewState.Locked -> {
                mBinding.submitProgressBar.isVisible = false
                mBinding.submitButton.text = getText(R.string.two_factor_auth_code_submit)
                mBinding.submitButton.isEnabled = false
                mBinding.submitButton.setOnClickListener(null)
            }
        }.exhaustive
    }

    private fun updateRepeatButton(viewState: RepeatViewState) {
        when (viewState) {
            RepeatViewState.Hidden -> {
                with(mBinding.repeatButton) {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            }
            RepeatViewState.Wait -> {
                with(mBinding.repeatButton) {
                    visibility = View.VISIBLE
                    text = getString(coreResR.string.please_wait)
                    setTextColorRes(coreUiR.color.Page_Hyperlink2)
                    setOnClickListener(null)
                }
            }
            is RepeatViewState.RemainingSeconds -> {
                with(mBinding.repeatButton) {
                    visibility = View.VISIBLE
                    // The "seconds" placeholder in the timer string is replaced with the count, so
                    // RemainingSeconds(30) shows the template filled with 30. The link colour
                    // stays the muted Page_Hyperlink2.
                    setTextWithTemplate(R.string.two_factor_auth_code_timer) {
                        replaceToNumber("seconds", viewState.seconds)
                    }
                    setTextColorRes(coreUiR.color.Page_Hyperlink2)
                    setOnClickListener(null)
                }
            }
            is RepeatViewState.CanRepeat -> {
                with(mBinding.repeatButton) {
                    visibility = View.VISIBLE
                    // The underline spans from 0 to length, covering the whole title. CanRepeat is
                    // the only repeat state that uses Page_Hyperlink and has a click listener.
                    text = SpannableString(getText(R.string.two_factor_auth_code_repeat_title)).apply {
                        setSpan(UnderlineSpan(), 0, length, 0)
                    }
                    setTextColorRes(coreUiR.color.Page_Hyperlink)
                    setOnClickListener { mViewModel.onRepeat() }
                }
            }
        }.exhaustive
    }

    /**
     * Disabling removes focus in both touch and non-touch modes and sets TYPE_NULL, so the
     * keyboard is not offered for the field. Any text already entered is kept.
     */
    private fun updateCodeInput(isEnabled: Boolean) {
        with(mBinding.codeInput) {
            isFocusable = isEnabled
            isFocusableInTouchMode = isEnabled
            inputType = if (isEnabled) {
                InputType.TYPE_CLASS_NUMBER
            } else {
                InputType.TYPE_NULL
            }
            isClickable = isEnabled
        }
    }

    private fun handleEvent(event: TwoFactorCodeConfirmationEvents) {
        when (event) {
            is TwoFactorCodeConfirmationEvents.ShowCaptchaBeforeSubmit -> {
                // The token is submitted with the code carried by the event, not with the field's
                // current text, which may have changed since.
                showCaptchaDialog(event.siteKey, { token ->
                    mViewModel.onSubmit(event.code, token)
                })
            }
            is TwoFactorCodeConfirmationEvents.ShowCaptchaBeforeResend -> {
                // Resends through onRepeat with the captcha token, using the same entry point that
                // the CanRepeat link calls without a token.
                showCaptchaDialog(event.siteKey, mViewModel::onRepeat)
            }
        }
    }

    companion object {

        /**
         * These argument keys are written only by newInstance and read in mViewModel and
         * initDescription, so the names must stay in sync.
         */
        private const val ARGS_AUTH_SETTINGS = "arg:auth_settings"
        private const val ARGS_LOGIN_DATA = "arg:login_data"

        private const val ARGS_AWAIT_CODE_VIA_SMS = "arg:await_code_via_sms"

        fun newInstance(
            authSettings: CodeConfirmationSettings,
            loginData: PasswordLoginData
        ): CodeBy2FAConfirmationFragment {
            return CodeBy2FAConfirmationFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(ARGS_AUTH_SETTINGS, authSettings)
                    putSerializable(ARGS_LOGIN_DATA, loginData)
                    // The SMS flag is copied out of the settings so initDescription can choose its
                    // text from the arguments, without the view model.
                    putBoolean(ARGS_AWAIT_CODE_VIA_SMS, authSettings.awaitCodeViaSMS)
                }
            }
        }

    }

}
