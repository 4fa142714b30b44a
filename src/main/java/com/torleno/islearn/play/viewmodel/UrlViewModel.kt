/*
 * Lets the URL interactor drive the screen: it posts whether the open-in-browser menu item is
 * visible and sends single-shot events to open a URL or a file. Clearing the view model counts the
 * course as completed.
 */
package com.torleno.islearn.play.viewmodel

import androidx.lifecycle.MutableLiveData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.url.OpenUrlData
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_review_app_redesign_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IUrlViewInteractor
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presenters.interfaces.IUrlViewModel

internal class UrlViewModel(
        interactorFactory: IPlayInteractorFactory,
        viewData: UrlViewData,
        private val incCompletedCourseCount: IIncCompletedCourseCountUseCase
) : ProgressViewModel(), IUrlViewModel {

    val openInBrowserMenuItemVisible = MutableLiveData<Boolean>()
    val openUrlEvent = SingleLiveEvent<OpenUrlData>()
    val openFileEvent = SingleLiveEvent<String>()

    val url = viewData.uriString

    val interactor: IUrlViewInteractor

    init {
        // The menu item starts hidden. This value is set directly, before the interactor exists,
        // so only the interactor's later posts can show the item.
        openInBrowserMenuItemVisible.value = false

        interactor = interactorFactory.get(this, viewData)
    }

    override fun setOpenInBrowserAvailable(value: Boolean) {
        openInBrowserMenuItemVisible.postValue(value)
    }

    override fun openUrl(openUrlData: OpenUrlData) {
        openUrlEvent.postValue(openUrlData)
    }

    override fun openFile(filename: String) {
        openFileEvent.postValue(filename)
    }

    override fun onCleared() {
        super.onCleared()
        incCompletedCourseCount()
    }
}
