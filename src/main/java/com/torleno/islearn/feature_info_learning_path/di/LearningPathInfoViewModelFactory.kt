/*
 * Builds the view model for one learning path info screen from its navigation arguments. get turns
 * LearningPathInfoArg into a ContentLaunchInfo and asks the use-case factories for per-screen
 * instances. It then creates the view model with its initial state and wraps it in a presenter
 * plus an analytics decorator. Finally it hands those presenters to the use cases and starts the
 * info use case with onOpen.
 */
package com.torleno.islearn.feature_info_learning_path.di

import com.torleno.islearn.corecontent.domain.CheckReviewAppOnCompletionUseCase
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentLauncher
import com.torleno.islearn.corecontent.domain.IErrorPresenter
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.learningTrack.StageId
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadStateMapper
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_course_reviews_api.ICourseCuratorStorage
import com.torleno.islearn.feature_course_reviews_api.ICourseReviewRatingStateStorage
import com.torleno.islearn.feature_info_learning_path.analytics.LaunchPerLPSessionAnalyticsLogger
import com.torleno.islearn.feature_info_learning_path.domain.GetLearningPathStructureUseCase
import com.torleno.islearn.feature_info_learning_path.domain.ILearningPathInfoUseCaseFactory
import com.torleno.islearn.feature_info_learning_path.navigation.ILearningPathNavigator
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoPresenter
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoState
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoViewModel
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathStructureMapper
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathViewStateProvider
import com.torleno.islearn.feature_info_learning_path.presentation.mappers.LearningPathDetailsMapper
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_questions_answers_api.presentation.IQuestionsAnswersFragmentProvider
import com.torleno.islearn.feature_review_app_api.IReviewAppDialogFeatureToggle
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel

import javax.inject.Inject

/**
 * Holds the injected collaborators, and each get call builds a new view model. get also calls
 * setters on the injected getLearningPathStructure and launchContentUseCase, so these shared
 * objects receive a new presenter on every call.
 */
class LearningPathInfoViewModelFactory @Inject constructor(
    private val fragmentProvider: IQuestionsAnswersFragmentProvider,
    private val launchContentUseCase: ILaunchContentLegacyUseCase,
    private val contentRepository: IContentRepository,
    private val learningPathInfoUseCaseFactory: ILearningPathInfoUseCaseFactory,
    private val downloadContentUseCaseFactory: DownloadContentUseCaseFactory,
    private val cancelDownloadContentUseCaseFactory: CancelDownloadContentUseCaseFactory,
    private val deleteDownloadedContentUseCaseFactory: DeleteDownloadedContentUseCaseFactory,
    private val errorPresenter: IErrorPresenter,
    private val viewStateProvider: LearningPathViewStateProvider,
    private val getLearningPathStructure: GetLearningPathStructureUseCase,
    private val userProvider: IUserProvider,
    private val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase,
    private val navigator: ILearningPathNavigator,
    private val checkReviewAppOnCompletion: CheckReviewAppOnCompletionUseCase,
    private val structureMapper: LearningPathStructureMapper,
    private val uiContentItemMapper: UIContentItemMapper,
    private val courseCuratorStorage: ICourseCuratorStorage,
    private val reviewAppViewModel: IReviewAppViewModel,

    private val unenrollContent: IUnenrollCatalogContentUseCase,
    private val detailsMapper: LearningPathDetailsMapper,
    private val contentCompletionObserver: ContentCompletionObserver,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
    private val reviewAppDialogFeatureToggle: IReviewAppDialogFeatureToggle,
    private val courseReviewAvailabilityStorage: ICourseReviewRatingStateStorage,
    private val contentLauncher: IContentLauncher,
    private val analyticsLogger: IAnalyticsLogger
) {

    // Returns the wired view model. Presenter setup happens inside also, after construction,
    // because the presenter needs the view model instance itself.
    fun get(args: LearningPathInfoArg): LearningPathInfoViewModel {

        // A missing stage id stays null rather than becoming a StageId.
        // Opened from a push, the path is synced before it shows.
        val contentLaunchInfo = ContentLaunchInfo(
            args.contentId,
            args.learningTrackStageId?.let { StageId(it) },
            fromCatalog = args.fromCatalog,
            needToSync = args.fromPush,
            learningPathId = args.parentCourseId,
            answerId = args.answerId
        )

        // The info use case is built per call from the launch info and shares the injected legacy
        // launch use case, which gets its presenter set further down.
        val learningPathInfoUseCase =
            learningPathInfoUseCaseFactory.get(contentLaunchInfo, launchContentUseCase)
        // This one download use case instance is passed both to the view model and to
        // DownloadStateMapper, so both act on the same object. Delete and cancel come from their
        // own factories with the same isFromLearningTrack flag.
        val download = downloadContentUseCaseFactory.get(
            isFromLearningTrack = args.isFromLearningTrack
        )


        // The review-app toggle is read once, here, so a later change of the toggle does not alter
        // the starting state of a view model already built.
        val initialViewState = LearningPathInfoState.default(
            contentLaunchInfo,
            isReviewAppEnabled = reviewAppDialogFeatureToggle.isEnabled()
        )
        // The questions fragment is passed as a lambda, so the provider runs only when the view
        // model invokes it. An answerId that is null, empty or only whitespace, such as " ", falls
        // back to the one-argument overload, while a value such as "a1" goes to the two-argument
        // overload with the content id.
        return LearningPathInfoViewModel(
            initialViewState,
            courseReviewAvailabilityStorage,
            getQuestionsAnswersFragment = {
                val contentId = contentLaunchInfo.contentId
                contentLaunchInfo.answerId?.takeIf { it.isNotBlank() }?.let { answerId ->
                    fragmentProvider.getQuestionsListFragment(
                        contentId,
                        answerId
                    )
                } ?: fragmentProvider.getQuestionsListFragment(contentId)
            },
            userProvider,
            learningPathInfoUseCase,
            checkPrivacyPolicyUseCase,
            viewStateProvider,
            navigator,
            checkReviewAppOnCompletion,
            structureMapper,
            download,
            deleteDownloadedContentUseCaseFactory.get(isFromLearningTrack = args.isFromLearningTrack),
            cancelDownloadContentUseCaseFactory.get(isFromLearningTrack = args.isFromLearningTrack),
            DownloadStateMapper(errorPresenter, download),
            uiContentItemMapper,
            errorPresenter,
            courseCuratorStorage,
            contentRepository,
            reviewAppViewModel,
            unenrollContent,
            detailsMapper,
            getLearningPathStructure,
            contentCompletionObserver,
            abExperimentsFeatureToggleProvider
        ).also {
            // The presenter takes this view model and gets its coroutine context from
            // CoroutineContextProvider.default() rather than from an injected provider.
            val presenter = LearningPathInfoPresenter(
                it,
                contentLauncher,
                CoroutineContextProvider.default()
            )
            // Decorator taking the presenter and the analytics logger. Only the use cases given
            // wrappedPresenter go through it.
            val wrappedPresenter = LaunchPerLPSessionAnalyticsLogger(
                presenter,
                analyticsLogger
            )
            // Structure loading and the legacy launch use case get the wrapped presenter. The info
            // use case gets the raw presenter, so its calls skip the analytics wrapper.
            getLearningPathStructure.setLaunchAnalyticsLogger(wrappedPresenter)
            launchContentUseCase.setPresenter(wrappedPresenter)
            learningPathInfoUseCase.setPresenter(presenter)
            // Runs last, after all three setters, so the info use case starts with its presenter
            // already in place.
            learningPathInfoUseCase.onOpen()
        }
    }
}
