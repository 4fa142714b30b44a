/*
 * Builds the interactor for each kind of content view by wiring a use case, with its presenter,
 * from the view data and dependencies read from PlayDiCompanion. Five overloads of get are chosen
 * by their view data type: spring, SCORM, media, URL and longread. Each call creates a fresh use
 * case, analytics logger and interactor, so nothing is shared between views. Spring and longread
 * each also build a statistics controller from the content and course ids. Spring, media and
 * longread get a content URL provider from createContentUrlProvider.
 */
package com.torleno.islearn.play.interactors

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchData
import com.torleno.islearn.corecontent.domain.model.LongreadViewData
import com.torleno.islearn.corecontent.domain.model.MediaViewData
import com.torleno.islearn.corecontent.domain.model.UrlViewData
import com.torleno.islearn.corecontent.domain.model.content.SpringViewData
import com.torleno.islearn.corecontent.domain.scorm.ScormViewData
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.play.di.PlayDiCompanion
import com.torleno.islearn.play.domain.model.interfaces.usecases.IContentUrlProvider
import com.torleno.islearn.play.domain.usecases.LongreadViewUseCase
import com.torleno.islearn.play.domain.usecases.MediaViewUseCase
import com.torleno.islearn.play.domain.usecases.ScormViewUseCase
import com.torleno.islearn.play.domain.usecases.SpringViewStatisticsController
import com.torleno.islearn.play.domain.usecases.SpringViewUseCase
import com.torleno.islearn.play.domain.usecases.UrlViewUseCase
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ILongreadViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IMediaViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IScormViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.ISpringViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.interactors.IUrlViewInteractor
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.ILongreadViewPresenter
import com.torleno.islearn.play.domain.usecases.interfaces.presenters.IMediaViewPresenter
import com.torleno.islearn.play.interactors.interfaces.IPlayInteractorFactory
import com.torleno.islearn.play.presenters.ScormViewPresenter
import com.torleno.islearn.play.presenters.SpringViewPresenter
import com.torleno.islearn.play.presenters.UrlViewPresenter
import com.torleno.islearn.play.presenters.interfaces.IScormViewModel
import com.torleno.islearn.play.presenters.interfaces.ISpringViewModel
import com.torleno.islearn.play.presenters.interfaces.IUrlViewModel
import kotlinx.coroutines.Dispatchers

/**
 * As a singleton object it keeps no state of its own; every dependency is looked up from
 * PlayDiCompanion each time get runs.
 */
internal object PlayInteractorFactory : IPlayInteractorFactory {

    override fun get(viewModel: ISpringViewModel, viewData: SpringViewData): ISpringViewInteractor {
        // This controller is handed to the use case below, and it is keyed by this view's
        // contentId and courseId, so each spring view gets its own.
        val statisticsController = SpringViewStatisticsController(
                viewData.contentId,
                viewData.courseId,
                PlayDiCompanion.networkStateProvider, PlayDiCompanion.statisticsRepository,
                PlayDiCompanion.accountInfoProvider,
                PlayDiCompanion.statisticsStorage,
                PlayDiCompanion.statisticsGateway,
                PlayDiCompanion.viewStateStorage

        )

        // The view model is wrapped in a new SpringViewPresenter here, so the use case reports to
        // the view only through that presenter.
        val useCase = SpringViewUseCase(
                statisticsController,
                PlayDiCompanion.contentRepository, PlayDiCompanion.accountInfoProvider,
                PlayDiCompanion.tincanRepository, PlayDiCompanion.viewStateStorage,
                presenter = SpringViewPresenter(viewModel),
                viewData = viewData,
                urlProvider = createContentUrlProvider(viewData),
                logger = FirebaseAnalyticsLogger(PlayDiCompanion.applicationContext)
        )
        // The returned interactor runs its work on the context from
        // CoroutineContextProvider.default().
        return SpringViewInteractor(
                useCase,
                CoroutineContextProvider.default()
        )
    }


    /**
     * SCORM views get no statistics controller or URL provider; the use case takes the
     * repositories, storage and gateway directly instead.
     */
    override fun get(viewModel: IScormViewModel, viewData: ScormViewData): IScormViewInteractor {
        val presenter = ScormViewPresenter(viewModel)
        val useCase = ScormViewUseCase(
                PlayDiCompanion.accountInfoProvider,
                PlayDiCompanion.contentRepository,
                PlayDiCompanion.contentGateway,
                PlayDiCompanion.statisticsRepository,
                PlayDiCompanion.statisticsStorage,
                presenter,
                viewData,
                FirebaseAnalyticsLogger(PlayDiCompanion.applicationContext)
        )

        return ScormViewInteractor(
                useCase,
                CoroutineContextProvider.default()
        )
    }

    /**
     * Unlike the spring, SCORM and URL overloads, this one takes a ready presenter rather than a
     * view model to wrap.
     */
    override fun get(presenter: IMediaViewPresenter, viewData: MediaViewData)
            : IMediaViewInteractor {
        val useCase = MediaViewUseCase(
                viewData,
                PlayDiCompanion.accountInfoProvider,
                PlayDiCompanion.contentRepository,
                PlayDiCompanion.statisticsRepository,
                PlayDiCompanion.statisticsStorage,
                PlayDiCompanion.statisticsGateway,
                presenter,
                createContentUrlProvider(viewData),
                PlayDiCompanion.networkStateProvider,
                FirebaseAnalyticsLogger(PlayDiCompanion.applicationContext))
        // This interactor is given Dispatchers.Default directly, while the other overloads pass
        // CoroutineContextProvider.default().
        return MediaViewInteractor(useCase, Dispatchers.Default)
    }

    /**
     * The URL use case is given the file repository as well as the content repository, and no URL
     * provider or network state.
     */
    override fun get(viewModel: IUrlViewModel, viewData: UrlViewData): IUrlViewInteractor {
        val useCase = UrlViewUseCase(
                viewData,
                contentRepository = PlayDiCompanion.contentRepository,
                contentFileRepository = PlayDiCompanion.fileRepository,
                repository = PlayDiCompanion.statisticsRepository,
                presenter = UrlViewPresenter(viewModel),
                logger = FirebaseAnalyticsLogger(PlayDiCompanion.applicationContext)
        )
        return UrlViewInteractor(useCase, CoroutineContextProvider.default())
    }

    override fun get(presenter: ILongreadViewPresenter, viewData: LongreadViewData): ILongreadViewInteractor {
        // This is built from the same dependencies as the spring overload, but it is a separate
        // instance tied to this longread's contentId and courseId.
        val statisticsController = SpringViewStatisticsController(
                viewData.contentId,
                viewData.courseId,
                PlayDiCompanion.networkStateProvider, PlayDiCompanion.statisticsRepository,
                PlayDiCompanion.accountInfoProvider,
                PlayDiCompanion.statisticsStorage,
                PlayDiCompanion.statisticsGateway,
                PlayDiCompanion.viewStateStorage

        )
        // Like the media overload, this takes the caller's presenter as given, and the view state
        // storage is shared with the controller above.
        val useCase = LongreadViewUseCase(
                createContentUrlProvider(viewData),
                statisticsController,
                PlayDiCompanion.viewStateStorage,
                presenter,
                viewData,
                FirebaseAnalyticsLogger(PlayDiCompanion.applicationContext)
        )
        return LongreadViewInteractor(useCase, CoroutineContextProvider.default())
    }

    /**
     * Accepting ContentLaunchData lets the spring, media and longread view data all go through
     * this one helper, so every URL provider is built the same way with Dispatchers.Default.
     */
    private fun createContentUrlProvider(launchData: ContentLaunchData): IContentUrlProvider = ContentUrlProvider(
            launchData,
            PlayDiCompanion.accountInfoProvider,
            PlayDiCompanion.contentGateway,
            Dispatchers.Default

    )

}
