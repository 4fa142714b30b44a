/*
 * Hosts both steps of the password change in a bare FrameLayout and inflates the matching layout
 * whenever the state's screen changes. Input flows one way: text watchers and clicks send
 * PasswordChangeAction values to the store, and each emitted state is rendered onto the live
 * binding. One-off events become a snackbar or a toast. The store outlives the view, so typed
 * text, the screen and the reset data survive recreation and are written back when a layout is
 * inflated again. At most one of the two bindings is set at a time.
 */
package com.torleno.islearn.feature_password_change_impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_password_change_impl.R
import com.torleno.islearn.feature_password_change_impl.databinding.FragmentCurrentPasswordBinding
import com.torleno.islearn.feature_password_change_impl.databinding.FragmentPasswordCreationBinding
import com.torleno.islearn.feature_password_change_impl.di.IPasswordChangeComponent
import com.torleno.islearn.feature_password_change_impl.presentation.FieldError
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeAction
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeEvent
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeState
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeState.Screen
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeStore
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordCondition
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData

/**
 * The password change in two steps, the current password and then the new one; each step shows its
 * own layout in this fragment's frame.
 */
class PasswordChangeFragment : BaseFragment() {

    /**
     * viewModels keeps the store across configuration changes, while views and bindings are
     * rebuilt.
     */
    private val mStore: PasswordChangeStore by viewModels { IPasswordChangeComponent.get().viewModelFactory }

    private var mCurrentBinding: FragmentCurrentPasswordBinding? = null
    private var mCreationBinding: FragmentPasswordCreationBinding? = null
    /**
     * Screen whose layout is in the frame; null makes the next render inflate one.
     */
    private var mShownScreen: Screen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // System back goes through the store, which chooses between returning to the first step
        // and leaving.
        setOnBackPressedListener { mStore.accept(PasswordChangeAction.OnBack) }
        // Init is skipped once reset data is stored, so a recreated fragment does not fetch the
        // rules again. With no reset data it is sent each time, and the executor ignores a null.
        if (mStore.currentState.resetPasswordData == null) {
            mStore.accept(PasswordChangeAction.Init(arguments?.getSerializable(ARG_RESET_DATA) as? ResetPasswordData))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view starts with an empty frame, so forgetting the shown screen makes the first
        // state inflate its layout again.
        mShownScreen = null
        mStore.state.onEachWithViewLifecycle(::render)
        mStore.event.onEachWithViewLifecycle(::handleEvent)
    }

    /**
     * Bindings hold views, so they are dropped with the view while the fragment lives on.
     */
    override fun onDestroyView() {
        mCurrentBinding = null
        mCreationBinding = null
        super.onDestroyView()
    }

    private fun render(state: PasswordChangeState) {
        // Inflating only on a screen change keeps the same EditTexts across ordinary updates, so
        // typing is not disturbed by setText.
        if (mShownScreen != state.screen) show(state)
        mCurrentBinding?.run {
            // Disabled while loading even with text typed, matching the executor's guard.
            nextButton.isEnabled = state.currentPasswordState.isNextEnabled && !state.isLoading
            nextButtonProgressBar.isVisible = state.isLoading
            passwordInputLayout.error = state.currentPasswordState.fieldError?.let { getString(it.message) }
        }
        mCreationBinding?.run {
            val creation = state.passwordCreationState
            saveButton.isEnabled = creation.isSaveEnabled && !state.isLoading
            saveButtonProgressBar.isVisible = state.isLoading
            val error = creation.fieldError?.let { getString(it.message) }
            // The message goes under the field it concerns: UNRELIABLE_PASSWORD under the new
            // password and PASSWORDS_NOT_EQUAL under the repeated one. The executor sets no other
            // error on this step.
            newPasswordInputLayout.error = error.takeIf { creation.fieldError == FieldError.UNRELIABLE_PASSWORD }
            repeatedNewPasswordInputLayout.error = error.takeIf { creation.fieldError == FieldError.PASSWORDS_NOT_EQUAL }
            // Keyed by rule type. A rule the portal doesn't ask for is absent, so its lookup is
            // null and setCondition hides the row.
            val conditions = creation.conditions.associateBy { it.type }
            content.run {
                // Shows 0 until the rules load.
                minSymbolCountCondition.text = getString(R.string.min_count_of_symbols, creation.requirements?.minLength ?: 0)
                setCondition(minSymbolCountIcon, minSymbolCountCondition, conditions[PasswordCondition.Type.MIN_LENGTH])
                setCondition(digitIcon, digitCondition, conditions[PasswordCondition.Type.DIGIT])
                setCondition(upperCaseIcon, upperCaseCondition, conditions[PasswordCondition.Type.UPPER_CASE])
                setCondition(lowerCaseIcon, lowerCaseCondition, conditions[PasswordCondition.Type.LOWER_CASE])
                setCondition(specialSymbolIcon, specialSymbolCondition, conditions[PasswordCondition.Type.SPECIAL_CHAR])
            }
        }
    }

    /**
     * Each step's layout is inflated when the step is shown, with the text the state holds.
     */
    private fun show(state: PasswordChangeState) {
        val frame = view as FrameLayout
        // The old layout is removed before the new one is added, and both bindings are cleared, so
        // render never writes to a removed view.
        frame.removeAllViews()
        mCurrentBinding = null
        mCreationBinding = null
        mShownScreen = state.screen
        when (state.screen) {
            Screen.CURRENT_PASSWORD -> mCurrentBinding = FragmentCurrentPasswordBinding.inflate(layoutInflater, frame, true).apply {
                toolbar.setNavigationOnClickListener { mStore.accept(PasswordChangeAction.OnBack) }
                // Text is restored before the watcher is attached, so restoring sends no change
                // action back to the store.
                password.setText(state.currentPassword)
                password.doAfterTextChanged { mStore.accept(PasswordChangeAction.OnCurrentPasswordChanged(it?.toString().orEmpty())) }
                nextButton.setOnClickListener { mStore.accept(PasswordChangeAction.OnNext) }
            }
            Screen.PASSWORD_CREATION -> mCreationBinding = FragmentPasswordCreationBinding.inflate(layoutInflater, frame, true).apply {
                toolbar.setNavigationOnClickListener { mStore.accept(PasswordChangeAction.OnBack) }
                newPassword.setText(state.passwordCreationState.newPassword)
                repeatedNewPassword.setText(state.passwordCreationState.repeatedPassword)
                newPassword.doAfterTextChanged { mStore.accept(PasswordChangeAction.OnNewPasswordChanged(it?.toString().orEmpty())) }
                repeatedNewPassword.doAfterTextChanged {
                    mStore.accept(PasswordChangeAction.OnRepeatedPasswordChanged(it?.toString().orEmpty()))
                }
                saveButton.setOnClickListener { mStore.accept(PasswordChangeAction.OnSave) }
            }
        }
    }

    /**
     * A rule the portal doesn't ask for is hidden.
     */
    private fun setCondition(icon: ImageView, text: TextView, condition: PasswordCondition?) {
        icon.isVisible = condition != null
        text.isVisible = condition != null
        // A null condition and UNSPECIFIED, while nothing is typed, both get the neutral icon.
        icon.setImageResource(
            when (condition?.status) {
                PasswordCondition.Status.VALID -> R.drawable.ic_condition_valid
                PasswordCondition.Status.FAILED -> R.drawable.ic_condition_failed
                else -> R.drawable.ic_condition_unspecified
            }
        )
    }

    private fun handleEvent(event: PasswordChangeEvent) {
        when (event) {
            is PasswordChangeEvent.ShowError ->
                Snackbar.make(requireView(), ErrorStrings(resources)[event.error], Snackbar.LENGTH_LONG).show()
            PasswordChangeEvent.PasswordChanged ->
                Toast.makeText(requireContext().applicationContext, R.string.your_password_was_changed, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * String resource for each field error; render resolves it with getString.
     */
    private val FieldError.message: Int
        get() = when (this) {
            FieldError.INCORRECT_CURRENT_PASSWORD -> R.string.incorrect_current_password
            FieldError.PASSWORDS_NOT_EQUAL -> R.string.password_are_not_equal
            FieldError.UNRELIABLE_PASSWORD -> R.string.unreliable_password
        }

    companion object {
        private const val ARG_RESET_DATA = "ARG_RESET_DATA"

        /**
         * The reset data rides in the arguments and so survives recreation; a null is stored as
         * null and read back as null in onCreate.
         */
        fun newInstance(resetPasswordData: ResetPasswordData?) = PasswordChangeFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_RESET_DATA, resetPasswordData) }
        }
    }
}
