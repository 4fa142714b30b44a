/*
 * Builds the content-info screen view models by hand: learning track, course, audio player,
 * homework, learning path and reviews. Their shared services come from ContentInfoDiCompanion.
 * Each getter passes ViewModelProviders an anonymous factory. That factory runs only when the
 * owning activity's ViewModelStore has no model of the requested class yet, so later calls return
 * the stored instance and ignore their own arguments. In the course, homework and learning-path
 * factories, screen arguments become a ContentLaunchInfo, which feeds a use case. A presenter
 * holding the model is then attached to that use case, because the model and the presenter need
 * each other.
 */
package com.torleno.islearn.contentinfo.di

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.contentinfo.analytics.LaunchPerLPSessionAnalyticsLogger
import com.torleno.islearn.contentinfo.domain.course.CourseInfoUseCase
import com.torleno.islearn.contentinfo.domain.course.CourseInfoUseCaseAsyncDecorator
import com.torleno.islearn.contentinfo.domain.course.ScreenCourseInfo
import com.torleno.islearn.contentinfo.domain.homework.HomeworkInfoUseCase
import com.torleno.islearn.contentinfo.domain.homework.HomeworkInfoUseCaseAsyncDecorator
import com.torleno.islearn.contentinfo.domain.homework.ScreenHomeworkInfo
import com.torleno.islearn.contentinfo.domain.launch.LaunchContentUseCase
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathInfoUseCase
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathInfoUseCaseAsyncDecorator
import com.torleno.islearn.contentinfo.domain.learningPath.LearningPathListUseCase
import com.torleno.islearn.contentinfo.domain.learningPath.OpenTrainingUseCase
import com.torleno.islearn.contentinfo.domain.learningPath.ScreenLearningPathInfo
import com.torleno.islearn.contentinfo.domain.learningTrack.LearningTrackService
import com.torleno.islearn.contentinfo.infrastructure.FirebasePdfViewerFeatureToggle
import com.torleno.islearn.contentinfo.presentation.course.AudioPlayerViewModel
import com.torleno.islearn.contentinfo.presentation.course.CourseInfoPresenter
import com.torleno.islearn.contentinfo.presentation.course.CourseInfoViewModel
import com.torleno.islearn.contentinfo.presentation.homework.HomeworkInfoPresenter
import com.torleno.islearn.contentinfo.presentation.homework.HomeworkInfoViewModel
import com.torleno.islearn.contentinfo.presentation.learningPath.LearningPathInfoPresenter
import com.torleno.islearn.contentinfo.presentation.learningPath.LearningPathInfoViewModel
import com.torleno.islearn.contentinfo.presentation.learningPath.LearningPathViewStateProvider
import com.torleno.islearn.contentinfo.presentation.learningTrack.LearningTrackMapper
import com.torleno.islearn.contentinfo.presentation.learningTrack.LearningTrackViewModel
import com.torleno.islearn.contentinfo.tools.ContentLauncher
import com.torleno.islearn.contentinfo.tools.LearningPathStructureMapper
import com.torleno.islearn.contentinfo.tools.restrictions.ChapterRestrictionsMapper
import com.torleno.islearn.contentinfo.ui.learningPath.ChapterItemMapper
import com.torleno.islearn.contentinfo.ui.learningPath.ChapterMapper
import com.torleno.islearn.contentinfo.ui.learningPath.trainingItem.ChapterTrainingItemMapper
import com.torleno.islearn.contentinfo.ui.learningTrack.ErrorTextProvider
import com.torleno.islearn.contentinfo.ui.learningTrack.LearningTrackFragment
import com.torleno.islearn.contentinfo.viewmodel.ReviewsViewModel
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.launch.CourseLaunchHelper
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.presentation.ContentTypeNameProviderFactory
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider
import com.torleno.islearn.corecontent.repository.learningPath.LearningPathRepository
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackRestrictionsProvider
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.corecontentui.TrainingStringPreparer
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.bumptech.glide.Glide
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_questions_answers_api.domain.ContentId
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers

/**
 * A stateless object whose getters each return a ViewModel scoped to a FragmentActivity. The same
 * model therefore lives as long as that activity and is shared by every fragment in it that asks
 * for the same class.
 */
object ContentInfoViewModelFactory {
    /**
     * Returns the activity-scoped LearningTrackViewModel. The model is built and starts loading
     * only when the activity has none yet. The fragment must be attached to an activity, and its
     * resources must be non-null, or the `!!` checks throw.
     */
    fun getLearningTrackViewModel(
        fragment: LearningTrackFragment,
        id: Long?
    ): LearningTrackViewModel {
        // The store is the fragment's activity, not the fragment itself. A new
        // LearningTrackFragment in the same activity therefore gets the old model, built with the
        // old fragment's resources and the old id.
        return ViewModelProviders.of(
            fragment.activity!!,
            object : ViewModelProvider.Factory {
                // The factory never inspects modelClass and always returns a
                // LearningTrackViewModel. The unchecked cast holds only because the lookup below
                // asks for exactly that class.
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                    // A null id falls back to LearningTrackId.stub(); any non-null id is wrapped
                    // as-is, with no range check here.
                    val trackId = id?.let {
                        LearningTrackId(id)
                    } ?: LearningTrackId.stub()

                    // The mapper gets its own LearningTrackRestrictionsProvider and date provider,
                    // separate from the ones given to the service below. Glide is bound to the
                    // application context rather than the fragment, so image requests are not tied
                    // to the fragment's lifecycle.
                    val learningTrackMapper = LearningTrackMapper(
                        fragment.resources!!,
                        StringPreparer(fragment.resources!!, null),
                        LearningTrackRestrictionsProvider(SimpleCurrentDateProvider()),
                        Glide.with(ContentInfoDiCompanion.applicationContext)
                    )

                    // The service reads through the shared content repository, local storage and
                    // track storage. Its Rx work is handed Schedulers.single(), the process-wide
                    // single-thread scheduler, so its jobs queue behind any other work sent there.
                    val service = LearningTrackService(
                        trackId,
                        ContentInfoDiCompanion.contentRepository,
                        ContentInfoDiCompanion.contentLocalStorage,
                        ContentInfoDiCompanion.learningTracksStorage,
                        LearningTrackRestrictionsProvider(SimpleCurrentDateProvider()),
                        schedulerProvider = Schedulers.single()
                    )

                    // The conversation lambda casts whatever the messaging provider returns to
                    // Fragment. A result of any other type throws ClassCastException when a
                    // conversation is opened.
                    val model = LearningTrackViewModel(
                        service,
                        learningTrackMapper,
                        ErrorTextProvider(fragment.resources!!),
                        { conversation ->
                            ContentInfoDiCompanion.messagingFragmentProvider.getConversationFragment(
                                conversation
                            ) as Fragment
                        },
                        ContentInfoDiCompanion.imageLoader,
                        ContentInfoDiCompanion.legacyNavigator
                    )
                    // Loading starts inside create, before the mapper's callbacks below are set. A
                    // course tap or stage expansion that the mapper reports before those setters
                    // run has no handler registered.
                    model.loadData()

                    // The mapper goes into the model's constructor, but it needs the model's own
                    // methods as click handlers. Those handlers can only be attached after the
                    // model exists.
                    learningTrackMapper.setOnCourseOpen(model::openContentInfo)
                    learningTrackMapper.setOnStageExpanded(model::onStageExpanded)

                    // The returned instance is stored under the LearningTrackViewModel class key
                    // in the activity's store.
                    return model as U
                }
            }
        )[LearningTrackViewModel::class.java]
    }

    /**
     * Picks the standalone content-type naming from the current account's
     * contentTypeNamingVersion. The account repository is read on each call, so the result follows
     * the account at the moment a model is created. Throws if context.resources is null.
     */
    internal fun getTypeNameProvider(
        context: Context
    ): ITypeNameProvider {

        val typeNameVersion =
            ContentInfoDiCompanion.accountRepository.options.contentTypeNamingVersion

        // The learning-path factory below uses getForLearningPath with the same version instead.
        // The two providers can name content types differently.
        return ContentTypeNameProviderFactory.getForStandalone(
            context.resources!!,
            typeNameVersion
        )
    }

    /**
     * Returns the activity-scoped CourseInfoViewModel for screen. Only the first call for an
     * activity builds it; later calls return that model even if screen differs.
     */
    fun getCourseInfoViewModel(
        activity: FragmentActivity,
        screen: ScreenCourseInfo
    ): CourseInfoViewModel {
        return ViewModelProviders.of(
            activity,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                    // The launcher opens content through the legacy navigator or the file opener.
                    // Whether the PDF viewer is enabled is read from Firebase Remote Config
                    // through FirebasePdfViewerFeatureToggle, which also logs analytics.
                    val launcher = ContentLauncher(
                        ContentInfoDiCompanion.legacyNavigator,
                        ContentInfoDiCompanion.fileOpener,
                        activity.applicationContext,
                        FirebasePdfViewerFeatureToggle(
                            Firebase.remoteConfig,
                            ContentInfoDiCompanion.analyticsLogger
                        )
                    )

                    // screen.id becomes the launch info's contentId, which other factories later
                    // read back as info.contentId. A single course has no stage, so stageId is
                    // always null here.
                    val info = ContentLaunchInfo(
                        screen.id,
                        stageId = null,
                        fromCatalog = screen.fromCatalog,
                        fromPush = screen.fromPush,
                        courseId = screen.courseId
                    )

                    // LaunchContentUseCase is built inline with the current account's URL read
                    // once now. A later account change does not reach this model.
                    val useCase = CourseInfoUseCase(
                        info,
                        ContentInfoDiCompanion.contentRepository,
                        ContentInfoDiCompanion.catalogRepository,
                        ContentInfoDiCompanion.statisticsRepository,
                        ContentInfoDiCompanion.downloader,
                        LaunchContentUseCase(
                            ContentInfoDiCompanion.contentFileRepository,
                            ContentInfoDiCompanion.statisticsRepository,
                            ContentInfoDiCompanion.contentRepository,
                            ContentInfoDiCompanion.catalogRepository,
                            CourseLaunchHelper(SimpleCurrentDateProvider()),
                            ContentInfoDiCompanion.audioLauncher,
                            ContentInfoDiCompanion.analyticsLogger,
                            ContentInfoDiCompanion.accountRepository.account.accountUrl
                        ),
                        ContentInfoDiCompanion.analyticsLogger
                    )


                    // The model receives the use case wrapped with Dispatchers.Default. The
                    // presenter below is attached to the unwrapped use case and is given
                    // Dispatchers.Main. The blank argument line is only spacing; resources is the
                    // next positional argument.
                    val model = CourseInfoViewModel(
                        CourseInfoUseCaseAsyncDecorator(useCase, Dispatchers.Default),
                        StringPreparer(
                            activity.resources!!,
                            ContentInfoViewModelFactory.getTypeNameProvider(activity)
                        ),

                        activity.resources!!,
                        ContentInfoDiCompanion.checkPrivacyPolicyUseCase,
                        ContentInfoDiCompanion.navigator,
                        { conversation ->
                            ContentInfoDiCompanion.messagingFragmentProvider.getConversationFragment(
                                conversation
                            ) as Fragment
                        },
                        ContentInfoDiCompanion.imageLoader
                    )

                    // The presenter needs the finished model, so it can only be set after the
                    // model exists. The setter is called on useCase, not on the decorator, so the
                    // presenter is registered on the object the decorator wraps.
                    useCase.setPresenter(CourseInfoPresenter(model, launcher, Dispatchers.Main))

                    return model as U
                }
            }
        )[CourseInfoViewModel::class.java]
    }

    /**
     * Returns the activity-scoped AudioPlayerViewModel. The speed toggle, player and repository
     * are the shared companion instances, so every player model uses the same audio player.
     */
    fun getAudioPlayerViewModel(
        activity: FragmentActivity,
        courseId: Long?,
        contentId: Long
    ): AudioPlayerViewModel =
        ViewModelProviders.of(
            activity,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                    // takeIf keeps a null courseId as null. For example, 42 stays 42 and -1
                    // becomes null. contentId is passed unchanged.
                    return AudioPlayerViewModel(
                        ContentInfoDiCompanion.audioPlayerPlayingSpeedFeatureToggle,
                        ContentInfoDiCompanion.audioPlayer,
                        ContentInfoDiCompanion.contentRepository,
                        // -1 is treated as "no course"
                        courseId.takeIf { it != -1L },
                        contentId
                    ) as U
                }
            }
        )[AudioPlayerViewModel::class.java]

    /**
     * Returns the activity-scoped HomeworkInfoViewModel. It is wired like the course model, but
     * with a HomeworkInfoUseCase that also uses homework storage and the homework gateway.
     */
    fun getHomeworkInfoViewModel(
        activity: FragmentActivity,
        data: ScreenHomeworkInfo
    ): HomeworkInfoViewModel {
        return ViewModelProviders.of(
            activity,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                    val launcher = ContentLauncher(
                        ContentInfoDiCompanion.legacyNavigator,
                        ContentInfoDiCompanion.fileOpener,
                        activity.applicationContext,
                        FirebasePdfViewerFeatureToggle(
                            Firebase.remoteConfig,
                            ContentInfoDiCompanion.analyticsLogger
                        )
                    )

                    // fromPush is filled from data.needToSync rather than a push flag. Whatever
                    // the use case does with fromPush, it does when a sync is needed. stageId is
                    // null, as for a course.
                    val info = ContentLaunchInfo(
                        data.id,
                        stageId = null,
                        fromCatalog = data.fromCatalog,
                        fromPush = data.needToSync,
                        courseId = data.courseId
                    )

                    // This launch use case is built inline and is not kept in a variable, so,
                    // unlike the learning-path factory, no presenter or logger is set on it here.
                    val useCase = HomeworkInfoUseCase(
                        info,
                        ContentInfoDiCompanion.accountRepository,
                        LaunchContentUseCase(
                            ContentInfoDiCompanion.contentFileRepository,
                            ContentInfoDiCompanion.statisticsRepository,
                            ContentInfoDiCompanion.contentRepository,
                            ContentInfoDiCompanion.catalogRepository,
                            CourseLaunchHelper(SimpleCurrentDateProvider()),
                            ContentInfoDiCompanion.audioLauncher,
                            ContentInfoDiCompanion.analyticsLogger,
                            ContentInfoDiCompanion.accountRepository.account.accountUrl
                        ),
                        ContentInfoDiCompanion.contentRepository,
                        ContentInfoDiCompanion.catalogRepository,
                        ContentInfoDiCompanion.homeworkStorage,
                        ContentInfoDiCompanion.homeworkGateway,
                        ContentInfoDiCompanion.statisticsRepository,
                        ContentInfoDiCompanion.contentFileRepository,
                        ContentInfoDiCompanion.downloader,
                        ContentInfoDiCompanion.analyticsLogger
                    )


                    // Same construction as the course model: the decorated use case goes to the
                    // model, and type names come from the standalone provider.
                    val model = HomeworkInfoViewModel(
                        HomeworkInfoUseCaseAsyncDecorator(useCase, Dispatchers.Default),
                        StringPreparer(
                            activity.resources!!,
                            ContentInfoViewModelFactory.getTypeNameProvider(activity)
                        ),

                        activity.resources!!,
                        ContentInfoDiCompanion.checkPrivacyPolicyUseCase,
                        ContentInfoDiCompanion.navigator,
                        { conversation ->
                            ContentInfoDiCompanion.messagingFragmentProvider.getConversationFragment(
                                conversation
                            ) as Fragment
                        },
                        ContentInfoDiCompanion.imageLoader
                    )

                    // As for the course, the presenter goes onto the unwrapped homework use case
                    // after the model exists.
                    useCase.setPresenter(HomeworkInfoPresenter(model, launcher, Dispatchers.Main))

                    return model as U
                }
            }
        )[HomeworkInfoViewModel::class.java]
    }

    /**
     * Returns the activity-scoped LearningPathInfoViewModel. The use cases, presenter and launch
     * analytics logger are wired together, and the path is opened before the model is returned.
     */
    fun getLearningPathInfoViewModel(
        activity: FragmentActivity,
        screen: ScreenLearningPathInfo
    ): LearningPathInfoViewModel {
        return ViewModelProviders.of(
            activity,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                    // A fresh LearningPathRepository is built on each creation over the shared
                    // boxStore and progress and type storages. Every object built below reads this
                    // one instance.
                    val lpRepository = LearningPathRepository(
                        ContentInfoDiCompanion.boxStore,
                        ContentInfoDiCompanion.enrollmentPropertiesStorage,
                        ContentInfoDiCompanion.chapterProgressStorage,
                        ContentInfoDiCompanion.trainingTypesStorage,
                        ContentInfoDiCompanion.analyticsLogger
                    )

                    val launcher = ContentLauncher(
                        ContentInfoDiCompanion.legacyNavigator,
                        ContentInfoDiCompanion.fileOpener,
                        activity.applicationContext,
                        FirebasePdfViewerFeatureToggle(
                            Firebase.remoteConfig,
                            ContentInfoDiCompanion.analyticsLogger
                        )
                    )

                    // Unlike course and homework, stageId is carried from the screen. The
                    // learning-path id screen.lpId goes into courseId.
                    val info = ContentLaunchInfo(
                        screen.id,
                        stageId = screen.stageId,
                        fromCatalog = screen.fromCatalog,
                        fromPush = screen.fromPush,
                        courseId = screen.lpId
                    )

                    // The list use case is keyed by screen.id and only talks to the repository.
                    // Its presenter and logger are set later, once the presenter exists.
                    val lpListUseCase = LearningPathListUseCase(
                        screen.id,
                        lpRepository
                    )

                    // Kept in a local, unlike the inline copies in the course and homework
                    // factories, so its presenter can be replaced below with the launch analytics
                    // logger.
                    val launchUseCase = LaunchContentUseCase(
                        ContentInfoDiCompanion.contentFileRepository,
                        ContentInfoDiCompanion.statisticsRepository,
                        ContentInfoDiCompanion.contentRepository,
                        ContentInfoDiCompanion.catalogRepository,
                        CourseLaunchHelper(SimpleCurrentDateProvider()),
                        ContentInfoDiCompanion.audioLauncher,
                        ContentInfoDiCompanion.analyticsLogger,
                        ContentInfoDiCompanion.accountRepository.account.accountUrl
                    )

                    val lpInfoUseCase = LearningPathInfoUseCase(
                        info,
                        lpListUseCase,
                        launchUseCase,
                        ContentInfoDiCompanion.contentRepository,
                        ContentInfoDiCompanion.catalogRepository,
                        ContentInfoDiCompanion.statisticsRepository,
                        ContentInfoDiCompanion.downloader,
                        ContentInfoDiCompanion.analyticsLogger
                    )

                    // This single decorated instance goes both to the model and to
                    // LearningPathStructureMapper, so both call through the same object.
                    val asyncLpInfoUseCase =
                        LearningPathInfoUseCaseAsyncDecorator(lpInfoUseCase, Dispatchers.Default)

                    // The questions lambda captures info.contentId when it is created, so it
                    // always opens the questions list of the content this model was built for.
                    val model = LearningPathInfoViewModel(
                        { conversation ->
                            ContentInfoDiCompanion.messagingFragmentProvider.getConversationFragment(
                                conversation
                            ) as Fragment
                        },
                        { ->
                            ContentInfoDiCompanion.fragmentProvider.getQuestionsListFragment(
                                ContentId(info.contentId)
                            ) as Fragment
                        },
                        asyncLpInfoUseCase,
                        StringPreparer(
                            activity.resources!!,
                            ContentInfoViewModelFactory.getTypeNameProvider(activity)
                        ),
                        ContentInfoDiCompanion.checkPrivacyPolicyUseCase,
                        LearningPathViewStateProvider(activity.resources!!),
                        ContentInfoDiCompanion.navigator
                    )

                    (ContentInfoDiCompanion.accountRepository.features.questionsAnswers.enabled
                            && MAPIVersion.V_3_0.containsIn(ContentInfoDiCompanion.accountRepository.account.supportedMAPIVersions))
                        .let(model::setQuestionsAvailableByServer)

                    // The messaging flag is read once here. A later change on the account does not
                    // reach an existing model.
                    ContentInfoDiCompanion.accountRepository.account.isMessagingEnabled
                        .let(model::setMessagingEnabled)

                    // getForLearningPath is handed activity.resources without a null check, unlike
                    // the other calls. Its provider feeds the chapter item strings and the
                    // structure mapper, while the model's own StringPreparer uses the standalone
                    // provider.
                    ContentTypeNameProviderFactory.getForLearningPath(
                        activity.resources,
                        ContentInfoDiCompanion.accountRepository.options.contentTypeNamingVersion
                    ).let { typeNameProvider ->
                        val presenter = LearningPathInfoPresenter(
                            model,
                            launcher,
                            LearningPathStructureMapper(
                                asyncLpInfoUseCase,
                                OpenTrainingUseCase(ContentInfoDiCompanion.navigator),
                                ChapterMapper(ChapterRestrictionsMapper(SimpleCurrentDateProvider())),
                                ChapterItemMapper(
                                    CourseLaunchHelper(SimpleCurrentDateProvider()),
                                    StringPreparer(activity.resources!!, typeNameProvider)
                                ),
                                ChapterTrainingItemMapper(
                                    TrainingStringPreparer(SimpleThreeTenCurrentDateProvider())
                                ),
                                typeNameProvider,
                                model::showError
                            ),
                            Dispatchers.Main
                        )

                        // The logger is built around the presenter and the shared analytics
                        // logger. Every use case below gets this same instance, so one logger
                        // object spans this learning-path session.
                        val launchAnalyticsLogger = LaunchPerLPSessionAnalyticsLogger(
                            presenter,
                            ContentInfoDiCompanion.analyticsLogger
                        )

                        // The launch use case's presenter slot receives the logger, not the
                        // LearningPathInfoPresenter.
                        launchUseCase.setPresenter(launchAnalyticsLogger)

                        lpInfoUseCase.setLaunchAnalyticsLogger(launchAnalyticsLogger)
                        // Both info and list use cases get the same logger and the same presenter.
                        // Their results therefore reach one presenter, which updates the single
                        // model.
                        lpInfoUseCase.setPresenter(presenter)

                        lpListUseCase.setLaunchAnalyticsLogger(launchAnalyticsLogger)
                        lpListUseCase.setPresenter(presenter)
                    }

                    // Runs only after every setter above, so the info use case and the use cases
                    // it was built with already have their presenter and logger when opening
                    // starts.
                    lpInfoUseCase.onOpen()

                    return model as U
                }
            }
        )[LearningPathInfoViewModel::class.java]
    }

    /**
     * Returns the activity-scoped ReviewsViewModel for a learning-path screen. It is stored under
     * its own class key, separate from the LearningPathInfoViewModel of the same activity.
     */
    fun getReviewsViewModel(
        activity: FragmentActivity,
        screen: ScreenLearningPathInfo
    ): ReviewsViewModel {
        return ViewModelProviders.of(
            activity,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel?> create(modelClass: Class<U>): U {
                    // Only the content id and the flags matter here. stageId is null even though
                    // the screen has one.
                    val info = ContentLaunchInfo(
                        screen.id,
                        stageId = null,
                        fromCatalog = screen.fromCatalog,
                        fromPush = screen.fromPush,
                        courseId = screen.lpId
                    )

                    // The review service and draft service are each requested for info.contentId,
                    // which is screen.id. Comments on reviews are enabled only when the account
                    // lists MAPI 3.0 among its supported versions. Reviews themselves follow the
                    // account's review feature flag, read once at creation.
                    val model = ReviewsViewModel(
                        info,
                        ContentInfoDiCompanion.reviewsServiceProvider.provideReviewsService(
                            info.contentId
                        ),
                        contentRepository = ContentInfoDiCompanion.contentRepository,
                        isReviewsEnabled = ContentInfoDiCompanion.accountRepository.features.reviewFeatureConfig.enabled,
                        isReviewsWithComment = MAPIVersion.V_3_0.containsIn(
                            ContentInfoDiCompanion.accountRepository.account.supportedMAPIVersions
                        ),
                        reviewDraftService = ContentInfoDiCompanion.reviewsServiceProvider.provideReviewDraftService(
                            info.contentId
                        ),
                        imageLoader = ContentInfoDiCompanion.imageLoader,
                        analyticsLogger = ContentInfoDiCompanion.analyticsLogger,
                        reviewAppFeatureToggle = ContentInfoDiCompanion.reviewAppFeatureToggle,
                        reviewAppViewModel = ContentInfoDiCompanion.reviewAppViewModel
                    )
                    // Loading starts on creation. A later call for the same activity returns this
                    // already-loading model without loading again.
                    model.loadData()
                    return model as U
                }
            }
        )[ReviewsViewModel::class.java]
    }
}
