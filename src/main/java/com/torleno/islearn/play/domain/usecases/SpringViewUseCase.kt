/*
 * Runs a web-based content viewer for one content item and course, acting between the presenter,
 * the statistics controller and the repositories. Construction logs a view event and fetches the
 * item's observable, whose data later supplies the content type. initView sets up the URL-expiry
 * restart, prepares statistics and sends account, saved state and query to the presenter before
 * showing the URL; view time is saved only when all of that succeeds. New states from the view
 * pass through the statistics controller and go back to the presenter with a connector chosen by
 * content type. onStopView and onExit sync statistics; onExit also releases the URL provider and
 * counts an attempt.
 */
package com.torleno.islearn.play.domain.usecases

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.ObservableDataType
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.repository.observables.ObservableItem
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider
import com.torleno.islearn.play.analytics.logContentView
import com.torleno.islearn.play.domain.model.interfaces.usecases.IContentUrlProvider
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewStatisticsController
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewUseCase
import com.torleno.islearn.play.domain.tincan.ITincanRepository
import com.torleno.islearn.play.domain.tincan.SendRequestResult
import com.torleno.islearn.play.domain.tincan.SendRequestStatus
import com.torleno.islearn.play.domain.tincan.TincanRequest
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ISpringViewPresenter

import java.util.Observable
import java.util.Observer

class SpringViewUseCase(
    private val statisticsController: ISpringViewStatisticsController, //NOT NULL
    private val contentRepository: IContentRepository, //NOT NULL
    private val accountProvider: IAccountInfoProvider, //NOT NULL
    private val tincanRepository: ITincanRepository, //NOT NULL
    private val viewStateStorage: ILocalContentViewStateStorage, //NOT NULL
    private val presenter: ISpringViewPresenter, //NOT NULL
    private val viewData: SpringViewData, //NOT NULL
    private val contentUrlProvider: IContentUrlProvider, // NOT NULL
    analyticsLogger: IAnalyticsLogger
) : ISpringViewUseCase, Observer {
    /**
     * The repository observable for this content and course pair; it is both the source of the
     * item type and the subject that start and stop observing attach to.
     */
    private val mContentItemObservable: ObservableItem<UserContentItem>

    /**
     * Runs once per instance, so each use case created logs exactly one content view event.
     */
    init {
        logContentView(
            analyticsLogger,
            viewData.contentId,
            viewData.courseId,
            viewData.contentType
        )
        mContentItemObservable = contentRepository.getContentItemObservable(
            viewData.contentId,
            viewData.courseId
        )
    }

    override fun initView() {
        try {
            // Registered before the URL is read, so a later expiry makes the presenter restart the
            // screen.
            contentUrlProvider.setUrlExpiredCallback {
                presenter.restart()
            }
            // Reading the URL can throw; a DomainException or LearnAppException jumps to the catch
            // blocks, so nothing is shown and no view time is saved.
            val url = contentUrlProvider.contentUrl
            statisticsController.prepare()

            // Only flip_book items keep the screen on, for 3 * 60 * 1000 = 180000 ms; when the
            // item data is still null the comparison fails and nothing is set.
            if (ContentItemType.flip_book == mContentItemObservable.data?.type) {
                presenter.setKeepScreen(SCREEN_SAVER_PERIOD)
            }
            presenter.setAccountData(accountProvider.account)
            // Uses an empty string when no stored state exists for this content and course.
            presenter.setLastState(
                viewStateStorage.get(viewData.contentId, viewData.courseId)?.lastState ?: ""
            )
            viewData.uriQuery?.let { presenter.setContentLinkQuery(it)}
            presenter.show(url)
        } catch (e: DomainException) {
            e.printStackTrace()
            // A domain error is shown with its own error value, while other app exceptions become
            // UNKNOWN_ERROR; both return early.
            presenter.showError(e.error)
            return
        } catch (e: LearnAppException) {
            e.printStackTrace()
            presenter.showError(DomainError.UNKNOWN_ERROR)
            return
        }
        onStartShowing()
    }

    override fun startObserving() {
        // Adds this instance as an observer; stopObserving removes it again, so the two calls
        // should be paired.
        mContentItemObservable.addObserver(this)
    }

    override fun stopObserving() {
        mContentItemObservable.deleteObserver(this)
    }

    override fun update(
        o: Observable?,
        arg: Any?
    ) {
        if (o is ObservableItem<*>) {
            val `in` = o
            when (`in`.getType()) {
                ObservableDataType.CONTENT_ITEM -> {
                    // Keys are compared as strings against contentId.toString(); notices about
                    // other items are ignored.
                    if (`in`.getKey() != viewData.contentId.toString()) {
                        return
                    }
                    // Re-reads the stored state so the presenter picks up state saved while the
                    // view was open.
                    presenter.setLastState(
                        viewStateStorage.get(viewData.contentId, viewData.courseId)?.lastState ?: ""
                    )
                }
                else -> {}
            }
        }
    }

    override fun updateStatView(
        value: String?,
        breakViewChain: Boolean
    ) {
        statisticsController.updateStatistics(value, false)
    }

    override fun requestNewState(lastState: String) {
        // If the controller reports the state is no longer actual, the activity is closed instead
        // of accepting the new state.
        if (statisticsController.isStateActual()) {
            statisticsController.updateLastState(lastState)
            addStatistics(lastState)
        } else {
            presenter.exitFromActivity(true)
        }
    }

    private fun addStatistics(state: String) {
        presenter.setLastState(state)
        // The last state is already set before this point, so a null or unmatched type only skips
        // adding a connector.
        val type =  mContentItemObservable.data?.type
        // The groups are checked in order and the first one that contains the type wins.
        if (ContentItemType.ISPRING_PRESENTATION.contains(type)) {
            presenter.addStatisticView("presentationConnector")
        } else if (ContentItemType.ISPRING_QUIZ.contains(type)) {
            presenter.addStatisticView("quizConnector")
        } else if (ContentItemType.ISPRING_SCENARIO.contains(type)) {
            presenter.addStatisticView("scenarioConnector")
        } else if (ContentItemType.ISPRING_INTERACTION.contains(type)) {
            presenter.addStatisticView("interactionConnector")
        } else if (type == ContentItemType.flip_book) {
            presenter.addStatisticView("flipConnector")
        }
    }

    override fun onStopView() {
        // Syncs with false here, while onExit uses the controller's default argument.
        statisticsController.syncStatistics(false)
    }

    override fun onExit() {
        // Releases the URL provider, then counts one more attempt for this content and course
        // before the final sync.
        contentUrlProvider.dismiss()
        contentRepository.incContentAttempts(viewData.contentId, viewData.courseId)
        statisticsController.syncStatistics()
    }

    private fun onStartShowing() {
        contentRepository.saveContentLastViewTime(viewData.contentId, viewData.courseId)
    }

    override fun sendTincanRequest(requestId: String, request: TincanRequest) {
        val result: SendRequestResult = tincanRepository.sendTincanRequest(request)
        var response: String? = null
        // A sent request yields the server response, a postponed one an empty string, and any
        // other status null; the presenter gets one of these three for the same requestId.
        when (result.status) {
            SendRequestStatus.REQUEST_WAS_SENT -> response = result.response
            SendRequestStatus.REQUEST_WAS_POSTPONED -> response = ""
            else -> response = null
        }
        presenter.sendTincanResponse(requestId, response)
    }

    companion object {
        private const val SCREEN_SAVER_PERIOD = (3 * 60 * 1000).toLong()
    }
}
