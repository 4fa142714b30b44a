/*
 * Drives a SCORM web screen and is itself the presenter passed to its interactor. The interactor
 * supplies account data and the link query through setters and reads them back through getters.
 * Show calls are posted as URIs for the screen to load. Back navigation is blocked on the start
 * URL and on entry pages, and clearing the model bumps the completed-course count.
 */
package com.torleno.islearn.play.viewmodel

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_review_app_redesign_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.analytics.logUnknownPermissionsRequest
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IScormViewInteractor
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presenters.interfaces.IScormViewModel

class ScormViewModel(
    interactorFactory: IPlayInteractorFactory,
    viewData: ScormViewData,
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
    private val analyticsLogger: IAnalyticsLogger,
) : ErrorViewModel(), IScormViewModel {

    private var mAccountData: LearnAccountData? = null
    /**
     * Null until the interactor calls setAccountData.
     */
    override fun getAccountData(): LearnAccountData? = mAccountData

    /**
     * Returns the contentId property taken from the view data.
     */
    override fun getContentId(): Long = contentId
    val showUriEvent = SingleLiveEvent<String>()

    private val mStartUrl = viewData.uriString + MOBILE_URL_SUFFIX
    private var mLinkQuery = ""
    /**
     * Empty until setContentLinkQuery is called.
     */
    override fun getUrlQuery() = mLinkQuery

    val interactor: IScormViewInteractor = interactorFactory.get(this, viewData)
    private val contentId = viewData.contentId

    // Going back is not allowed from the start URL or the content's entry pages.
    override fun webCanGoBack(url: String?): Boolean {
        // Same rules as the longread screen: null, about:blank, entry pages, #ios and the start
        // URL, compared case-insensitively, all give false.
        return url != null && !url.contains("html5.html") && !url.contains("html5_js.html")
            && !url.contains("index.html") && !url.contains("index_js.html")
            && !url.contains(MOBILE_URL_SUFFIX) && !mStartUrl.equals(url, ignoreCase = true)
            && url != "about:blank"
    }

    override fun show(uriString: String) {
        showUriEvent.postValue(uriString)
    }

    override fun setAccountData(accountData: LearnAccountData) {
        mAccountData = accountData
    }

    override fun setContentLinkQuery(linkQuery: String) {
        mLinkQuery = linkQuery
    }

    override fun onCleared() {
        // Bumps the completed-course count each time this model is cleared.
        incCompletedCourseCount()
    }

    /**
     * Forwards to the analytics logger; the view model keeps no state for this request.
     */
    fun onUnknownPermissionsRequest() = analyticsLogger.logUnknownPermissionsRequest()

    companion object {
        private const val MOBILE_URL_SUFFIX = "#ios"
    }
}
