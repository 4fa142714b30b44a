/*
 * Drives a longread web screen: the factory builds an interactor bound to an inner presenter, and
 * each presenter callback is posted as an event the screen observes. Show calls store a normalized
 * lastState and then post the URI to load. Back navigation is blocked on the start URL and on
 * entry pages, and clearing the model bumps the completed-course count.
 */
package com.torleno.islearn.play.viewmodel

import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_review_app_redesign_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ILongreadViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ILongreadViewPresenter
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.utils.ViewStateUtils

class LongreadViewModel(
    interactorFactory: IPlayInteractorFactory,
    viewData: LongreadViewData,
    val account: LearnAccountData,
    val localizationCode: String,
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
) : ErrorViewModel() {

    val showUriEvent = SingleLiveEvent<String>()
    val showContentLockedEvent = SingleLiveEvent<Unit>()
    val addStatisticViewEvent = SingleLiveEvent<Unit>()
    val restartActivity = SingleLiveEvent<Unit>()

    /**
     * Start URL with the mobile suffix appended, matched case-insensitively in webCanGoBack.
     */
    private val mStartUrl = viewData.uriString + MOBILE_URL_SUFFIX

    /**
     * Property initializers run in declaration order, so the event fields above already exist if
     * the factory calls the presenter during get.
     */
    val interactor: ILongreadViewInteractor = interactorFactory.get(LongreadViewPresenter(), viewData)
    var lastState = ""
        private set
    /**
     * Empty string when the view data carries no query.
     */
    val uriQuery = viewData.uriQuery ?: ""
    val contentId = viewData.contentId

    // Going back is not allowed from the start URL or the content's entry pages.
    fun webCanGoBack(url: String?): Boolean {
        // Null, about:blank, any URL containing an entry page name or #ios, and the start URL all
        // give false; for example a URL ending in index.html?x=1 gives false.
        return url != null && !url.contains("html5.html")
            && !url.contains("html5_js.html") && !url.contains("index.html")
            && !url.contains("index_js.html") && !url.contains(MOBILE_URL_SUFFIX)
            && !mStartUrl.equals(url, ignoreCase = true) && url != "about:blank"
    }

    private fun show(uriString: String, lastState: String) {
        // Stored before the URI is posted, so an observer that reads lastState while handling the
        // event sees the new value.
        this.lastState = ViewStateUtils.fixLastState(lastState)
        showUriEvent.postValue(uriString)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup, each time this model is cleared.
        incCompletedCourseCount()
    }

    /**
     * Adapter given to the interactor; it routes showError and show to the outer model and posts
     * the other callbacks as events.
     */
    private inner class LongreadViewPresenter : ILongreadViewPresenter {
        override fun showError(error: DomainError) {
            this@LongreadViewModel.showError(error)
        }

        override fun show(uriString: String, lastState: String) {
            this@LongreadViewModel.show(uriString, lastState)
        }

        override fun showContentLockedMessage() {
            showContentLockedEvent.postValue(Unit)
        }

        override fun addStatisticView() {
            addStatisticViewEvent.postValue(Unit)
        }

        override fun restart() {
            restartActivity.postValue(Unit)
        }
    }

    companion object {
        private const val MOBILE_URL_SUFFIX = "#ios"
    }
}
