/*
 * Drives a longread content viewer. initView resolves the content URL, prepares the statistics
 * controller, reads the saved view state and hands both to the presenter. Any failure there is
 * logged and shown as an error screen. Later calls from the view push statistics and save the last
 * state, but only while the controller reports the state as actual. updateServerStatistics
 * dismisses the URL provider before syncing statistics.
 */
package com.torleno.islearn.play.domain.usecases

import com.google.gson.JsonParser
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.domain.model.interfaces.usecases.ILongreadViewUseCase
import com.torleno.islearn.play.domain.model.interfaces.usecases.ISpringViewStatisticsController
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ILongreadViewPresenter
import com.torleno.islearn.play.utils.ViewStateUtils
import ispring.islearn.core_play.domain.IContentUrlProvider

internal class LongreadViewUseCase(
    private val contentUrlProvider: IContentUrlProvider,
    private val statisticsController: ISpringViewStatisticsController,

    private val viewStateStorage: ILocalContentViewStateStorage,

    private val presenter: ILongreadViewPresenter,
    private val viewData: LongreadViewData,
    private val analyticsLogger: IAnalyticsLogger,
) : ILongreadViewUseCase {

    override fun initView() {
        try {
            // Registered before the URL is fetched, so an expiry reported after this point
            // restarts the presenter.
            contentUrlProvider.setUrlExpiredCallback {
                presenter.restart()
            }

            val contentUrl = contentUrlProvider.getContentUrl(viewData)

            statisticsController.prepare()

            // A missing stored entry and a null lastState both become an empty string. That string
            // then goes through ViewStateUtils.fixLastState before being unwrapped.
            val lastState = viewStateStorage[viewData.contentId, viewData.courseId]?.lastState.orEmpty()

            presenter.show(
                contentUrl,
                ViewStateUtils.fixLastState(lastState).prepareLastStateToInject()
            )
        } catch (e: DomainException) {
            analyticsLogger.log(e)
            presenter.showError(e.error)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            // Any exception other than DomainException is logged and reported as the generic
            // UNKNOWN_ERROR, because it carries no domain error of its own.
            presenter.showError(DomainError.UNKNOWN_ERROR)
        }
    }

    override fun updateStatistics(value: String?) {
        statisticsController.updateStatistics(value, false)
    }

    override fun saveLastState(lastState: String) {
        // A state that is not actual is not written, and the user sees the content-locked message
        // instead. On success, a statistic view is also added through the presenter.
        if (statisticsController.isStateActual()) {
            statisticsController.updateLastState(lastState)
            presenter.addStatisticView()
        } else {
            presenter.showContentLockedMessage()
        }
    }

    override fun updateServerStatistics() {
        contentUrlProvider.dismiss()
        statisticsController.syncStatistics()
    }

    /**
     * The saved state is a JSON object, and only its "state" member is injected. For example,
     * {"state":"abc"} yields abc. Empty input is returned unchanged. Unparseable JSON, a
     * non-object, or a missing or non-primitive "state" member throws, and that is logged and
     * becomes an empty string.
     */
    private fun String.prepareLastStateToInject(): String =
        if (this.isEmpty()) {
            this
        } else {
            try {
                JsonParser.parseString(this).asJsonObject.get("state").asString
            } catch (e: Exception) {
                analyticsLogger.log(e)
                ""
            }
        }

}
