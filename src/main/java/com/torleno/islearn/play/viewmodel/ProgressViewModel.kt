/*
 * Base view model that adds wait and download-progress reporting to the error events. Each
 * progress interface call posts to a LiveData the screen observes, with true or false for the wait
 * flag and a LoadingProgressData for each progress update.
 */
package com.torleno.islearn.play.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontentui.ui.legacy.IProgressViewModel
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent

abstract class ProgressViewModel : ErrorViewModel(), IProgressViewModel {
    /**
     * Plain LiveData keeps its last value, so a screen that subscribes again sees the current wait
     * state.
     */
    val showWaitEvent = MutableLiveData<Boolean>()
    val startProgressEvent = SingleLiveEvent<Boolean>()
    /**
     * Values posted in quick succession before dispatch collapse to the latest one.
     */
    val loadingProgress = MutableLiveData<LoadingProgressData>()
    val hideProgressEvent = SingleLiveEvent<Boolean>()

    override fun showWaitPlease() {
        showWaitEvent.postValue(true)
    }

    override fun hideWaitPlease() {
        showWaitEvent.postValue(false)
    }

    override fun showProgress() {
        startProgressEvent.postValue(true)
    }

    override fun updateProgress(loadingProgressData: LoadingProgressData) {
        loadingProgress.postValue(loadingProgressData)
    }

    override fun hideProgress() {
        hideProgressEvent.postValue(true)
    }
}
