/*
 * Shows a screen for entering a login confirmation code, where a view model drives every widget.
 * The arguments that newInstance puts in the bundle feed both the lazily built view model and the
 * description text. onViewCreated then sets up the toolbar, the description, the text watcher and
 * the observers, in that order. Each edit to the input is sent to the view model. Four observed
 * states come back and set the submit button, the repeat link, whether the input accepts typing,
 * and the error shown on the input layout. Every widget lookup uses view!!, so these handlers
 * expect the view to exist when they run.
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
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_impl.R
import com.torleno.islearn.feature_account_impl.di.getViewModel
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.presentation.login.phone.CodeConfirmationViewModel
import com.torleno.islearn.feature_account_impl.ui.view.RepeatViewState
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState

/**
 * Fragment for confirming a login with a code sent via SMS or e-mail.
 */
class CodeConfirmationFragment : BaseFragment() {

    companion object {
        private const val ARGS_AUTH_SETTINGS = "arg:auth_settings"
        private const val ARGS_LOGIN_DATA = "arg:login_data"
        private const val ARGS_AWAIT_CODE_VIA_SMS = "arg:await_code_via_sms"

        /**
         * Stores the settings, the optional login data (null when omitted) and a separate copy of
         * awaitCodeViaSMS. initDescription reads only that boolean key and never deserializes the
         * settings object.
         */
        fun newInstance(authSettings: CodeConfirmationSettings, loginData: PhoneLoginData? = null): CodeConfirmationFragment {
            val fragment = CodeConfirmationFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARGS_AUTH_SETTINGS, authSettings)
                putSerializable(ARGS_LOGIN_DATA, loginData)
                putBoolean(ARGS_AWAIT_CODE_VIA_SMS, authSettings.awaitCodeViaSMS)
            }
            return fragment
        }
    }

    /**
     * Built on first access, which in the normal flow happens in subscribeToViewModel. If the
     * arguments are missing, getViewModel receives null for both serialized values.
     */
    private val mViewModel: CodeConfirmationViewModel
            by lazy {
                getViewModel(
                    this,
                    arguments?.getSerializable(ARGS_AUTH_SETTINGS),
                    arguments?.getSerializable(ARGS_LOGIN_DATA)
                )
            }
    override val layoutRes = R.layout.fragment_code_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initDescription()
        initCodeInput()
        subscribeToViewModel()
    }

    private fun initToolbar() {
        val toolbar: Toolbar? = view?.findViewById(R.id.toolbar)
        // On layouts other than the phone layout, the toolbar title is set to an empty string.
        toolbar?.title = if (isPhoneLayout) getString(R.string.authorization_title) else ""
        toolbar?.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun initDescription() {
        // Falls back to false when the arguments or the key are missing, so the e-mail description
        // is shown.
        val awaitCodeViaSMS: Boolean = arguments?.getBoolean(ARGS_AWAIT_CODE_VIA_SMS, false) ?: false
        view!!.findViewById<TextView>(R.id.description).let {
            it.text = if (awaitCodeViaSMS) {
                getString(R.string.two_factor_auth_description_via_sms)
            } else {
                getString(R.string.two_factor_auth_description_via_email)
            }
        }
    }

    private fun initCodeInput() {
        view!!.findViewById<TextInputEditText>(R.id.codeInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Sends the whole current text after every edit, including an empty string when the
            // field is cleared, or null if the Editable is null.
            override fun afterTextChanged(s: Editable?) {
                mViewModel.onCodeChanged(s?.toString())
            }
        })
    }

    private fun subscribeToViewModel() {
        viewObserveWith(mViewModel.submitButtonViewState, ::updateSubmitButton)
        viewObserveWith(mViewModel.repeatViewState, ::updateRepeatButton)
        viewObserveWith(mViewModel.inputViewState, ::updateCodeInput)
        // The TextInputLayout is looked up once, when the observer is registered. Each emitted
        // error value then goes straight to that layout's setError.
        viewObserveWith(mViewModel.errorViewState, view!!.findViewById<TextInputLayout>(R.id.codeGroup)::setError)
    }

    /**
     * Only Available attaches a click listener. Wait and Locked both remove it, so taps do nothing
     * while a submit is pending or the code is not accepted.
     */
    private fun updateSubmitButton(viewState: SubmitButtonViewState): Unit = when (viewState) {
        SubmitButtonViewState.Available -> {
            view!!.findViewById<ProgressBar>(R.id.submitProgressBar).gone()
            view!!.findViewById<Button>(R.id.submitButton).text = getText(R.string.two_factor_auth_code_submit)
            // If context is null, this return leaves the whole function, not just the branch. The
            // progress bar and text are already updated, but the background and the click listener
            // stay as they were.
            view!!.findViewById<Button>(R.id.submitButton).background =
                ContextCompat.getDrawable(context ?: return, R.drawable.background_action_button_active)
            view!!.findViewById<Button>(R.id.submitButton).setOnClickListener {
                // Reads the input text when the button is clicked, not when the Available state
                // arrived.
                mViewModel.onSubmit(view!!.findViewById<TextInputEditText>(R.id.codeInput).text.toString())
            }
        }
        SubmitButtonViewState.Wait -> {
            view!!.findViewById<ProgressBar>(R.id.submitProgressBar).visible()
            // Clears the label so only the progress bar shows on the button while waiting.
            view!!.findViewById<Button>(R.id.submitButton).text = ""
            view!!.findViewById<Button>(R.id.submitButton).background =
                ContextCompat.getDrawable(context ?: return, R.drawable.background_action_button_active)
            view!!.findViewById<Button>(R.id.submitButton).setOnClickListener(null)
        }
        SubmitButtonViewState.Locked -> {
            view!!.findViewById<ProgressBar>(R.id.submitProgressBar).gone()
            view!!.findViewById<Button>(R.id.submitButton).text = getText(R.string.two_factor_auth_code_submit)
            view!!.findViewById<Button>(R.id.submitButton).background =
                ContextCompat.getDrawable(context ?: return, R.drawable.background_action_button_locked)
            view!!.findViewById<Button>(R.id.submitButton).setOnClickListener(null)
        }
    }.exhaustive

    /**
     * Hidden, Wait and RemainingSeconds all remove the click listener. Only CanRepeat calls
     * onRepeat, so a resend is possible only after the view model reports that state.
     */
    private fun updateRepeatButton(viewState: RepeatViewState): Unit = when (viewState) {
        RepeatViewState.Hidden -> {
            view!!.findViewById<TextView>(R.id.repeatButton).gone()
            view!!.findViewById<TextView>(R.id.repeatButton).setOnClickListener(null)
        }
        RepeatViewState.Wait -> {
            view!!.findViewById<TextView>(R.id.repeatButton).visible()
            view!!.findViewById<TextView>(R.id.repeatButton).text = getString(R.string.please_wait)
            view!!.findViewById<TextView>(R.id.repeatButton).setOnClickListener(null)
        }
        is RepeatViewState.RemainingSeconds -> {
            view!!.findViewById<TextView>(R.id.repeatButton).visible()
            // Fills the "seconds" placeholder in the timer string with the current count, for
            // example 30 for RemainingSeconds(30). The view model sends a new state for each value
            // it emits.
            view!!.findViewById<TextView>(R.id.repeatButton).text = expandTemplate(resources, R.string.two_factor_auth_code_timer) {
                replaceToNumber("seconds", viewState.seconds)
            }
            view!!.findViewById<TextView>(R.id.repeatButton).setOnClickListener(null)
        }
        is RepeatViewState.CanRepeat -> {
            view!!.findViewById<TextView>(R.id.repeatButton).visible()
            val title = SpannableString(getText(R.string.two_factor_auth_code_repeat_title))
            // The underline covers the whole title, from index 0 to its length, with no span
            // flags.
            title.setSpan(
                UnderlineSpan(), 0, title.length, 0
            )
            view!!.findViewById<TextView>(R.id.repeatButton).text = title
            view!!.findViewById<TextView>(R.id.repeatButton).setOnClickListener {
                mViewModel.onRepeat()
            }
        }
    }.exhaustive

    /**
     * When isEnabled is false, the field cannot be focused or clicked, and TYPE_NULL stops a soft
     * keyboard from appearing. When it is true, TYPE_CLASS_NUMBER limits typing to a numeric
     * keyboard. All four properties must change together for the field to switch cleanly between
     * the two states.
     */
    private fun updateCodeInput(isEnabled: Boolean) {
        view!!.findViewById<TextInputEditText>(R.id.codeInput).isFocusable = isEnabled
        view!!.findViewById<TextInputEditText>(R.id.codeInput).isFocusableInTouchMode = isEnabled
        view!!.findViewById<TextInputEditText>(R.id.codeInput).inputType = if (isEnabled) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
        view!!.findViewById<TextInputEditText>(R.id.codeInput).isClickable = isEnabled
    }
}
