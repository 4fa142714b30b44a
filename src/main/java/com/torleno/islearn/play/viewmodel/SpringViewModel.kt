/*
 * Acts as the callback target for web content playback: the interactor built from the factory gets
 * this object and calls back into it, either storing values it later reads through the getters
 * (account data, last state, link query) or posting single-shot events that the screen observes to
 * log statistics, exit, restart, keep the screen on, answer Tincan requests or open a URI.
 * Clearing the view model counts the course as completed.
 */
package com.torleno.islearn.play.viewmodel

import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_review_app_redesign_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ISpringViewInteractor
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.model.TincanResponseData
import com.torleno.islearn.play.presenters.interfaces.ISpringViewModel
import com.torleno.islearn.play.utils.ViewStateUtils

internal class SpringViewModel(
        interactorFactory: IPlayInteractorFactory,
        viewData: SpringViewData,
        private val incCompletedCourseCount: IIncCompletedCourseCountUseCase
) : ErrorViewModel(), ISpringViewModel {

    companion object {
        private const val MOBILE_URL_SUFFIX = "#ios"
    }

    private var mAccountData: LearnAccountData? = null

    val addStatisticViewEvent = SingleLiveEvent<String>()
    val exitFromActivityEvent = SingleLiveEvent<Boolean>()
    val restartActivity = SingleLiveEvent<Unit>()
    val keepScreenOnEvent = SingleLiveEvent<Long>()
    val sendTincanResponseEvent = SingleLiveEvent<TincanResponseData>()
    val showUriEvent = SingleLiveEvent<String>()

    /**
     * The start URL with the mobile suffix added, so "a.html" becomes "a.html#ios"; webCanGoBack
     * treats this URL as an entry page.
     */
    private val mStartUrl = viewData.uriString + MOBILE_URL_SUFFIX


    private var mLastState = ""

    private var mLinkQuery = ""

    /**
     * Declared after the other fields, so they are already initialized if the factory calls back
     * into this object while it receives `this` during construction.
     */
    val interactor: ISpringViewInteractor = interactorFactory.get(this, viewData)

    override fun getAccountData(): LearnAccountData? {
        return mAccountData
    }

    override fun getLastState() = mLastState

    override fun getUrlQuery() = mLinkQuery

    /**
     * True only for a non-null URL that is not an entry page: it must not contain the html5 or
     * index page names or the mobile suffix, must not equal the start URL ignoring case, and must
     * not be about:blank. A null URL gives false.
     */
    override fun webCanGoBack(url: String?): Boolean {
        return url?.let {
            !it.contains("html5.html") && !it.contains("html5_js.html")
                    && !it.contains("index.html") && !it.contains("index_js.html")
                    && !it.contains(MOBILE_URL_SUFFIX) && !mStartUrl.equals(it, true)
                    && it != "about:blank"
        }
                ?: false
    }

    override fun addStatisticView(connector: String) {
        addStatisticViewEvent.postValue(connector)
    }

    override fun exitFromActivity(contentLocked: Boolean) {
        exitFromActivityEvent.postValue(contentLocked)
    }

    override fun setLastState(value: String) {
        // Stores the result of fixLastState, not the raw value, so getLastState returns the
        // adjusted string.
        mLastState = ViewStateUtils.fixLastState(value)
    }

    override fun setKeepScreen(period: Long) {
        keepScreenOnEvent.postValue(period)
    }

    override fun sendTincanResponse(requestId: String, response: String?) {
        sendTincanResponseEvent.postValue(TincanResponseData(requestId, response))
    }

    override fun show(uriString: String) {
        showUriEvent.postValue(uriString)
    }

    override fun setAccountData(data: LearnAccountData) {
        mAccountData = data
    }

    override fun setContentLinkQuery(linkQuery: String) {
        mLinkQuery = linkQuery
    }

    override fun restart() {
        restartActivity.postValue(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the base cleanup each time this view model is cleared.
        incCompletedCourseCount()
    }
}
