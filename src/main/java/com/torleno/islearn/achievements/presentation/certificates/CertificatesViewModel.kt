/*
 * Drives the certificates screen: it streams the certificate list into state, refreshes it on
 * creation and on request, and opens user or learner certificates by collecting their download
 * flows. State changes go through modifyState and are read back through CurrentState, while errors
 * and permission requests leave as one-off events. The isRefreshing and isWaitCertificate flags
 * act as guards, so a second refresh or certificate open is ignored until the running one clears
 * its flag.
 */
package com.torleno.islearn.achievements.presentation.certificates

import androidx.lifecycle.viewModelScope

import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.domain.certificates.CertificateDownloadState
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesUseCase
import com.torleno.islearn.achievements.domain.certificates.IOpenUserCertificateUseCase
import com.torleno.islearn.achievements.domain.certificates.OpenLearnerCertificate
import com.torleno.islearn.core_navigation.IBaseBackNavigator
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase

import java.util.Date

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CertificatesViewModel(
    private val refreshCertificates: IRefreshAchievementsUseCase,
    private val openUserCertificate: IOpenUserCertificateUseCase,
    private val openLearnerCertificate: OpenLearnerCertificate,
    private val addViewedCertificate: IAddViewedCertificateUseCase,
    private val fileOpener: IFileOpener,
    private val navigator: IBaseBackNavigator,
    getCertificates: IGetCertificatesUseCase,
    initialState: CertificatesState
) : SingleStateViewModel<CertificatesState, CertificatesEvent>(initialState) {
    init {
        // The refresh starts before the list subscription, and both run in viewModelScope, so they
        // stop when the view model is cleared.
        onRefresh()
        getCertificates()
            .onEach { certificatesList -> modifyState { copy(certificates = certificatesList) } }
            .launchIn(viewModelScope)
    }

    fun back() = navigator.back()

    fun onRefresh() {
        // Repeated refresh calls are dropped while one is running; the flag is set before
        // launching, so a second call made right away already sees it.
        if (CurrentState.isRefreshing) return
        modifyState { copy(isRefreshing = true) }
        viewModelScope.launch {
            // A non-null result is the refresh error
            refreshCertificates(learnerId = CurrentState.learnerId)?.let { error ->
                event(CertificatesEvent.ShowError(error))
            }
            // The flag is reset after any error event, whether or not the refresh failed.
            modifyState { copy(isRefreshing = false) }
        }
    }

    fun onLearnerCertificateClick(certificateId: Long, name: String) {
        onOpenLearnerCertificate(certificateId, name)
    }

    fun onUserCertificateClick(certificateId: Long, dueDate: Date?, name: String) {
        onOpenUserCertificate(certificateId, name)
        // The view is recorded even when the open was ignored because another certificate was
        // still downloading.
        addViewedCertificate(certificateId, dueDate)
    }

    private fun onOpenUserCertificate(certificateId: Long, name: String) {
        // Only one certificate opens at a time, and the learner path shares this same flag.
        if (CurrentState.isWaitCertificate) return
        modifyState { copy(isWaitCertificate = true) }
        openUserCertificate(certificateId)
            .onEach { state ->
                when (state) {
                    is CertificateDownloadState.Success -> {
                        modifyState { copy(isWaitCertificate = false) }
                        // The flag is cleared before the downloaded path and the display name go
                        // to the file opener.
                        fileOpener.openWithCopyToCache(state.certificatePath, name)
                    }
                    is CertificateDownloadState.InProgress -> modifyState {
                        copy(isWaitCertificate = true)
                    }
                    is CertificateDownloadState.Error -> {
                        modifyState { copy(isWaitCertificate = false) }
                        event(CertificatesEvent.ShowError(state.error))
                    }
                }.exhaustive
            }
            .launchIn(viewModelScope)
    }

    private fun onOpenLearnerCertificate(certificateId: Long, name: String) {
        if (CurrentState.isWaitCertificate) return
        modifyState { copy(isWaitCertificate = true) }
        openLearnerCertificate(certificateId, name)
            .onEach { event ->
                when (event) {
                    OpenLearnerCertificate.Event.InProgress -> modifyState {
                        copy(isWaitCertificate = true)
                    }
                    is OpenLearnerCertificate.Event.Complete -> {
                        modifyState { copy(isWaitCertificate = false) }
                        // A Complete event without a filePath only clears the waiting flag, and
                        // nothing is opened.
                        event.filePath?.let { path ->
                            fileOpener.openWithCopyToCache(path, name)
                        }
                        // Ending with Unit gives this branch a Unit value, so the when expression
                        // can still be checked by exhaustive.
                        Unit
                    }
                    OpenLearnerCertificate.Event.PermissionsNeeded -> {
                        // Asks the screen for download permission; the flag is cleared so a later
                        // tap is not blocked by the guard.
                        event { CertificatesEvent.RequestDownloadPermission }
                        modifyState { copy(isWaitCertificate = false) }
                    }
                    OpenLearnerCertificate.Event.Error -> {
                        // This event carries no error detail, so the generic unknown error is
                        // shown.
                        event { CertificatesEvent.ShowError(DomainError.UNKNOWN_ERROR) }
                        modifyState { copy(isWaitCertificate = false) }
                    }
                }.exhaustive
            }.launchIn(viewModelScope)
    }
}
