/*
 * Shows a screen where the user enters a two-factor login code, and forwards what they type and
 * tap to CodeConfirmationViewModel. newInstance packs the confirmation settings, the password
 * login data and an SMS flag into the arguments Bundle, and the lazy viewModel is built from those
 * same serialized arguments. onViewCreated sets up the toolbar, description and input, then
 * subscribes to four view-model streams. Each stream drives one widget: the submit button, the
 * repeat-code label, the input's enabled state and the error text on the input layout. User
 * actions go back to the view model only through onCodeChanged, onSubmit and onRepeat.
 */
package com.torleno.islearn.feature_account_impl.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.di.getViewModel
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.presentation.login.twoFactor.CodeConfirmationViewModel
import com.torleno.islearn.feature_account_impl.ui.view.RepeatViewState
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState

internal class CodeBy2FAConfirmationFragment : BaseFragment() {
    override val layoutRes = R.layout.fragment_code_confirmation

    /**
     * The view model is built on first access, which is in subscribeToViewModel during
     * onViewCreated, so the arguments set by newInstance must already be present by then.
     */
    private val viewModel: CodeConfirmationViewModel by lazy {
        getViewModel(
            arguments?.getSerializable(ARG_AUTH_SETTINGS),
            arguments?.getSerializable(ARG_LOGIN_DATA)
        )
    }

    /**
     * Order matters only in that the views are looked up through requireView(), which is available
     * once onViewCreated runs; subscription comes last so every widget is configured before the
     * first state arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initDescription()
        initCodeInput()
        subscribeToViewModel()
    }

    private fun initToolbar() {
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar)

        // The title is shown only on phone layouts and is set to an empty string otherwise.
        toolbar?.title = if (isPhoneLayout) getString(R.string.authorization_title) else ""
        toolbar?.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initDescription() {
        // If there are no arguments or the flag is missing, the value falls back to false, so the
        // email wording is shown.
        val awaitCodeViaSms = arguments?.getBoolean(ARG_AWAIT_CODE_VIA_SMS, false) ?: false

        val descriptionTextView = requireView().findViewById<TextView>(R.id.description)
        descriptionTextView.text = if (awaitCodeViaSms) {
            getString(R.string.two_factor_auth_description_via_sms)
        } else {
            getString(R.string.two_factor_auth_description_via_email)
        }
    }

    private fun initCodeInput() {
        requireView().findViewById<TextInputEditText>(R.id.codeInput).addTextChangedListener(
            object : TextWatcher {
                // Every edit forwards the whole current text, not the change; a null Editable is
                // passed on as null.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onCodeChanged(s?.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

            })
    }

    private fun subscribeToViewModel() {
        viewObserveWith(viewModel.submitButtonViewState) {
            updateSubmitButton(it)
        }
        viewObserveWith(viewModel.repeatViewState) {
            updateRepeatButton(it)
        }
        viewObserveWith(viewModel.inputViewState) {
            updateCodeInput(enabled = it)
        }
        // Each value from errorViewState is passed straight to setError on the codeGroup layout,
        // so the view model controls both showing and clearing the message.
        viewObserveWith(viewModel.errorViewState, requireView().findViewById<TextInputLayout>(R.id.codeGroup)::setError)
    }

    /**
     * Only the Available state attaches a submit listener; Wait and Locked both remove it, so taps
     * do nothing while a request runs or the button is locked.
     */
    private fun updateSubmitButton(viewState: SubmitButtonViewState) {
        when (viewState) {
            SubmitButtonViewState.Available -> {
                requireView().findViewById<ProgressBar>(R.id.submitProgressBar).gone()
                requireView().findViewById<Button>(R.id.submitButton).text = getText(R.string.two_factor_auth_code_submit)
                // If the fragment has no context, `return` leaves the whole method, so the click
                // listener below is never attached in that case.
                requireView().findViewById<Button>(R.id.submitButton).background = ContextCompat.getDrawable(context ?: return, R.drawable.background_action_button_active)
                requireView().findViewById<Button>(R.id.submitButton).setOnClickListener {
                    // The code is read from the field at the moment of the tap rather than from
                    // the last value sent to onCodeChanged.
                    viewModel.onSubmit(requireView().findViewById<TextInputEditText>(R.id.codeInput).text.toString())
                }
            }
            SubmitButtonViewState.Wait -> {
                requireView().findViewById<ProgressBar>(R.id.submitProgressBar).visible()
                // The label is emptied so the progress bar made visible above is the only thing
                // shown on the button.
                requireView().findViewById<Button>(R.id.submitButton).text = ""
                requireView().findViewById<Button>(R.id.submitButton).background = ContextCompat.getDrawable(context ?: return, R.drawable.background_action_button_active)
                requireView().findViewById<Button>(R.id.submitButton).setOnClickListener(null)
            }
            SubmitButtonViewState.Locked -> {
                requireView().findViewById<ProgressBar>(R.id.submitProgressBar).gone()
                requireView().findViewById<Button>(R.id.submitButton).text = getText(R.string.two_factor_auth_code_submit)
                // Locked differs from Available only in its drawable and in having no click
                // listener.
                requireView().findViewById<Button>(R.id.submitButton).background = ContextCompat.getDrawable(context ?: return, R.drawable.background_action_button_locked)
                requireView().findViewById<Button>(R.id.submitButton).setOnClickListener(null)
            }
        }.exhaustive
    }

    /**
     * Only CanRepeat makes the label clickable; every other state clears the listener, so onRepeat
     * cannot fire while the countdown or a request is in progress.
     */
    private fun updateRepeatButton(viewState: RepeatViewState) {
        when (viewState) {
            RepeatViewState.Hidden -> {
                requireView().findViewById<TextView>(R.id.repeatButton).gone()
                requireView().findViewById<TextView>(R.id.repeatButton).setOnClickListener(null)
            }
            RepeatViewState.Wait -> {
                requireView().findViewById<TextView>(R.id.repeatButton).visible()
                requireView().findViewById<TextView>(R.id.repeatButton).text = getString(R.string.please_wait)
                requireView().findViewById<TextView>(R.id.repeatButton).setOnClickListener(null)
            }
            is RepeatViewState.RemainingSeconds -> {
                requireView().findViewById<TextView>(R.id.repeatButton).visible()
                // The timer string is a template, and its "seconds" placeholder is filled with
                // viewState.seconds; for example, 30 remaining seconds puts 30 into that slot.
                requireView().findViewById<TextView>(R.id.repeatButton).text = expandTemplate(
                    resources,
                    R.string.two_factor_auth_code_timer
                ) { replaceToNumber("seconds", viewState.seconds) }
                requireView().findViewById<TextView>(R.id.repeatButton).setOnClickListener(null)
            }
            is RepeatViewState.CanRepeat -> {
                requireView().findViewById<TextView>(R.id.repeatButton).visible()

                val clickableTitle = SpannableString(getText(R.string.two_factor_auth_code_repeat_title))
                // The underline spans from 0 to the full length, so the whole title looks like a
                // link.
                clickableTitle.setSpan(UnderlineSpan(), 0, clickableTitle.length, 0)

                requireView().findViewById<TextView>(R.id.repeatButton).text = clickableTitle
                requireView().findViewById<TextView>(R.id.repeatButton).setOnClickListener { viewModel.onRepeat() }
            }
        }.exhaustive
    }

    /**
     * When disabled, the field loses focus and click handling, and TYPE_NULL stops the soft
     * keyboard from editing it; when enabled, it accepts numeric input only.
     */
    private fun updateCodeInput(enabled: Boolean) {
        requireView().findViewById<TextInputEditText>(R.id.codeInput).isFocusable = enabled
        requireView().findViewById<TextInputEditText>(R.id.codeInput).isFocusableInTouchMode = enabled
        requireView().findViewById<TextInputEditText>(R.id.codeInput).inputType = if (enabled) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
        requireView().findViewById<TextInputEditText>(R.id.codeInput).isClickable = enabled
    }

    companion object {
        /**
         * Callers must create the fragment through this method, since the view model and the
         * description both read their inputs from the arguments it sets.
         */
        fun newInstance(
            authSettings: CodeConfirmationSettings,
            loginData: PasswordLoginData
        ): CodeBy2FAConfirmationFragment {
            return CodeBy2FAConfirmationFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARG_AUTH_SETTINGS, authSettings)
                bundle.putSerializable(ARG_LOGIN_DATA, loginData)
                // The SMS flag is also stored as a plain boolean, so initDescription reads it with
                // getBoolean instead of deserializing the settings object.
                bundle.putBoolean(ARG_AWAIT_CODE_VIA_SMS, authSettings.awaitCodeViaSMS)

                arguments = bundle
            }
        }

        /**
         * These keys are shared by newInstance, which writes the Bundle, and by the viewModel and
         * initDescription, which read it; they must stay in step.
         */
        private const val ARG_AUTH_SETTINGS = "arg:auth_settings"
        private const val ARG_LOGIN_DATA = "arg:login_data"
        private const val ARG_AWAIT_CODE_VIA_SMS = "arg:await_code_via_sms"
    }
}
