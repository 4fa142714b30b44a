/*
 * Presents account profile data by copying five injected Rx streams into LiveData fields, which
 * start as hidden, empty or waiting placeholders until each stream emits. refresh runs the profile
 * refresh use case on the injected coroutine context, with isRefreshing guarding against overlap.
 * onOpenCertificate follows the download states, toggling isWaitCertificate and passing the
 * finished file to the file opener. Both flows report failures once through showErrorEvent. Every
 * Rx subscription goes into one CompositeDisposable, which is disposed when the ViewModel is
 * cleared.
 */
package com.torleno.islearn.feature_account_impl.presentation.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.achievements.domain.CertificateDownloadState
import com.torleno.islearn.achievements.domain.IOpenCertificateUseCase
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_impl.domain.profile.IRefreshProfileUseCase
import com.torleno.islearn.feature_account_impl.domain.profile.RefreshProfileResult
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.ui.view.AccountViewState
import com.torleno.islearn.feature_account_impl.ui.view.BadgesPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.CertificatesPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.LeaderboardPreviewViewState
import com.torleno.islearn.feature_account_impl.ui.view.PointsPreviewViewState
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel(
    profile: Observable<AccountViewState>,
    points: Observable<PointsPreviewViewState>,
    rank: Observable<LeaderboardPreviewViewState>,
    badges: Observable<BadgesPreviewViewState>,
    certificates: Observable<CertificatesPreviewViewState>,
    private val refreshProfile: IRefreshProfileUseCase,
    private val openCertificate: IOpenCertificateUseCase,
    private val useCaseContext: CoroutineContext,
    private val fileOpener: IFileOpener,
    private val navigator: IAccountNavigator,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
) : ViewModel() {

    /**
     * Acts as the reentry guard for refresh and is reset after either result.
     */
    val isRefreshing = MutableLiveData(false)
    /**
     * Blocks another certificate request until Success or Error arrives.
     */
    val isWaitCertificate = MutableLiveData(false)
    /**
     * Shared by refresh and certificate opening, so the view gets each error once.
     */
    val showErrorEvent = SingleLiveEvent<DomainError>()

    /**
     * The profile waits with hidden points until its stream emits.
     */
    val profile = MutableLiveData<AccountViewState>(AccountViewState.Wait(PointsPreviewViewState.Hidden))
    val points = MutableLiveData<PointsPreviewViewState>(PointsPreviewViewState.Hidden)
    val rank = MutableLiveData<LeaderboardPreviewViewState>(LeaderboardPreviewViewState.Hidden)
    val badges = MutableLiveData<BadgesPreviewViewState>(BadgesPreviewViewState.Hidden)
    val certificates = MutableLiveData<CertificatesPreviewViewState>(CertificatesPreviewViewState.Empty)

    /**
     * Holds the five stream subscriptions and every certificate download subscription until
     * onCleared.
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * LiveData.setValue throws when called off the main thread, so these streams must emit on it.
     */
    init {
        // `this.` selects the LiveData field, because the bare name refers to the constructor
        // stream.
        mCompositeDisposable += profile
            .subscribe(this.profile::setValue)
        mCompositeDisposable += points
            .subscribe(this.points::setValue)
        mCompositeDisposable += rank
            .subscribe(this.rank::setValue)
        mCompositeDisposable += badges
            .subscribe(this.badges::setValue)
        mCompositeDisposable += certificates
            .subscribe(this.certificates::setValue)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops updates from the streams and any running certificate download after the screen is
        // gone.
        mCompositeDisposable.dispose()
    }

    fun refresh() {
        // Repeated pull gestures during a refresh start only one use case run.
        if (isRefreshing.value == true) {
            return
        }

        isRefreshing.value = true
        viewModelScope.launch {
            // Only the use case call switches context; the result is handled in viewModelScope,
            // which runs on the main dispatcher.
            withContext(useCaseContext) {
                refreshProfile.invoke()
            }.let { result ->
                when (result) {
                    is RefreshProfileResult.Error -> {
                        showErrorEvent.value = result.domainError
                    }
                    // Returning from let still reaches the flag reset below.
                    RefreshProfileResult.Success -> return@let
                }.exhaustive
            }
            // Runs after both outcomes, so the next refresh is allowed.
            isRefreshing.value = false
        }
    }

    fun onOpenSettings() {
        // Settings opens first, and the privacy policy opens on top of it only when the check
        // returns true.
        navigator.openSettings()
        if (checkPrivacyPolicyUseCase.invoke()) {
            navigator.openPrivacyPolicy()
        }
    }

    fun onOpenCertificate(id: Long) {
        // A certificate tap during a download is ignored.
        if (isWaitCertificate.value == true) {
            return
        }

        isWaitCertificate.value = true
        // Each call adds its own subscription to the composite, and each emitted state is handled
        // here.
        mCompositeDisposable.add(openCertificate.invoke(id)
            .subscribe { openCertificateState ->
                when (openCertificateState) {
                    is CertificateDownloadState.InProgress -> {
                        isWaitCertificate.value = true
                    }

                    is CertificateDownloadState.Success -> {
                        isWaitCertificate.value = false
                        // The flag clears before the downloaded path goes to the opener, so
                        // another certificate can be requested afterwards.
                        fileOpener.openWithCopyToCache(openCertificateState.certificatePath)
                    }

                    is CertificateDownloadState.Error -> {
                        isWaitCertificate.value = false
                        // The flag clears so the user can retry after the error is shown.
                        showErrorEvent.value = openCertificateState.error
                    }
                }.exhaustive
            })
    }
}
