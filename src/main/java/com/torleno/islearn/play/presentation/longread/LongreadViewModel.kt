/*
 * Backs a longread web screen. A presenter given to the play interactor turns its callbacks into
 * one-shot LiveData events for the view. The view model also decides whether the web view may go
 * back, runs file downloads and opens downloaded files. The start URL is built once from the view
 * data, and clearing the view model increments the completed course count.
 */
package com.torleno.islearn.play.presentation.longread

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleno.core_download_utils.DownloadFileUseCase
import com.torleno.core_download_utils.DownloadState
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_review_app_api.IIncCompletedCourseCountUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ILongreadViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ILongreadViewPresenter
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.utils.ViewStateUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LongreadViewModel(
    interactorFactory: IPlayInteractorFactory,
    viewData: LongreadViewData,
    val user: LearnUser,
    val localizationCode: String,
    private val incCompletedCourseCount: IIncCompletedCourseCountUseCase,
    private val downloadFile: DownloadFileUseCase,
    private val fileOpener: IFileOpener,
) : ViewModel() {
    companion object {
        private const val MOBILE_URL_SUFFIX = "#ios"
    }

    val showUriEvent = SingleLiveEvent<String>()
    val showContentLockedEvent = SingleLiveEvent<Unit>()
    val addStatisticViewEvent = SingleLiveEvent<Unit>()
    val restartActivity = SingleLiveEvent<Unit>()
    /**
     * Reads mEvents through a delegate, because reading it at construction would happen before its
     * initializer below has run.
     */
    val events by uiLazy { mEvents }
    val showErrorEvent = SingleLiveEvent<DomainError>()
    private val mEvents = SingleLiveEvent<LongreadEvent>()
    /**
     * For example, a uriString ending in "index.html" gives a start URL ending in
     * "index.html#ios". webCanGoBack rejects that URL by its suffix and also by equality.
     */
    private val mStartUrl: String = viewData.uriString + MOBILE_URL_SUFFIX
    /**
     * Created during construction, after the event fields above, so presenter callbacks can
     * already post to them.
     */
    val interactor: ILongreadViewInteractor =
        interactorFactory.get(LongreadViewPresenter(), viewData)
    /**
     * Empty until the interactor calls show, then holds the state after
     * ViewStateUtils.fixLastState.
     */
    var lastState: String = ""
        private set

    /**
     * A missing query becomes an empty string.
     */
    val uriQuery: String = viewData.uriQuery ?: ""
    val contentId: Long = viewData.contentId

    // The web view may only go back while it is not on an entry page of the content
    fun webCanGoBack(url: String?): Boolean =
        url?.let { safeUrl ->
            !safeUrl.contains("html5.html") &&
                !safeUrl.contains("html5_js.html") &&
                !safeUrl.contains("index.html") &&
                !safeUrl.contains("index_js.html") &&
                !safeUrl.contains("#ios") &&
                !mStartUrl.equals(safeUrl, true) &&
                safeUrl != "about:blank"
        } ?: false

    private fun show(
        uriString: String,
        lastState: String,
    ) {
        // The state is stored before the URI is posted, so observers handling showUriEvent see the
        // matching lastState.
        this.lastState = ViewStateUtils.fixLastState(lastState)
        showUriEvent.postValue(uriString)
    }

    override fun onCleared() {
        super.onCleared()
        // Counting happens whenever this view model is cleared, not on a completion callback from
        // the interactor.
        incCompletedCourseCount()
    }

    fun showError(error: DomainError) {
        showErrorEvent.postValue(error)
    }

    fun downloadFile(
        fileName: String?,
        downloadUrl: String,
        cookies: String,
    ) {
        // The arguments come in the order (url, name, cookies), which doesn't fit this method's
        // own signature, so the call resolves to the use case's invoke. Collection stops when
        // viewModelScope is cancelled.
        downloadFile(downloadUrl, fileName, cookies)
            .onEach(::handleDownloadEvents)
            .launchIn(viewModelScope)
    }

    private fun handleDownloadEvents(downloadEvent: DownloadState) {
        // Only Error and Complete reach the view. Assigning value directly relies on
        // viewModelScope's main dispatcher.
        when (downloadEvent) {
            is DownloadState.Error -> mEvents.value = LongreadEvent.DownloadError(downloadEvent.errorType)
            is DownloadState.Complete -> mEvents.value = LongreadEvent.DownloadComplete
            is DownloadState.InProgress -> {}
            is DownloadState.Started -> {}
        }
    }

    fun openFile(
        url: String,
        fileName: String?,
    ) {
        Uri
            .parse(url)
            .path
            ?.let { path -> fileOpener.openWithCopyToCache(path, fileName) }
    }

    /**
     * Every callback posts rather than sets, so the interactor may call it from any thread.
     */
    private inner class LongreadViewPresenter : ILongreadViewPresenter {
        override fun showError(error: DomainError) {
            this@LongreadViewModel.showError(error)
        }

        override fun show(
            uriString: String,
            lastState: String,
        ) {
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
}
