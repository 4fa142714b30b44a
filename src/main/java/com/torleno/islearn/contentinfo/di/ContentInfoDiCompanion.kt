/*
 * Holds the dependencies of the content-info module and hands them out through read-only
 * properties. The app supplies them once through init, mostly as lambdas, and nothing runs until a
 * property is read. Most properties call their stored lambda on every read, so whether callers
 * share one instance depends on what that lambda returns. imageLoader is built once and cached,
 * and analyticsLogger is created anew on each read. init must run before any property is read: the
 * backing fields are lateinit, so an earlier read throws UninitializedPropertyAccessException.
 */
package com.torleno.islearn.contentinfo.di

import android.content.Context

import com.torleno.islearn.contentinfo.domain.IAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.contentinfo.domain.course.IReviewAppDialogFeatureToggle
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.downloader.IDownloader
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.IContentFileRepository
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway
import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.corefeature.navigation.IAppNavigator
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_messaging_api.presentation.IConversationFragmentProvider
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_questions_answers_api.presentation.IFragmentProvider
import com.torleno.islearn.feature_review_app_redesign_api.IReviewAppViewModel
import com.torleno.islearn.feature_reviews_api.service.IReviewsServiceProvider
import com.torleno.islearn.play_api.domain.IAudioLauncher
import com.torleno.islearn.play_api.domain.IAudioPlayer

import io.objectbox.BoxStore

/**
 * A Kotlin object is a single process-wide instance, so every screen of the module reads the same
 * stored context and providers. Calling init a second time replaces them for all readers at once.
 */
object ContentInfoDiCompanion {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads build a single loader.
     * Because it is cached, a later init with another context does not change it. If the first
     * read happens before init, reading applicationContext throws; lazy does not cache the failure
     * and tries again on the next read.
     */
    val imageLoader: IImageLoader by lazy {
        GlideImageLoader.fromContext(applicationContext)
    }

    /**
     * Returns the stored reference itself, with no lambda call, unlike the properties below.
     */
    val applicationContext: Context
        get() = mApplicationContext

    /**
     * Evaluates mBoxStoreProvider on every access. Callers that need a stable BoxStore rely on
     * that lambda returning the same store each time.
     */
    val boxStore: BoxStore
        get() = mBoxStoreProvider()

    /**
     * Like the other provider-backed getters, this does not hold its value. Caching, if any,
     * happens inside the lambda given to init.
     */
    val accountRepository: IAccountRepository
        get() = mAccountRepositoryProvider()

    val downloader: IDownloader
        get() = mDownloaderProvider()

    val contentFileRepository: IContentFileRepository
        get() = mContentFileRepositoryProvider()

    val contentRepository: IContentRepository
        get() = mContentRepositoryProvider()

    val catalogRepository: ICatalogRepository
        get() = mCatalogRepositoryProvider()

    val uploadAttemptUseCase: IUploadAttemptUseCase
        get() = mUploadAttemptUseCaseProvider()

    val homeworkStorage: ILocalHomeworkStorage
        get() = mHomeworkStorageProvider()

    val attemptDraftStorage: ILocalAttemptDraftStorage
        get() = mAttemptDraftStorageProvider()

    val homeworkGateway: IHomeworkGateway
        get() = mHomeworkGatewayProvider()

    val statisticsRepository: IStatisticsRepository
        get() = mStatisticsRepositoryProvider()

    val fileOpener: IFileOpener
        get() = mFileOpenerProvider()

    /**
     * Comes from the appNavigatorProvider argument and is separate from navigator, which comes
     * from navigatorProvider. The two can return different objects.
     */
    val legacyNavigator: IAppNavigator
        get() = mAppNavigatorProvider()

    val fragmentProvider: IFragmentProvider
        get() = mQuestionsFragmentProviderProvider()

    /**
     * Constructs a new FirebaseAnalyticsLogger on each read, bypassing init's providers. Only
     * applicationContext must already be set, so reading it before init fails the same way.
     */
    val analyticsLogger: IAnalyticsLogger
        get() = FirebaseAnalyticsLogger(applicationContext)

    val contentLocalStorage: ILocalContentStorage
        get() = mContentStorageProvider()

    /**
     * Backed by the learningTracksStorageSource argument. It is a provider lambda like the rest,
     * despite its different suffix.
     */
    val learningTracksStorage: ILocalLearningTrackStorage
        get() = mLearningTracksStorageSource()

    val reviewsServiceProvider: IReviewsServiceProvider
        get() = mReviewsServiceProvider()

    val navigator: IContentInfoNavigator
        get() = mNavigatorProvider()

    val reviewAppFeatureToggle: IReviewAppDialogFeatureToggle
        get() = mReviewFeatureToggleProvider()

    val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage
        get() = mLocalEnrollmentPropertiesStorageProvider()

    val chapterProgressStorage: ILocalChapterProgressStorage
        get() = mLocalChapterProgressStorageProvider()

    val trainingTypesStorage: ITrainingTypesStorage
        get() = mTrainingTypesStorageProvider()

    val messagingFragmentProvider: IConversationFragmentProvider
        get() = mMessagingFragmentProvider()

    val audioPlayer: IAudioPlayer
        get() = mAudioPlayer()

    val audioLauncher: IAudioLauncher
        get() = mAudioLauncher()

    val audioPlayerPlayingSpeedFeatureToggle: IAudioPlayerPlayingSpeedFeatureToggle
        get() = mAudioPlayerPlayingSpeedFeatureToggle()

    val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase
        get() = mCheckPrivacyPolicyUseCaseProvider()

    /**
     * Each read calls the provider again. A caller that needs the same view-model across reads
     * should keep the returned reference itself.
     */
    val reviewAppViewModel: IReviewAppViewModel
        get() = mReviewAppViewModelProvider()


    /**
     * Only stores its arguments and never invokes them. Providers can therefore point at objects
     * the app builds after this call, as long as those exist by the first property read. Parameter
     * order differs from assignment order, so call sites should pass arguments by name to avoid
     * swapping same-typed lambdas.
     */
    fun init(
        applicationContext: Context,
        boxStoreProvider: () -> BoxStore,
        downloaderProvider: () -> IDownloader,
        contentFileRepositoryProvider: () -> IContentFileRepository,
        contentRepositoryProvider: () -> IContentRepository,
        statisticsRepositoryProvider: () -> IStatisticsRepository,
        fileOpenerProvider: () -> IFileOpener,
        appNavigatorProvider: () -> IAppNavigator,
        questionsFragmentProviderProvider: () -> IFragmentProvider,
        localEnrollmentPropertiesStorageProvider: () -> ILocalEnrollmentPropertiesStorage,
        localChapterProgressStorageProvider: () -> ILocalChapterProgressStorage,
        reviewsServiceProvider: () -> IReviewsServiceProvider,
        navigatorProvider: () -> IContentInfoNavigator,
        accountRepository: () -> IAccountRepository,
        catalogRepositoryProvider: () -> ICatalogRepository,
        uploadAttemptUseCaseProvider: () -> IUploadAttemptUseCase,
        homeworkStorageProvider: () -> ILocalHomeworkStorage,
        attemptDraftStorageProvider: () -> ILocalAttemptDraftStorage,
        homeworkGatewayProvider: () -> IHomeworkGateway,
        contentStorageProvider: () -> ILocalContentStorage,
        learningTracksStorageSource: () -> ILocalLearningTrackStorage,
        reviewFeatureToggleProvider: () -> IReviewAppDialogFeatureToggle,
        messagingFragmentProvider: () -> IConversationFragmentProvider,
        audioPlayer: () -> IAudioPlayer,
        audioLauncher: () -> IAudioLauncher,
        audioPlayerPlayingSpeedFeatureToggle: () -> IAudioPlayerPlayingSpeedFeatureToggle,
        checkPrivacyPolicyUseCase: () -> ICheckPrivacyPolicyUseCase,
        trainingTypesStorageProvider: () -> ITrainingTypesStorage,
        reviewAppViewModelProvider: () -> IReviewAppViewModel,
    ) {
        // The context is kept for as long as the object lives, which is the whole process. An
        // Activity passed here would therefore stay reachable.
        mApplicationContext = applicationContext
        mBoxStoreProvider = boxStoreProvider
        mDownloaderProvider = downloaderProvider
        mContentFileRepositoryProvider = contentFileRepositoryProvider
        mFileOpenerProvider = fileOpenerProvider
        mAppNavigatorProvider = appNavigatorProvider
        mQuestionsFragmentProviderProvider = questionsFragmentProviderProvider
        mContentStorageProvider = contentStorageProvider
        mLearningTracksStorageSource = learningTracksStorageSource
        mReviewsServiceProvider = reviewsServiceProvider
        mLocalEnrollmentPropertiesStorageProvider = localEnrollmentPropertiesStorageProvider
        mContentRepositoryProvider = contentRepositoryProvider
        mStatisticsRepositoryProvider = statisticsRepositoryProvider
        mLocalChapterProgressStorageProvider = localChapterProgressStorageProvider
        mNavigatorProvider = navigatorProvider
        // The parameter is named accountRepository but is a lambda, stored as a provider and
        // called on each read of the accountRepository property.
        mAccountRepositoryProvider = accountRepository
        mCatalogRepositoryProvider = catalogRepositoryProvider
        mUploadAttemptUseCaseProvider = uploadAttemptUseCaseProvider
        mHomeworkStorageProvider = homeworkStorageProvider
        mAttemptDraftStorageProvider = attemptDraftStorageProvider
        mHomeworkGatewayProvider = homeworkGatewayProvider
        mReviewFeatureToggleProvider = reviewFeatureToggleProvider
        mMessagingFragmentProvider = messagingFragmentProvider
        // audioPlayer and audioLauncher are stored as lambdas, so each read of the matching
        // property calls them again. Whether playback state is shared depends on whether those
        // lambdas return a single player.
        mAudioPlayer = audioPlayer
        mAudioLauncher = audioLauncher
        mAudioPlayerPlayingSpeedFeatureToggle = audioPlayerPlayingSpeedFeatureToggle
        // The checkPrivacyPolicyUseCase parameter is also a lambda despite its name, and it
        // becomes the provider behind the property of the same name.
        mCheckPrivacyPolicyUseCaseProvider = checkPrivacyPolicyUseCase
        mTrainingTypesStorageProvider = trainingTypesStorageProvider
        // After this last assignment every lateinit field is set. A failure while evaluating the
        // arguments happens before the body, so either all fields are assigned or init never runs.
        mReviewAppViewModelProvider = reviewAppViewModelProvider
    }

    /**
     * Context is set directly rather than through a provider. It stays uninitialized until init,
     * and nothing here checks isInitialized before reading it.
     */
    private lateinit var mApplicationContext: Context
    /**
     * Each field holds a function, not an instance. Reading the field is cheap, and the real
     * lookup happens when a public getter invokes it.
     */
    private lateinit var mBoxStoreProvider: () -> BoxStore
    private lateinit var mAccountRepositoryProvider: () -> IAccountRepository
    private lateinit var mDownloaderProvider: () -> IDownloader
    private lateinit var mContentFileRepositoryProvider: () -> IContentFileRepository
    private lateinit var mContentRepositoryProvider: () -> IContentRepository
    private lateinit var mCatalogRepositoryProvider: () -> ICatalogRepository
    private lateinit var mUploadAttemptUseCaseProvider: () -> IUploadAttemptUseCase
    private lateinit var mHomeworkStorageProvider: () -> ILocalHomeworkStorage
    private lateinit var mAttemptDraftStorageProvider: () -> ILocalAttemptDraftStorage
    private lateinit var mHomeworkGatewayProvider: () -> IHomeworkGateway
    private lateinit var mStatisticsRepositoryProvider: () -> IStatisticsRepository
    private lateinit var mFileOpenerProvider: () -> IFileOpener
    private lateinit var mAppNavigatorProvider: () -> IAppNavigator
    private lateinit var mQuestionsFragmentProviderProvider: () -> IFragmentProvider
    private lateinit var mContentStorageProvider: () -> ILocalContentStorage
    private lateinit var mLearningTracksStorageSource: () -> ILocalLearningTrackStorage
    private lateinit var mReviewsServiceProvider: () -> IReviewsServiceProvider
    private lateinit var mLocalEnrollmentPropertiesStorageProvider: () -> ILocalEnrollmentPropertiesStorage
    private lateinit var mLocalChapterProgressStorageProvider: () -> ILocalChapterProgressStorage
    private lateinit var mNavigatorProvider: () -> IContentInfoNavigator
    private lateinit var mReviewFeatureToggleProvider: () -> IReviewAppDialogFeatureToggle
    private lateinit var mTrainingTypesStorageProvider: () -> ITrainingTypesStorage
    private lateinit var mMessagingFragmentProvider: () -> IConversationFragmentProvider
    private lateinit var mAudioPlayer: () -> IAudioPlayer
    private lateinit var mAudioLauncher: () -> IAudioLauncher
    private lateinit var mAudioPlayerPlayingSpeedFeatureToggle: () -> IAudioPlayerPlayingSpeedFeatureToggle
    private lateinit var mCheckPrivacyPolicyUseCaseProvider: () -> ICheckPrivacyPolicyUseCase
    /**
     * The last provider set by init. Like the others, it is only invoked from its getter and never
     * during init.
     */
    private lateinit var mReviewAppViewModelProvider: () -> IReviewAppViewModel
}
