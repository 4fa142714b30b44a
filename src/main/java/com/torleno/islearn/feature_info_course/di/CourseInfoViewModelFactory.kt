/*
 * Builds a fully wired CourseInfoViewModel for one opening of the course info screen. Dagger
 * injects the shared collaborators into the constructor. get then turns the navigation arguments
 * into a ContentLaunchInfo and creates a CourseInfoUseCase with its own coroutine scope. Next it
 * builds the error presenter and download mapper for that call and constructs the view model.
 * Last, it gives the use case a CourseInfoPresenter whose view is the new view model, so results
 * travel from use case to presenter to view model.
 */
package com.torleno.islearn.feature_info_course.di

import android.content.Context
import android.content.res.Resources

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentLauncher
import com.torleno.islearn.corecontent.domain.IErrorPresenter
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadStateMapper
import com.torleno.islearn.corecontentui.ui.ToastErrorPresenter
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_info_course.domain.CourseInfoUseCase
import com.torleno.islearn.feature_info_course.navigation.CourseInfoArgs
import com.torleno.islearn.feature_info_course.navigation.ICourseInfoNavigator
import com.torleno.islearn.feature_info_course.presentation.CourseInfoPresenter
import com.torleno.islearn.feature_info_course.presentation.CourseInfoState
import com.torleno.islearn.feature_info_course.presentation.CourseInfoViewModel
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Holds only injected collaborators and no state for any one screen, so one instance can build
 * view models for any number of CourseInfoArgs. Each call to get creates its own use case,
 * presenter, error presenter and mapper.
 */
class CourseInfoViewModelFactory @Inject constructor(
    private val context: Context,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val statisticsRepository: IStatisticsRepository,
    private val launchContentUseCase: ILaunchContentLegacyUseCase,
    private val syncContent: ISyncContentUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val checkReviewAppOnCompletion: CheckReviewAppOnCompletionUseCase,
    private val downloadContentUseCaseFactory: DownloadContentUseCaseFactory,
    private val cancelDownloadContentUseCaseFactory: CancelDownloadContentUseCaseFactory,
    private val deleteDownloadedContentUseCaseFactory: DeleteDownloadedContentUseCaseFactory,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val navigator: ICourseInfoNavigator,
    private val userProvider: IUserProvider,
    private val improvementsFeatureToggle: IAssignmentImprovementFeatureToggle,
    private val aBTestingEventLogger: IABTestingEventLogger,
    private val unenrollContent: IUnenrollCatalogContentUseCase,
    private val isSelfUnenrollEnabled: IIsSelfUnenrollEnabledUseCase,
    private val contentCompletionObserver: ContentCompletionObserver,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
    private val uiContentItemMapper: UIContentItemMapper,
    private val contentLauncher: IContentLauncher
) {

    /**
     * Returns a view model whose use case already has its presenter set, so no caller of this
     * method receives a partly wired object.
     */
    fun get(args: CourseInfoArgs): CourseInfoViewModel {

        // The same launch info goes to both the use case and the initial state, so both see the
        // same content id, catalog, push and parent-course flags.
        // Opened from a push, the course is synced before it shows.
        val launchInfo = ContentLaunchInfo(
            contentId = args.contentId,
            stageId = null,
            fromCatalog = args.fromCatalog,
            needToSync = args.fromPush,
            learningPathId = args.parentCourseId,
            answerId = null
        )

        // Each call creates a fresh CoroutineScope with a new Job, so this use case's coroutines
        // share no cancellation with any other screen's. This factory keeps no reference to the
        // scope, so how long it lives depends on what the use case does with it.
        val useCase = CourseInfoUseCase(
            contentLaunchInfo = launchInfo,
            contentRepository = contentRepository,
            catalogRepository = catalogRepository,
            statisticsRepository = statisticsRepository,
            launchContent = launchContentUseCase,
            syncContent = syncContent,
            coroutineScope = CoroutineScope(Job() + CoroutineContextProvider.default().default),
            analyticsLogger = analyticsLogger
        )

        // The same download use case instance goes to both the view model and DownloadStateMapper,
        // so starting a download and mapping its state act on one object. The delete and cancel
        // use cases below are fetched with the same false argument.
        val downloadContentUseCase = downloadContentUseCaseFactory.get(false)
        // One error presenter, built on the injected context, is shared by the download mapper and
        // the view model, so both report errors through the same object.
        val errorPresenter: IErrorPresenter =
            ToastErrorPresenter(context, SimpleThreeTenCurrentDateProvider())

        val resources: Resources = context.resources

        // The initial state reads isEnrollmentTypeV2Enabled from the user's features once, at
        // creation, and this factory does not read it again for that view model.
        return CourseInfoViewModel(
            state = CourseInfoState.default(
                launchInfo,
                withLaunch = args.withLaunch,
                isEnrollmentTypeV2Enabled = userProvider.features.isEnrollmentTypeV2Enabled
            ),
            infoUseCase = useCase,
            resources = resources,
            checkPrivacyPolicyUseCase = checkPrivacyPolicyUseCase,
            navigator = navigator,
            userProvider = userProvider,
            improvementsFeatureToggle = improvementsFeatureToggle,
            checkReviewAppOnCompletion = checkReviewAppOnCompletion,
            downloadContentUseCase = downloadContentUseCase,
            deleteContentUseCase = deleteDownloadedContentUseCaseFactory.get(false),
            cancelDownloadContentUseCase = cancelDownloadContentUseCaseFactory.get(false),
            downloadStateMapper = DownloadStateMapper(errorPresenter, downloadContentUseCase),
            errorPresenter = errorPresenter,
            uiContentItemMapper = uiContentItemMapper,
            aBTestingEventLogger = aBTestingEventLogger,
            unenrollContent = unenrollContent,
            isSelfUnenrollEnabled = isSelfUnenrollEnabled,
            contentCompletionObserver = contentCompletionObserver,
            abExperimentsFeatureToggleProvider = abExperimentsFeatureToggleProvider
        ).also {
            // The presenter needs the view model as its view, so it can only be made after the
            // view model exists. Setting it inside also, before returning, means the use case has
            // its presenter before anyone else holds the view model. The links form a cycle: view
            // model to use case, use case to presenter, presenter back to view model.
            useCase.setPresenter(
                CourseInfoPresenter(
                    view = it,
                    contentLauncher = contentLauncher,
                    coroutineContextProvider = CoroutineContextProvider.default()
                )
            )
        }
    }
}
