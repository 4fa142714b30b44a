/*
 * Holds state and one-shot events for a SCORM player screen. The interactor is built from the
 * factory with this view model and the view data, and can reach the user, link query and content
 * id through the IScormViewModel members. Errors and URIs to show are posted to their
 * SingleLiveEvent fields. File downloads are collected in viewModelScope and turned into
 * ScormEvent values on mEvents. When the view model is cleared, it increments the completed-course
 * count.
 */
package com.torleno.islearn.play.presentation.scorm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.DownloadState
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IScormViewInteractor
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory

import ispring.islearn.core_play.analytics.logUnknownPermissionsRequest

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScormViewModel(
    interactorFactory: IPlayInteractorFactory,
    viewData: ScormViewData,
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val downloadFile: DownloadFileUseCase
) : ViewModel(), IScormViewModel {

    private var mUser: LearnUser? = null
    val showUriEvent = SingleLiveEvent<String>()
    val events by uiLazy { mEvents }
    val showErrorEvent = SingleLiveEvent<DomainError>()
    private val mEvents = SingleLiveEvent<ScormEvent>()
    private val mStartUrl: String = viewData.uriString + MOBILE_URL_SUFFIX
    private var mLinkQuery: String = ""
    /**
     * Created during construction with this partly built view model; contentId is declared below,
     * so it is assigned only after this call returns.
     */
    val interactor: IScormViewInteractor = interactorFactory[this, viewData]
    override val contentId: Long = viewData.contentId
    override val urlQuery: String
        get() = mLinkQuery

    override fun getUser(): LearnUser? {
        return mUser
    }

    override fun webCanGoBack(url: String?): Boolean {
        return url?.let {
            !url.contains("html5.html") &&
                    !url.contains("html5_js.html") &&
                    !url.contains("index.html") &&
                    !url.contains("index_js.html") &&
                    !url.contains(MOBILE_URL_SUFFIX) &&
                    !mStartUrl.equals(url, ignoreCase = true) &&
                    url != "about:blank"
        } ?: false
    }

    override fun showError(error: DomainError) {
        showErrorEvent.postValue(error)
    }

    override fun show(uriString: String) {
        showUriEvent.postValue(uriString)
    }

    override fun setUser(data: LearnUser) {
        mUser = data
    }

    override fun setContentLinkQuery(linkQuery: String) {
        mLinkQuery = linkQuery
    }

    /**
     * Each time this view model is cleared, the completed-course count is incremented.
     */
    override fun onCleared() {
        incCompletedCourseCount()
    }

    fun onUnknownPermissionsRequest() {
        analyticsLogger.logUnknownPermissionsRequest()
    }

    /**
     * Each call starts its own collection in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun downloadFile(downloadUrl: String) {
        downloadFile.invoke(downloadUrl)
            .onEach(::handleDownloadEvents)
            .launchIn(viewModelScope)
    }

    /**
     * Started and InProgress are ignored, so observers see only Complete or Error. onEach runs in
     * the collecting coroutine on viewModelScope's main dispatcher, so value is set directly.
     */
    private fun handleDownloadEvents(downloadEvent: DownloadState) {
        return when (downloadEvent) {
            is DownloadState.InProgress -> Unit
            is DownloadState.Started -> Unit
            is DownloadState.Complete -> {
                mEvents.value = ScormEvent.DownloadComplete
            }

            is DownloadState.Error -> {
                mEvents.value = ScormEvent.DownloadError(downloadEvent.errorType)
            }
        }
    }

    companion object {
        private const val MOBILE_URL_SUFFIX = "#ios"
    }
}
