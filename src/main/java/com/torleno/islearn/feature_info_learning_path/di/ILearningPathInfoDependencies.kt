/*
 * Lists every object the learning path info feature takes from the rest of the app, as read-only
 * properties of a Dagger component dependency. ILearningPathInfoComponent.init receives an
 * implementation of this interface, and Dagger turns each property getter into a binding that
 * LearningPathModule and the two injected fragments can request by type. Adding a property here
 * makes its type injectable inside the feature, and every implementer must then override it before
 * the code compiles.
 */
package com.torleno.islearn.feature_info_learning_path.di

import android.content.Context

import com.torleno.islearn.corecontent.domain.ContentCompletionObserver
import com.torleno.islearn.corecontent.domain.IContentLauncher
import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.downloads.CancelDownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DeleteDownloadedContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.downloads.DownloadContentUseCaseFactory
import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontent.domain.progress.ILocalChapterProgressStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontent.domain.unenroll.IUnenrollCatalogContentUseCase
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.coreutils.IAppStoreNavigator
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_audio_player.IAudioPlayerEventProviderFactory
import com.torleno.islearn.feature_audio_player.IAudioPlayerFragmentProvider
import com.torleno.islearn.feature_course_reviews_api.ICourseCuratorStorage
import com.torleno.islearn.feature_course_reviews_api.ICourseReviewRatingStateStorage
import com.torleno.islearn.feature_course_reviews_api.IReviewsListComponentProvider
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage
import com.torleno.islearn.feature_events_api.utils.ITrainingTypeUtils
import com.torleno.islearn.feature_info_learning_path.navigation.ILearningPathNavigator
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase
import com.torleno.islearn.feature_questions_answers_api.presentation.IQuestionsAnswersFragmentProvider
import com.torleno.islearn.feature_review_app_api.IReviewAppDialogFeatureToggle
import com.torleno.islearn.feature_review_app_api.IReviewAppViewModel
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase

import io.objectbox.BoxStore

/**
 * Dagger names the builder setter used in init after this type, so renaming the interface also
 * renames that iLearningPathInfoDependencies call.
 */
interface ILearningPathInfoDependencies {

    /**
     * Dagger matches these bindings by type and qualifier only, never by property name, so two
     * unqualified properties of the same type here would fail with a duplicate binding error.
     */
    val userProvider: IUserProvider
    val cancelDownloadContentUseCaseFactory: CancelDownloadContentUseCaseFactory
    val checkPrivacyPolicyUseCase: ICheckPrivacyPolicyUseCase
    val deleteDownloadedContentUseCaseFactory: DeleteDownloadedContentUseCaseFactory
    val downloadContentUseCaseFactory: DownloadContentUseCaseFactory
    val syncContentUseCase: ISyncContentUseCase
    val learningPathRepository: ILearningPathRepository
    val contentCompletionObserver: ContentCompletionObserver
    val contentRepository: IContentRepository
    val localContentStorage: ILocalContentStorage
    val audioPlayerFragmentProvider: IAudioPlayerFragmentProvider
    val audioPlayerEventProviderFactory: IAudioPlayerEventProviderFactory
    val setIsAfterCompletedCourseUseCase: ISetIsAfterCompletedCourseUseCase
    val reviewAppDialogFeatureToggle: IReviewAppDialogFeatureToggle
    val reviewAppViewModel: IReviewAppViewModel
    val coroutineContextProvider: CoroutineContextProvider
    /**
     * Although the interface lives in this feature's navigation package, its implementation comes
     * through this property, so the feature never picks the concrete navigator itself.
     */
    val learningPathNavigator: ILearningPathNavigator
    val questionsAnswersFragmentProvider: IQuestionsAnswersFragmentProvider
    val statisticsRepository: IStatisticsRepository
    val trainingTypesStorage: ITrainingTypesStorage
    val courseCuratorStorage: ICourseCuratorStorage
    /**
     * Injection sites must ask for ICourseReviewRatingStateStorage; the availability wording in
     * the property name has no effect on which binding is used.
     */
    val courseReviewAvailabilityStorage: ICourseReviewRatingStateStorage
    val catalogRepository: ICatalogRepository
    val isSelfUnenrollEnabledUseCase: IIsSelfUnenrollEnabledUseCase
    val unenrollCatalogContentUseCase: IUnenrollCatalogContentUseCase
    val analyticsLogger: IAnalyticsLogger
    val internalLinkHandler: ITextViewInternalLinkHandler
    /**
     * Exposed as a plain BoxStore binding, so any class built in the feature's graph can take the
     * store as a constructor parameter.
     */
    val boxStore: BoxStore
    val abTestingEventLogger: IABTestingEventLogger
    val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider
    val trainingTypeUtils: ITrainingTypeUtils
    /**
     * Bound to the unqualified Context key, so every Context injected in the feature receives this
     * value, and a module method providing another unqualified Context would clash with it.
     */
    val applicationContext: Context
    val contentLauncher: IContentLauncher
    val launchContentLegacyUseCase: ILaunchContentLegacyUseCase
    /**
     * Likewise requested by its type IReviewsListComponentProvider, not by the adapter wording of
     * the property name.
     */
    val reviewsAdapterProvider: IReviewsListComponentProvider
    val localChapterProgressStorage: ILocalChapterProgressStorage
    val appStoreNavigator: IAppStoreNavigator
    val assignmentImprovementFeatureToggle: IAssignmentImprovementFeatureToggle

}
