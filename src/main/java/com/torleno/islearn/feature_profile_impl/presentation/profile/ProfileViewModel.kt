/*
 * Drives the own profile screen. Once created, it follows the stored user's name, email and
 * avatar, and starts collecting the points, leaderboard, badges and certificates previews for the
 * initial uid, all in viewModelScope. It then runs a first refresh. refresh and onOpenCertificate
 * each guard themselves with a state flag, isRefreshing and isWaitCertificate, so overlapping
 * calls are dropped. A certificate opened successfully is handed to IFileOpener and recorded as
 * viewed. The remaining methods only navigate.
 */
package com.torleno.islearn.feature_profile_impl.presentation.profile

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.achievements.domain.badges.IGetBadgesPreviewUseCase
import com.torleno.islearn.achievements.domain.certificates.CertificateDownloadState
import com.torleno.islearn.achievements.domain.certificates.IGetCertificatesPreviewUseCase
import com.torleno.islearn.achievements.domain.leaderboard.IGetLeaderboardPreviewUseCase
import com.torleno.islearn.achievements.domain.points.IGetPointsPreviewUseCase
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_profile_api.RefreshProfileResult
import com.torleno.islearn.feature_profile_impl.domain.GetPersonalInfoUseCase
import com.torleno.islearn.feature_profile_impl.domain.OpenUserCertificateUseCase
import com.torleno.islearn.feature_profile_impl.domain.RefreshProfileUseCase
import com.torleno.islearn.feature_profile_impl.navigation.IProfileNavigator
import com.torleno.islearn.feature_review_app_api.IAddViewedCertificateUseCase
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The own profile: the user as stored (again after each refresh), the achievements' previews, the
 * pull to refresh, one certificate opened at a time, the settings.
 */
class ProfileViewModel @Inject constructor(
    initialState: ProfileState,
    getPersonalInfo: GetPersonalInfoUseCase,
    getPointsPreview: IGetPointsPreviewUseCase,
    getLeaderboardPreview: IGetLeaderboardPreviewUseCase,
    getBadgesPreview: IGetBadgesPreviewUseCase,
    getCertificatesPreview: IGetCertificatesPreviewUseCase,
    private val refreshProfile: RefreshProfileUseCase,
    private val openCertificate: OpenUserCertificateUseCase,
    private val fileOpener: IFileOpener,
    private val navigator: IProfileNavigator,
    private val checkPrivacyPolicy: ICheckPrivacyPolicyUseCase,
    private val addViewedCertificate: IAddViewedCertificateUseCase,
) : SingleStateViewModel<ProfileState, ProfileEvent>(initialState) {

    init {
        // Only name, email and avatar follow the stored user; uid and the feature flags keep the
        // values ProfileState.from set.
        getPersonalInfo().onEach { info ->
            modifyState { copy(name = info.name, email = info.email, avatarUrl = info.avatarUrl, hasAvatar = info.hasAvatar) }
        }.launchIn(viewModelScope)

        // uid is read once from the initial state, so every preview is requested for that id.
        val uid = initialState.uid
        // The click listener is set before the certificates preview is collected; its third
        // argument is ignored.
        getCertificatesPreview.onCertificateClickListener = { id, dueDate, _ -> onOpenCertificate(id, dueDate) }
        getPointsPreview(uid).onEach { points -> modifyState { copy(points = points) } }.launchIn(viewModelScope)
        getLeaderboardPreview(uid).onEach { leaderboard -> modifyState { copy(leaderboard = leaderboard) } }.launchIn(viewModelScope)
        getBadgesPreview(uid).onEach { badges -> modifyState { copy(badges = badges) } }.launchIn(viewModelScope)
        getCertificatesPreview(uid).onEach { certificates -> modifyState { copy(certificates = certificates) } }.launchIn(viewModelScope)

        // The first refresh runs after every collector has started.
        refresh()
    }

    /**
     * A call made while a refresh runs is dropped.
     */
    fun refresh() {
        // The flag is set before the coroutine is launched, so a call made before that coroutine
        // ends returns here.
        if (CurrentState.isRefreshing) return
        modifyState { copy(isRefreshing = true) }
        viewModelScope.launch {
            val result = refreshProfile()
            // An error only shows its DomainError, and the flag is cleared in both cases.
            if (result is RefreshProfileResult.Error) event(ProfileEvent.ShowError(result.error))
            modifyState { copy(isRefreshing = false) }
        }
    }

    fun onOpenSettings() {
        navigator.openSettings()
        // Settings open first. The privacy policy screen follows only when checkPrivacyPolicy
        // returns true.
        if (checkPrivacyPolicy()) navigator.openPrivacyPolicy()
    }

    fun onOpenPublicProfile() {
        // With the public profile disabled, the call does nothing.
        if (CurrentState.isPublicProfileEnabled) navigator.openPublicProfile(CurrentState.uid)
    }

    fun back() = navigator.back()

    /**
     * Only one certificate at a time: taps are ignored until the one opening has opened or failed.
     */
    private fun onOpenCertificate(id: Long, dueDate: Date?) {
        // The wait flag is set before the download starts and is cleared only on Success or Error,
        // which is what drops the taps made in between.
        if (CurrentState.isWaitCertificate) return
        modifyState { copy(isWaitCertificate = true) }
        openCertificate(id).onEach { state ->
            when (state) {
                // Progress updates change nothing.
                CertificateDownloadState.InProgress -> Unit
                is CertificateDownloadState.Success -> {
                    // The flag is cleared before the file opens. Then the view is recorded with
                    // the certificate's id and due date, and CertificateViewed is sent.
                    modifyState { copy(isWaitCertificate = false) }
                    fileOpener.openWithCopyToCache(state.certificatePath)
                    addViewedCertificate(id, dueDate)
                    event(ProfileEvent.CertificateViewed)
                }
                is CertificateDownloadState.Error -> {
                    modifyState { copy(isWaitCertificate = false) }
                    event(ProfileEvent.ShowError(state.error))
                }
            }
        }.launchIn(viewModelScope)
    }
}
