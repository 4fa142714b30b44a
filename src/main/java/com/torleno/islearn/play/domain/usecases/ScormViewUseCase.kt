/*
 * Runs a SCORM content view. initView looks up the view URL, starts SCORM view statistics, passes
 * the current user and any link query to the presenter, records the view time and shows the page.
 * Statistic updates from the page are stored locally, and null or blank values are skipped. onExit
 * counts an attempt and pushes statistics to the server. Domain and app exceptions during setup
 * are logged and turned into an error screen.
 */
package com.torleno.islearn.play.domain.usecases

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.progress.StatisticsType
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.play.domain.model.interfaces.usecases.IScormViewUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IScormViewPresenter

internal class ScormViewUseCase(
    private val userProvider: IUserProvider,

    private val contentRepository: IContentRepository,

    private val contentGateway: IContentGateway,

    private val statisticsRepository: IStatisticsRepository,

    private val statisticsStorage: ILocalStatisticStorage,

    private val presenter: IScormViewPresenter,

    private val viewData: ScormViewData,
    private val analyticsLogger: IAnalyticsLogger,
) : IScormViewUseCase {

    override fun initView() {
        try {
            // Fetched first, so a failure here stops setup before statistics are started or the
            // view time is saved.
            val contentViewUrl =
                contentGateway.getContentViewUrl(viewData.contentId, viewData.courseId)

            with(statisticsRepository) {
                newViewStatistics(viewData.contentId, viewData.courseId, StatisticsType.SCORM)
            }

            presenter.user = userProvider.getUser()
            viewData.uriQuery?.also {
                presenter.setContentLinkQuery(it)
            }

            with(contentRepository) {
                saveContentLastViewTime(viewData.contentId, viewData.courseId)
            }

            // The gateway URL takes priority; viewData.uriString is used only when the gateway
            // returns a null url.
            val uriString = contentViewUrl.url ?: viewData.uriString
            presenter.show(uriString)
        } catch (e: DomainException) {
            analyticsLogger.log(e)
            presenter.showError(e.error)
        } catch (e: LearnAppException) {
            // Other LearnAppException failures are logged and reported as UNKNOWN_ERROR.
            // Exceptions outside these two types are not caught here and propagate to the caller.
            analyticsLogger.log(e)
            presenter.showError(DomainError.UNKNOWN_ERROR)
        }
    }

    override fun updateStatView(value: String?) {
        // A value is stored only when it is non-null and contains a non-whitespace character, so
        // null and "  " are dropped.
        value?.takeIf { it.isNotEmpty() && it.isNotBlank() }
            ?.let {
                statisticsStorage.updateViewStatistics(viewData.contentId, viewData.courseId, it, false)
            }
    }

    override fun onExit() {
        // Each exit counts one more attempt before the server statistics are pushed.
        contentRepository.incContentAttempts(viewData.contentId, viewData.courseId)
        statisticsRepository.updateServerStatistics(viewData.contentId, viewData.courseId)
    }

}
