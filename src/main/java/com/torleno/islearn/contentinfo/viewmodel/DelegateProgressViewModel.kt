/*
 * Bridges a progress use case to LiveData. The use case is built around a ProgressPresenter2 that
 * reports back to this view model, and each callback posts either a visibility flag or the latest
 * progress data for an observing screen.
 */
package com.torleno.islearn.contentinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.contentinfo.presenter.IProgressViewModel2
import com.torleno.islearn.contentinfo.presenter.ProgressPresenter2
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase
import com.torleno.islearn.corecontentui.ui.legacy.ProgressUseCase
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent

internal class DelegateProgressViewModel : ViewModel(), IProgressViewModel2 {

    val loadingProgress = MutableLiveData<LoadingProgressData>()
    val showProgressEvent = SingleLiveEvent<Boolean>()

    val useCase: IProgressUseCase = ProgressUseCase(ProgressPresenter2(this))

    override fun showProgress() {
        showProgressEvent.postValue(true)
    }

    /**
     * Null is posted as it is, so observers must handle a null progress value.
     */
    override fun updateProgress(data: LoadingProgressData?) {
        loadingProgress.postValue(data)
    }

    override fun hideProgress() {
        showProgressEvent.postValue(false)
    }
}
