/*
 * Shows the screen where the user types a two-factor code, passing each edit and submit to
 * CodeConfirmationViewModel and redrawing from its state. Arguments built in newInstance carry the
 * settings, optional login data and an SMS flag. onViewCreated sets up the toolbar, description
 * and input before subscribing, so the renders find their views ready. The view model's state
 * drives the submit button, repeat button, input and error, while one-off events open a captcha
 * dialog whose token goes back to the view model.
 */
package com.torleno.islearn.feature_account_impl.ui.login.twoFactor

import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.databinding.FragmentCodeConfirmationBinding
import com.torleno.islearn.feature_account_impl.di.getViewModel
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.presentation.login.phone.CodeConfirmationViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.phone.PhoneCodeConfirmationEvents
import com.torleno.islearn.feature_account_impl.ui.view.RepeatViewState
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState
import com.torleno.islearn.feature_account_impl.utils.showCaptchaDialog

class CodeFromPhoneConfirmationFragment : BaseFragment(R.layout.fragment_code_confirmation) {

    /**
     * The binding is built lazily from the fragment's view, so it can only be read between
     * onViewCreated and view destruction.
     */
    private val binding: FragmentCodeConfirmationBinding by FragmentViewBindingLazy(this)
    /**
     * Built on first access from the serialized arguments; loginData is null when newInstance
     * received none.
     */
    private val viewModel: CodeConfirmationViewModel by uiLazy {
        val settings = arguments?.getSerializable(ARGS_AUTH_SETTINGS)
        val loginData = arguments?.getSerializable(ARGS_LOGIN_DATA)
        getViewModel(settings, loginData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initDescription()
        initCodeInput()
        subscribeToViewModel()
    }

    private fun initToolbar() {
        val toolbar = view?.findViewById<Toolbar?>(R.id.toolbar)
        // Only phone layouts get a title; other layouts show an empty one.
        toolbar?.title = if (isPhoneLayout()) getString(R.string.authorization_title) else ""
        toolbar?.setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
        // The back arrow goes through the activity's back dispatcher, so any registered back
        // callbacks still run.
        toolbar?.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    private fun initDescription() {
        // A missing flag counts as false, which selects the email description.
        val awaitCodeViaSms = arguments?.getBoolean(ARGS_AWAIT_CODE_VIA_SMS, false) ?: false
        binding.description.text = if (awaitCodeViaSms)
            getString(R.string.two_factor_auth_description_via_sms)
        else
            getString(R.string.two_factor_auth_description_via_email)
    }

    private fun initCodeInput() {
        // Every edit, including clearing the field, is forwarded; null text becomes a null code.
        binding.codeInput.addTextChangedListener(
            afterTextChanged = {
                viewModel.onCodeChanged(it?.toString())
            }
        )
    }

    private fun subscribeToViewModel() {
        // Each render pairs one slice of the state with the method that draws it.
        viewModel.state.apply {
            render(
                { it.submitButtonViewState }, ::updateSubmitButton
            )
            render(
                { it.repeatViewState }, ::updateRepeatButton
            )
            render(
                { it.inputViewState }, ::updateCodeInput
            )
            render(
                { it.errorViewState }, { binding.codeGroup.error = it }
            )
        }
        // Events are one-off actions handled apart from state; here they are only captcha prompts.
        viewModel.event.viewObserveWith(::handleEvent)
    }

    private fun updateSubmitButton(viewState: SubmitButtonViewState) {
        // Every branch sets the progress bar, text, enabled flag and listener, so nothing from the
        // previous state lingers.
        when (viewState) {
            SubmitButtonViewState.Available -> {
                binding.submitProgressBar.isVisible = false
                binding.submitButton.text = getText(R.string.two_factor_auth_code_submit)
                binding.submitButton.isEnabled = true
                // The code is read from the field at click time, not when this state arrived.
                binding.submitButton.setOnClickListener { viewModel.onSubmit(binding.codeInput.text.toString()) }
            }
            SubmitButtonViewState.Wait -> {
                binding.submitProgressBar.isVisible = true
                // The text is cleared so the progress bar shows in its place, and the listener is
                // removed so taps while waiting do nothing.
                binding.submitButton.text = ""
                binding.submitButton.isEnabled = true
                binding.submitButton.setOnClickListener(null)
            }
            SubmitButtonViewState.Locked -> {
                binding.submitProgressBar.isVisible = false
                binding.submitButton.text = getText(R.string.two_factor_auth_code_submit)
                binding.submitButton.isEnabled = false
                binding.submitButton.setOnClickListener(null)
            }
        }
    }

    private fun updateRepeatButton(viewState: RepeatViewState) {
        binding.repeatButton.apply {
            when (viewState) {
                RepeatViewState.Hidden -> {
                    isVisible = false
                    setOnClickListener(null)
                }
                RepeatViewState.Wait -> {
                    isVisible = true
                    text = getString(com.torleno.islearn.coreres.R.string.please_wait)
                    setTextColor(color(com.torleno.islearn.coreui.R.color.Page_Hyperlink2))
                    setOnClickListener(null)
                }
                is RepeatViewState.RemainingSeconds -> {
                    isVisible = true
                    // The "seconds" placeholder is filled with the count; for example, 30 gives
                    // the timer text showing 30.
                    setTextWithTemplate(R.string.two_factor_auth_code_timer) {
                        replaceToNumber("seconds", viewState.seconds)
                    }
                    setTextColor(color(com.torleno.islearn.coreui.R.color.Page_Hyperlink2))
                    setOnClickListener(null)
                }
                is RepeatViewState.CanRepeat -> {
                    isVisible = true
                    SpannableString(getText(R.string.two_factor_auth_code_repeat_title)).apply {
                        // The underline spans the whole string, from 0 to its length, so it reads
                        // as a link.
                        setSpan(UnderlineSpan(), 0, length, 0)
                    }.let {
                        text = it
                    }
                    // Only this state uses Page_Hyperlink and a click listener; the waiting states
                    // use Page_Hyperlink2 and no listener.
                    setTextColor(color(com.torleno.islearn.coreui.R.color.Page_Hyperlink))
                    setOnClickListener { viewModel.onRepeat() }
                }
            }.exhaustive
        }
    }

    private fun updateCodeInput(isEnabled: Boolean) {
        binding.codeInput.apply {
            isFocusable = isEnabled
            isFocusableInTouchMode = isEnabled
            // TYPE_NULL keeps the soft keyboard from opening while input is disabled; when
            // enabled, the field gets a numeric keyboard.
            inputType = if (isEnabled) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
            isClickable = isEnabled
        }
    }

    private fun handleEvent(event: PhoneCodeConfirmationEvents) {
        when (event) {
            is PhoneCodeConfirmationEvents.ShowCaptchaBeforeSubmitCode -> {
                // The token is sent with the code stored in the event, not whatever the field
                // holds when the dialog closes.
                showCaptchaDialog(
                    event.siteKey,
                    { token -> viewModel.onSubmit(event.code, token) }
                )
            }
            is PhoneCodeConfirmationEvents.ShowCaptchaBeforeRequestCode -> {
                // The dialog's result goes straight to onRepeat, which requests the code again.
                showCaptchaDialog(
                    event.siteKey,
                    viewModel::onRepeat
                )
            }
        }
    }

    companion object {
        private const val ARGS_AUTH_SETTINGS = "arg:auth_settings"
        private const val ARGS_LOGIN_DATA = "arg:login_data"
        private const val ARGS_AWAIT_CODE_VIA_SMS = "arg:await_code_via_sms"

        fun newInstance(
            authSettings: CodeConfirmationSettings,
            loginData: PhoneLoginData? = null
        ): CodeFromPhoneConfirmationFragment {
            return CodeFromPhoneConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_AUTH_SETTINGS, authSettings)
                    putSerializable(ARGS_LOGIN_DATA, loginData)
                    // The SMS flag is stored apart from the settings so initDescription can read a
                    // plain boolean without deserializing them.
                    putBoolean(ARGS_AWAIT_CODE_VIA_SMS, authSettings.awaitCodeViaSMS)
                }
            }
        }
    }
}
