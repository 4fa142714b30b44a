/*
 * Shows a list of certificate items to the UI, refreshes it, and downloads single certificates,
 * all as observable LiveData. The list comes from an injected Observable, subscribed once at
 * construction. refresh runs the refresh use case on useCaseContext inside viewModelScope and
 * publishes the result as an error event. onClick subscribes to the open use case's download-state
 * stream and hands the finished file path to the file opener. Both Rx subscriptions are disposed
 * in onCleared.
 */
package com.torleno.islearn.achievements.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.achievements.domain.CertificateDownloadState
import com.torleno.islearn.achievements.domain.IOpenCertificateUseCase
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.ui.items.CertificateItem
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CertificatesViewModel(certificatesObservable: Observable<List<CertificateItem>>,
                            private val refreshCertificates: IRefreshAchievementsUseCase,
                            private val openCertificate: IOpenCertificateUseCase,
                            private val useCaseContext: CoroutineContext,
                            private val fileOpener: IFileOpener) : ViewModel() {

    private val mCertificates = MutableLiveData<List<CertificateItem>>(null)
    private val mIsRefreshing = MutableLiveData(false)
    private val mWaitCertificate = MutableLiveData(false)
    private val mShowErrorEvent = SingleLiveEvent<DomainError>()
    private var mOpenCertificatesSubscription: Disposable? = null
    private var mCertificatesSubscription: Disposable? = null
    val certificates: MutableLiveData<List<CertificateItem>>
        get() = mCertificates
    val refresherState: MutableLiveData<Boolean>
        get() = mIsRefreshing
    val isWaitCertificate: MutableLiveData<Boolean>
        get() = mWaitCertificate
    val showErrorEvent: SingleLiveEvent<DomainError>
        get() = mShowErrorEvent

    init {
        // Each emission replaces the whole list. LiveData.value must be set on the main thread, so
        // this code expects the Observable to emit there.
        mCertificatesSubscription = certificatesObservable.subscribe { mCertificates.value = it }
    }

    override fun onCleared() {
        super.onCleared()

        mCertificatesSubscription?.dispose()
        mOpenCertificatesSubscription?.dispose()
    }

    fun refresh() {
        // Blocks overlapping refreshes: while the flag is true, a second call returns without
        // launching another coroutine.
        if (mIsRefreshing.value == true) return
        mIsRefreshing.value = true

        viewModelScope.launch {
            // After withContext the coroutine is back on viewModelScope's main dispatcher, so
            // LiveData values can be set directly. The use case's return value becomes the error
            // event whatever it is, and the flag clears only after the use case completes.
            mShowErrorEvent.value = withContext(useCaseContext) { refreshCertificates() }
            mIsRefreshing.value = false
        }
    }

    fun onClick(certificateItem: CertificateItem): Boolean {
        // Returns false and starts nothing while a download is pending. Returning true means the
        // click was consumed and a new subscription was started.
        if (mWaitCertificate.value == true) return false
        mWaitCertificate.value = true

        mOpenCertificatesSubscription = openCertificate(certificateItem.id).subscribe { state ->
            when (state) {
                is CertificateDownloadState.Success -> {
                    mWaitCertificate.value = false
                    fileOpener.openWithCopyToCache(state.certificatePath)
                    Unit
                }
                is CertificateDownloadState.Error -> {
                    mWaitCertificate.value = false
                    mShowErrorEvent.value = state.error
                }
                is CertificateDownloadState.InProgress -> {
                    // InProgress keeps the waiting flag true. Only Success or Error clears it, so
                    // later clicks are ignored until one of them arrives.
                    mWaitCertificate.value = true
                }
            }.exhaustive
        }
        return true
    }
}
