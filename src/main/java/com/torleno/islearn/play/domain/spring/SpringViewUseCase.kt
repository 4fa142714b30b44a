/*
 * Drives one iSpring content view through its presenter and hands statistics to the controller.
 * initView resolves the content URL, prepares statistics, passes the stored last state and URL
 * query to the presenter, and shows the URL, mapping failures to presenter errors. While
 * observing, each emission of the content item flow re-reads the stored last state and pushes it
 * to the presenter. New states are saved only while the access key is still actual; otherwise the
 * activity is exited. Tin Can requests go to the repository, and their results come back through
 * the presenter.
 */
package com.torleno.islearn.play.domain.spring

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewStatisticsController
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewUseCase
import com.torleno.islearn.play.domain.tincan.ITincanRepository
import com.torleno.islearn.play.domain.tincan.SendRequestStatus
import com.torleno.islearn.play.domain.tincan.TincanRequest
import com.torleno.islearn.play.domain.tincan.TincanResponse
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ISpringViewPresenter

import ispring.islearn.core_play.domain.IContentUrlProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SpringViewUseCase(
    private val viewData: SpringViewData,
    private val presenter: ISpringViewPresenter,
    private val statisticsController: ISpringViewStatisticsController,
    private val contentRepository: IContentRepository,
    private val tincanRepository: ITincanRepository,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val contentUrlProvider: IContentUrlProvider,
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger
) : ISpringViewUseCase {

    /**
     * Collector of the content item flow, replaced on each startObserving.
     */
    private var mGetContentItemJob: Job? = null

    override fun initView() {
        try {
            val url: String =
                contentUrlProvider
                    .apply {
                        // An expired URL restarts the presenter instead of showing an error.
                        setUrlExpiredCallback {
                            presenter.restart()
                        }
                    }
                    .getContentUrl(viewData)

            // Must come before the read below, since prepare saves the view state whose last state
            // is passed on.
            statisticsController.prepare()

            if (ContentItemType.FLIP_BOOK == viewData.contentType) {
                // Flip books keep the screen on for SCREEN_SAVER_PERIOD.
                presenter.setKeepScreen(SCREEN_SAVER_PERIOD)
            }

            val lastState = viewStateStorage.get(viewData.contentId, viewData.courseId)?.lastState.orEmpty()
            presenter.setLastState(lastState)

            viewData.uriQuery?.let { presenter.setContentUrlQuery(it) }

            presenter.show(url)
        } catch (e: DomainException) {
            analyticsLogger.log(e)
            presenter.showError(e.error)
            return
        } catch (e: LearnAppException) {
            analyticsLogger.log(e)
            presenter.showError(DomainError.UNKNOWN_ERROR)
            return
        }
        onStartShowing()
    }

    override fun startObserving() {
        // Cancelling first keeps at most one collector alive when this is called repeatedly.
        mGetContentItemJob?.cancel()
        mGetContentItemJob = contentRepository.getContentItemFlow(viewData.contentId, viewData.courseId)
            .onEach {
                // The emitted item itself is ignored; only the stored last state is read again.
                onUpdateContentItem()
            }
            .launchIn(coroutineScope)
    }

    override fun stopObserving() {
        mGetContentItemJob?.cancel()
    }

    private fun onUpdateContentItem() {
        val lastState = viewStateStorage.get(viewData.contentId, viewData.courseId)?.lastState.orEmpty()
        presenter.setLastState(lastState)
    }

    override fun updateStatView(value: String?, breakViewChain: Boolean) {
        statisticsController.updateStatistics(value, false)
    }

    override fun requestNewState(lastState: String) {
        // When the server holds a different access key, the state is not saved and the activity
        // exits.
        if (statisticsController.isStateActual()) {
            statisticsController.updateLastState(lastState)
            addStatistics(lastState)
        } else {
            presenter.exitFromActivity(true)
        }
    }

    private fun addStatistics(lastState: String) {
        presenter.setLastState(lastState)
        presenter.addStatisticView()
    }

    override fun syncStatistic() {
        statisticsController.syncStatistics(false)
    }

    override fun onExit() {
        contentUrlProvider.dismiss()
        contentRepository.incContentAttempts(viewData.contentId, viewData.courseId)
        statisticsController.syncStatistics()
    }

    private fun onStartShowing() {
        contentRepository.saveContentLastViewTime(viewData.contentId, viewData.courseId)
    }

    override fun sendTincanRequest(
        requestId: String,
        request: TincanRequest
    ) {
        val result = tincanRepository.sendTincanRequest(request)
        // A sent request yields the server response, a postponed one an empty string, and any
        // other status null.
        val request = when (result.status) {
            SendRequestStatus.REQUEST_WAS_SENT -> result.response
            SendRequestStatus.REQUEST_WAS_POSTPONED -> ""
            else -> null
        }
        presenter.sendTincanResponse(TincanResponse(requestId, request))
    }

    companion object {

        /**
         * Three times 60_000, i.e. 180_000.
         */
        private const val SCREEN_SAVER_PERIOD = 60_000L * 3
    }
}
