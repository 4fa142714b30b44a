/*
 * View model of the link screen. Every presenter call becomes a postValue, so the use case may
 * call from a background thread while UrlViewActivity observes the results. The menu flag and
 * progress are held as LiveData, so their last values remain when the activity is recreated.
 * Opened URLs and errors go out as SingleLiveEvent.
 */
package com.torleno.islearn.play.presentation.url

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IUrlViewInteractor
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory

class UrlViewModel(
    interactorFactory: IPlayInteractorFactory,
    viewData: UrlViewData,
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase
) : ViewModel(), IUrlViewModel {

    /**
     * Not observed: the activity reads its current value each time the menu opens.
     */
    val openInBrowserMenuItemVisible = MutableLiveData(false)
    val openUrlEvent = SingleLiveEvent<OpenUrlData>()
    val showErrorEvent = SingleLiveEvent<DomainError>()

    /**
     * The download's progress, or null when none is shown.
     */
    val progress = MutableLiveData<LoadingProgressData?>()

    val url = viewData.uriString

    /**
     * Built last: the presenter the factory makes calls back into the fields above.
     */
    val interactor: IUrlViewInteractor = interactorFactory.get(this, viewData)

    override fun openUrl(openUrlData: OpenUrlData) = openUrlEvent.postValue(openUrlData)

    override fun setOpenInBrowserAvailable(isAvailable: Boolean) = openInBrowserMenuItemVisible.postValue(isAvailable)

    /**
     * Posts progress built with zero arguments, so the bar shows before any real progress arrives.
     */
    override fun showProgress() = progress.postValue(LoadingProgressData.newDownloadSingleFileData(0, 0))

    override fun updateProgress(data: LoadingProgressData) = progress.postValue(data)

    /**
     * Null is the hidden state, which the activity's observer turns into GONE.
     */
    override fun hideProgress() = progress.postValue(null)

    override fun showError(error: DomainError) = showErrorEvent.postValue(error)

    /**
     * Counts a finished course on every clearing, with no completion check.
     */
    override fun onCleared() {
        super.onCleared()
        incCompletedCourseCount()
    }
}
