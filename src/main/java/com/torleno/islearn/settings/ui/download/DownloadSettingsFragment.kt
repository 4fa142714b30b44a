/*
 * Compose fragment for the download settings; its toggles and the delete-completed action go
 * straight to DownloadSettingsViewModel. The view model asks for a confirmation dialog with
 * ConfirmDeleteCompleted before deleting completed courses. If the user agrees, its fromSwitch
 * flag goes back unchanged to onDeleteCompletedConfirmed. The dialog is kept so it can be closed
 * with the view.
 */
package com.torleno.islearn.settings.ui.download

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.fragments.BaseComposeFragment
import com.torleno.islearn.settings.di.ISettingsComponent
import com.torleno.islearn.settings.presentation.download.DownloadSettingsEvent
import com.torleno.islearn.settings.presentation.download.DownloadSettingsViewModel
import com.torleno.islearn.coreres.R as CoreResR

class DownloadSettingsFragment : BaseComposeFragment(), IDownloadSettingsScreenUserInterface {

    companion object {
        fun newInstance() = DownloadSettingsFragment()
    }

    private val mViewModel: DownloadSettingsViewModel by viewModels { ISettingsComponent.get().viewModelFactory }
    private var mDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is DownloadSettingsEvent.ConfirmDeleteCompleted -> confirmDeleteCompleted(event.fromSwitch)
            }
        }
    }

    override fun onDestroyView() {
        // Closes the confirmation with the view so no dialog outlives it.
        mDialog?.dismiss()
        super.onDestroyView()
    }

    override fun createContent(): @Composable () -> Unit = { DownloadSettingsScreen(mViewModel, this) }

    override fun back() = mViewModel.back()

    override fun toggleAutoDeleteCompleted(isChecked: Boolean) = mViewModel.toggleAutoDeleteCompleted(isChecked)

    override fun deleteCompletedCourses() = mViewModel.deleteCompletedCourses()

    override fun toggleAutoDownload(isChecked: Boolean) = mViewModel.toggleAutoDownload(isChecked)

    private fun confirmDeleteCompleted(fromSwitch: Boolean) {
        // A newer request replaces an open dialog; cancelling calls nothing, so the view model
        // hears only of a confirmation, with the same fromSwitch it sent.
        mDialog?.dismiss()
        mDialog = AlertDialog.Builder(requireContext())
            .setTitle(CoreResR.string.warning)
            .setMessage(CoreResR.string.warning_remove_completed)
            .setPositiveButton(CoreResR.string.remove) { _, _ -> mViewModel.onDeleteCompletedConfirmed(fromSwitch) }
            .setNegativeButton(CoreResR.string.cancel, null)
            .show()
    }
}
