/*
 * Builds the interactor for each content kind the player shows (Spring, SCORM, URL, longread) by
 * wrapping a freshly made use case. Long-lived dependencies come in through the constructor, and
 * the per-screen view data and view model or presenter arrive in each get call. Each call creates
 * new objects and keeps no reference to them, so two calls never share a use case, presenter or
 * coroutine scope.
 */
package com.torleno.islearn.play.di

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.IContentGateway
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.SpringViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader_api.IFileRepository
import com.torleno.islearn.play.domain.spring.ISpringViewStatisticsControllerFactory
import com.torleno.islearn.play.domain.spring.SpringViewUseCase
import com.torleno.islearn.play.domain.tincan.ITincanRepository
import com.torleno.islearn.play.domain.usecases.LongreadViewUseCase
import com.torleno.islearn.play.domain.usecases.ScormViewUseCase
import com.torleno.islearn.play.domain.usecases.UrlViewUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ILongreadViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IScormViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ISpringViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IUrlViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ILongreadViewPresenter
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ISpringViewPresenter
import com.torleno.islearn.play.interactors.LongreadViewInteractor
import com.torleno.islearn.play.interactors.ScormViewInteractor
import com.torleno.islearn.play.interactors.SpringViewInteractor
import com.torleno.islearn.play.interactors.UrlViewInteractor
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presentation.scorm.IScormViewModel
import com.torleno.islearn.play.presentation.scorm.ScormViewPresenter
import com.torleno.islearn.play.presentation.url.IUrlViewModel
import com.torleno.islearn.play.presentation.url.UrlViewPresenter
import ispring.islearn.core_play.domain.IContentUrlProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Gets its twelve dependencies from Dagger; each overload below uses only the subset its use case
 * needs.
 */
class PlayInteractorFactory @Inject constructor(
    private val statisticsRepository: IStatisticsRepository,
    private val userProvider: IUserProvider,
    private val statisticsStorage: ILocalStatisticStorage,
    private val viewStateStorage: ILocalContentViewStateStorage,
    private val analyticsLogger: IAnalyticsLogger,
    private val contentRepository: IContentRepository,
    private val tincanRepository: ITincanRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val springViewStatisticsControllerFactory: ISpringViewStatisticsControllerFactory,
    private val contentUrlProvider: IContentUrlProvider,
    private val contentGateway: IContentGateway,
    private val fileRepository: IFileRepository
): IPlayInteractorFactory {
    /**
     * Spring content takes the view model directly as its presenter, unlike the SCORM and URL
     * paths, which wrap it.
     */
    override fun get(viewModel: ISpringViewPresenter, viewData: SpringViewData): ISpringViewInteractor {
        // A statistics controller is made for this content and course pair on each call, and the
        // use case gets a brand-new CoroutineScope with its own Job, so its coroutines belong to
        // no other interactor and this factory never cancels them.
        return SpringViewInteractor(
            SpringViewUseCase(
                viewData,
                viewModel,
                springViewStatisticsControllerFactory.get(viewData.contentId, viewData.courseId),
                contentRepository,
                tincanRepository,
                viewStateStorage,
                contentUrlProvider,
                CoroutineScope(Job()),
                analyticsLogger
            ),
            coroutineContextProvider
        )
    }

    /**
     * SCORM wraps the view model in ScormViewPresenter, so the use case talks to the presenter
     * rather than to IScormViewModel.
     */
    override fun get(viewModel: IScormViewModel, viewData: ScormViewData): IScormViewInteractor {
        // Unlike the Spring path, no statistics controller or coroutine scope is built here; the
        // use case works with the statistics repository and storage directly.
        return ScormViewInteractor(
            ScormViewUseCase(
                userProvider,
                contentRepository,
                contentGateway,
                statisticsRepository,
                statisticsStorage,
                ScormViewPresenter(viewModel),
                viewData,
                analyticsLogger,
            ),
            coroutineContextProvider
        )
    }

    /**
     * The URL interactor gets CoroutineContextProvider.default() built inline instead of the
     * injected coroutineContextProvider, so swapping that provider in the graph, for example in
     * tests, does not reach this path.
     */
    override fun get(viewModel: IUrlViewModel, viewData: UrlViewData): IUrlViewInteractor {
        return UrlViewInteractor(
                UrlViewUseCase(
                    viewData,
                    contentRepository,
                    fileRepository,
                    statisticsRepository,
                    UrlViewPresenter(viewModel)
                ),
                CoroutineContextProvider.default()
        )
    }

    /**
     * Longread follows the Spring shape: a per-call statistics controller from contentId and
     * courseId plus the caller's presenter, but no tincan repository or own coroutine scope.
     */
    override fun get(
        presenter: ILongreadViewPresenter,
        viewData: LongreadViewData
    ): ILongreadViewInteractor =
        LongreadViewInteractor(
            LongreadViewUseCase(
                contentUrlProvider,
                springViewStatisticsControllerFactory.get(viewData.contentId, viewData.courseId),
                viewStateStorage,
                presenter,
                viewData,
                analyticsLogger
            ),
            coroutineContextProvider
        )
}
