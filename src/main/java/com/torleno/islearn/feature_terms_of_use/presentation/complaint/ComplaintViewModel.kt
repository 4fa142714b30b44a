/*
 * Backs the complaint screen by keeping the complaint source, selected cause, extra info text,
 * loading flag and send-button state in one state object that each call updates. The maximum
 * complaint size is read from the complaint settings once, when the view model is created.
 * `saveComplaintSource` must run before `saveComplaint`, or `saveComplaint` does nothing. Both
 * send paths set loading, call the use case only when the complaint setting is enabled, wait a
 * fixed delay, clear loading and then emit ShowSuccess, so the user sees success even when nothing
 * was sent.
 */
package com.torleno.islearn.feature_terms_of_use.presentation.complaint

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.core_navigation.IBaseNavigator
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.settings.IContentComplaintSettings
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintCause
import com.torleno.islearn.feature_terms_of_use.domain.SaveComplaintUseCase
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ComplaintViewModel @Inject constructor(
    initialState: ComplaintState,
    private val saveComplaint: SaveComplaintUseCase,
    private val complaintSettings: IContentComplaintSettings,
    private val navigator: IBaseNavigator
) : SingleStateViewModel<ComplaintState, ComplaintEvent>(initialState) {

    companion object {
        private const val SEND_DELAY = 500L
    }

    init {
        modifyState {
            it.copy(
                maxComplaintSize = complaintSettings.maxComplaintSize.toInt(),
            )
        }
    }

    fun back() {
        navigator.back()
    }

    fun saveComplaintSource(source: ComplaintSource?) {
        // Info is not required only for Review and AboutInfoField sources; any other source,
        // including null, sets `isInfoRequired` to true.
        modifyState {
            it.copy(
                complaintSource = source,
                isInfoRequired = source !is ComplaintSource.Content.Review &&
                        source !is ComplaintSource.UserData.AboutInfoField
            )
        }
    }

    fun saveReport() {
        viewModelScope.launch {
            modifyState { it.copy(isLoading = true) }
            if (complaintSettings.isEnabled) {
                // A report always uses the PublicProfile source with no cause and ignores the
                // stored source and selected cause.
                saveComplaint(
                    source = ComplaintSource.PublicProfile,
                    cause = null,
                    info = CurrentState.info
                )
            }

            // Keeps the loading state on for at least 500 ms after the save returns.
            delay(SEND_DELAY)
            modifyState { it.copy(isLoading = false) }
            event { ComplaintEvent.ShowSuccess }
        }
    }

    fun saveComplaint() {
        // The source is captured before launching, while the cause and info are read later, when
        // the coroutine runs.
        val complaintSource = CurrentState.complaintSource ?: return
        viewModelScope.launch {
            modifyState { it.copy(isLoading = true) }
            if (complaintSettings.isEnabled) {
                saveComplaint(
                    source = complaintSource,
                    cause = CurrentState.selectedCause,
                    info = CurrentState.info
                )
            }

            delay(SEND_DELAY)
            modifyState { it.copy(isLoading = false) }
            event { ComplaintEvent.ShowSuccess }
        }
    }

    fun selectCause(cause: ComplaintCause) {
        modifyState {
            it.copy(
                isSendEnabled = isSendEnabled(cause, it.info),
                selectedCause = cause
            )
        }
    }

    fun saveExtraInfo(info: String) {
        modifyState {
            it.copy(
                info = info.trim(),
                isSendEnabled = isSendEnabled(it.selectedCause, info.trim()),
            )
        }
    }

    // Without a cause, or with the OTHER cause, some info text is required.
    private fun isSendEnabled(cause: ComplaintCause?, info: String): Boolean {
        // For example, OTHER with "" gives false, and any other non-null cause gives true even
        // with empty info.
        return if (cause == null || cause == ComplaintCause.OTHER) {
            info.isNotEmpty()
        } else {
            true
        }
    }
}
