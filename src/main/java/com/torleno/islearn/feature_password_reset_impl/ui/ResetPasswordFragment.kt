/*
 * Wires the screen's widgets to ResetPasswordViewModel: user actions become view model calls, and
 * the fragment redraws from the state stream and carries out commands from the event stream. The
 * view model comes from the feature component's factory and receives the account URL in onCreate,
 * while the login passed to newInstance only prefills the e-mail field on first creation.
 */
package com.torleno.islearn.feature_password_reset_impl.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_password_reset_impl.R
import com.torleno.islearn.feature_password_reset_impl.databinding.FragmentResetPasswordBinding
import com.torleno.islearn.feature_password_reset_impl.di.IPasswordResetComponent
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordEvent
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordState
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordViewModel
import com.torleno.islearn.coreres.R as CoreResR

/**
 * "Forgot password": the login screen shows it over its form. The e-mail gets a reset link; back
 * goes to the form, through the login screen's own back handling.
 */
internal class ResetPasswordFragment : BaseFragment(R.layout.fragment_reset_password) {

    private val mBinding by viewBindings(FragmentResetPasswordBinding::bind)

    /**
     * Reads IPasswordResetComponent on first access, which onCreate triggers, so that component
     * must be available before this fragment is created.
     */
    private val mViewModel: ResetPasswordViewModel by viewModels { IPasswordResetComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, recreation included; a fragment without arguments or without the
        // key passes null.
        mViewModel.initArgs(arguments?.getString(ARG_ACCOUNT_URL))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding) {
            toolbar.setNavigationOnClickListener { mViewModel.onBack() }
            instructionsSentLayout.loginButton.setOnClickListener { mViewModel.onBack() }
            // Registered before the prefill below, so that setText also reaches the view model the
            // same way typed text does.
            enterEmailLayout.email.doAfterTextChanged { mViewModel.onEmailChanged(it?.toString().orEmpty()) }
            enterEmailLayout.nextButton.setOnClickListener { mViewModel.onNext() }
            // Only on first creation: after recreation the field restores its own text, and
            // writing the argument again would overwrite what the user typed.
            if (savedInstanceState == null) enterEmailLayout.email.setText(arguments?.getString(ARG_LOGIN))
        }
        mViewModel.state.viewObserveWith(::render)
        mViewModel.event.viewObserveWith(::handleEvent)
    }

    private fun render(state: ResetPasswordState) = with(mBinding) {
        enterEmailLayout.root.isVisible = state.type == ResetPasswordState.ScreenType.ENTER_EMAIL
        instructionsSentLayout.root.isVisible = state.type == ResetPasswordState.ScreenType.INSTRUCTIONS_SENT
        // Disabled while loading so a second tap cannot start another request during the progress
        // bar.
        enterEmailLayout.nextButton.isEnabled = state.isSendEnabled && !state.isLoading
        enterEmailLayout.nextButtonProgressBar.isVisible = state.isLoading
        enterEmailLayout.emailInputLayout.error = when (state.emailError) {
            ResetPasswordState.EmailError.INVALID_EMAIL -> getString(R.string.reset_password_invalid_email)
            ResetPasswordState.EmailError.NO_INTERNET -> getString(CoreResR.string.no_internet_connection)
            null -> null
        }
    }

    private fun handleEvent(event: ResetPasswordEvent) {
        val keyboard = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        when (event) {
            ResetPasswordEvent.ShowKeyboard -> {
                mBinding.enterEmailLayout.email.requestFocus()
                // Focus first, as the input method only shows for the view that holds focus.
                keyboard.showSoftInput(mBinding.enterEmailLayout.email, 0)
            }
            ResetPasswordEvent.HideKeyboard -> keyboard.hideSoftInputFromWindow(requireView().windowToken, 0)
            // Dispatching instead of popping lets the most recently added enabled back callback
            // decide; with none, the activity's default back handling runs.
            ResetPasswordEvent.Back -> requireActivity().onBackPressedDispatcher.onBackPressed()
            is ResetPasswordEvent.ShowEmailNotFoundError -> showError(
                requireContext().expandTemplateToString(R.string.reset_password_email_not_found) { replaceTo("email", event.email) }
            )
            ResetPasswordEvent.ShowUnknownError -> showError(getString(CoreResR.string.unknown_error))
        }
    }

    /**
     * Long snackbar on the fragment's root view; requireView throws if that view is already
     * destroyed.
     */
    private fun showError(message: CharSequence) = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()

    companion object {
        // Private keys, so only newInstance fills them.
        private const val ARG_ACCOUNT_URL = "ARG_ACCOUNT_URL"
        private const val ARG_LOGIN = "ARG_LOGIN"

        // Arguments go into the bundle because the system recreates fragments through the empty
        // constructor and restores only that bundle.
        fun newInstance(accountUrl: String, login: String) = ResetPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ACCOUNT_URL, accountUrl)
                putString(ARG_LOGIN, login)
            }
        }
    }
}
