/*
 * Compose fragment for the settings screen that acts as its ISettingsScreenUserInterface and
 * passes back, menu opening and theme toggling to SettingsViewModel. Whether a back button shows
 * is fixed at creation through the arguments and read each time the content is built. The
 * ShowLogoutWarningDialog event opens a confirmation dialog whose positive button calls onLogout.
 * The fragment keeps a reference to that dialog so it can close it together with the view.
 */
package com.torleno.islearn.settings.ui.common

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.fragments.BaseComposeFragment
import com.torleno.islearn.coreui.extensions.commonMarginInPx
import com.torleno.islearn.settings.R
import com.torleno.islearn.settings.di.ISettingsComponent
import com.torleno.islearn.settings.presentation.common.SettingMenuType
import com.torleno.islearn.settings.presentation.common.SettingsEvent
import com.torleno.islearn.settings.presentation.common.SettingsViewModel
import com.torleno.islearn.coreres.R as CoreResR

/**
 * The settings: a main menu tab, or a screen of its own with a back button.
 */
class SettingsFragment : BaseComposeFragment(), ISettingsScreenUserInterface {

    companion object {
        private const val ARG_HAS_BACK_BUTTON = "has_back_button"

        /**
         * The flag is kept in the arguments so it is restored with the fragment; createContent
         * uses requireArguments and would throw for an instance built without newInstance.
         */
        fun newInstance(hasBackButton: Boolean) = SettingsFragment().apply {
            arguments = bundleOf(ARG_HAS_BACK_BUTTON to hasBackButton)
        }
    }

    private val mViewModel: SettingsViewModel by viewModels { ISettingsComponent.get().viewModelFactory }
    private var mLogoutDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ISettingsComponent.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                SettingsEvent.ShowLogoutWarningDialog -> showLogoutDialog()
            }
        }
    }

    override fun onDestroyView() {
        // Closes an open logout dialog with the view so it does not outlive it.
        mLogoutDialog?.dismiss()
        super.onDestroyView()
    }

    override fun createContent(): @Composable () -> Unit = {
        SettingsScreen(requireArguments().getBoolean(ARG_HAS_BACK_BUTTON), requireContext().commonMarginInPx, mViewModel, this)
    }

    override fun back() = mViewModel.back()

    override fun openMenu(type: SettingMenuType) = mViewModel.openMenu(type)

    override fun toggleTheme() = mViewModel.toggleTheme()

    private fun showLogoutDialog() {
        // A repeated event replaces the dialog instead of stacking a second one; Cancel only
        // closes it, and the view model hears nothing.
        mLogoutDialog?.dismiss()
        mLogoutDialog = AlertDialog.Builder(requireContext())
            .setTitle(CoreResR.string.warning)
            .setMessage(CoreResR.string.warning_logout)
            .setPositiveButton(R.string.action_logout) { _, _ -> mViewModel.onLogout() }
            .setNegativeButton(CoreResR.string.cancel, null)
            .show()
    }
}
