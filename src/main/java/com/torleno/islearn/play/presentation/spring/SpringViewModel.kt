package com.torleno.islearn.play.presentation.spring

import androidx.lifecycle.ViewModel
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.tincan.TincanResponse
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ISpringViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ISpringViewPresenter
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.utils.ViewStateUtils

/**
 * The course player's state. The use case calls it off the main thread, so results go out as
 * posted events.
 */
class SpringViewModel(
    viewData: SpringViewData,
    interactorFactory: IPlayInteractorFactory,
    val user: LearnUser,
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase
) : ViewModel(), ISpringViewPresenter {

    val showUriEvent = SingleLiveEvent<String>()
    val showErrorEvent = SingleLiveEvent<DomainError>()
    val addStatisticViewEvent = SingleLiveEvent<Unit>()
    val exitFromActivityEvent = SingleLiveEvent<Boolean>()
    val restartActivity = SingleLiveEvent<Unit>()
    val keepScreenOnEvent = SingleLiveEvent<Long>()
    val sendTincanResponseEvent = SingleLiveEvent<TincanResponse>()

    /**
     * The start page carries the mobile suffix; webCanGoBack compares against it ignoring case.
     */
    private val mStartUrl = viewData.uriString + MOBILE_URL_SUFFIX

    var lastState: String = ""
        private set
    var urlQuery: String = ""
        private set
    val contentId: Long = viewData.contentId

    /**
     * Declared after the fields above, which the use case's calls set.
     */
    val interactor: ISpringViewInteractor = interactorFactory.get(this, viewData)

    /**
     * False for the content's entry pages (and their "_js" copies), the start page and a blank
     * page, so going back never leaves the content's first page.
     */
    fun webCanGoBack(url: String?): Boolean =
        url?.let {
            !it.contains("html5.html") && !it.contains("html5_js.html") &&
                !it.contains("index.html") && !it.contains("index_js.html") &&
                !it.contains(MOBILE_URL_SUFFIX) && !mStartUrl.equals(it, true) &&
                it != "about:blank"
        } ?: false

    override fun show(uriString: String) {
        showUriEvent.postValue(uriString)
    }

    override fun showError(error: DomainError) {
        showErrorEvent.postValue(error)
    }

    override fun setLastState(lastState: String) {
        this.lastState = ViewStateUtils.fixLastState(lastState)
    }

    override fun setContentUrlQuery(query: String) {
        urlQuery = query
    }

    override fun setKeepScreen(period: Long) {
        keepScreenOnEvent.postValue(period)
    }

    override fun addStatisticView() {
        addStatisticViewEvent.postValue(Unit)
    }

    override fun exitFromActivity(contentLocked: Boolean) {
        exitFromActivityEvent.postValue(contentLocked)
    }

    override fun sendTincanResponse(response: TincanResponse) {
        sendTincanResponseEvent.postValue(response)
    }

    override fun restart() {
        restartActivity.postValue(Unit)
    }

    /**
     * Counts the course on every clearing, however far it was played.
     */
    override fun onCleared() {
        super.onCleared()
        incCompletedCourseCount()
    }

    private companion object {
        const val MOBILE_URL_SUFFIX = "#ios"
    }
}
