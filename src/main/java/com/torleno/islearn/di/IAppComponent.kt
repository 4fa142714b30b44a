/*
 * Gathers dozens of feature-level dependency contracts into one abstract type, so a single object
 * can be handed to every feature that asks for its own contract. No supertype is followed by a
 * constructor call, so each one is an interface, and the class adds just one override of its own.
 * A concrete subclass has to supply every abstract member of all these contracts. Members that
 * share a name and a compatible type across contracts are covered by one implementation. Adding a
 * feature means appending its contract to the list, and any clash in member name or type with an
 * existing contract then has to be settled in this class.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.IAchievementsDependencies
import com.torleno.islearn.content_list_impl.di.IContentListDependencies
import com.torleno.islearn.corecontent.di.ICoreContentDependencies
import com.torleno.islearn.corefeature.di.ICoreFeatureDependencies
import com.torleno.islearn.coreremote.di.ICoreRemoteDependencies
import com.torleno.islearn.di.dependencies.ILoginDependenciesImpl
import com.torleno.islearn.di.modules.IDashboardLearnerAchievementsModule
import com.torleno.islearn.feature_account_impl.di.ILoginDependencies
import com.torleno.islearn.feature_analytics_impl.di.IAnalyticsDependencies
import com.torleno.islearn.feature_app_links_impl.di.IAppLinksDependencies
import com.torleno.islearn.feature_app_update.di.IAppUpdateDependencies
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentDependencies
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentDependencies
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerDependencies
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeDependencies
import com.torleno.islearn.feature_awards_impl.di.IAwardsDependencies
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysDependencies
import com.torleno.islearn.feature_calendar_sync_impl.di.ICalendarSyncDependencies
import com.torleno.islearn.feature_comments_impl.di.ICommentsDependencies
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalDependencies
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsDependencies
import com.torleno.islearn.feature_downloader.di.IDownloaderDependencies
import com.torleno.islearn.feature_events_impl.di.IEventsDependencies
import com.torleno.islearn.feature_image_viewer_impl.di.IImageViewerDependencies
import com.torleno.islearn.feature_info_course.di.ICourseInfoDependencies
import com.torleno.islearn.feature_info_learning_path.di.ILearningPathInfoDependencies
import com.torleno.islearn.feature_info_learning_track_impl.di.ILearningTrackDependencies
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseDependencies
import com.torleno.islearn.feature_knowledge_base_legacy.di.IResourcesBaseDependencies
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerDependencies
import com.torleno.islearn.feature_messaging_impl.di.IMessagingDependencies
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesDependencies
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersDependencies
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsDependencies
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardDependencies
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingDependencies
import com.torleno.islearn.feature_onboarding_impl.di.IOnboardingDependencies
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartDependencies
import com.torleno.islearn.feature_password_change_impl.di.IPasswordChangeDependencies
import com.torleno.islearn.feature_password_reset_impl.di.IResetPasswordDependencies
import com.torleno.islearn.feature_privacy_policy_impl.di.IPrivacyPolicyDependencies
import com.torleno.islearn.feature_profile_impl.di.IProfileDependencies
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileDependencies
import com.torleno.islearn.feature_pulse.di.IPulseDependencies
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsDependencies
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersDependencies
import com.torleno.islearn.feature_questions_bank_impl.di.IQuestionsBankDependencies
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationDependencies
import com.torleno.islearn.feature_remark.di.IRemarkDependencies
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppDependencies
import com.torleno.islearn.feature_services_impl.di.IServicesDependencies
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardDependencies
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsDependencies
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseDependencies
import com.torleno.islearn.feature_video_player_impl.di.IVideoPlayerDependencies
import com.torleno.islearn.navigation.navigators.LearnAppNavigator
import com.torleno.islearn.play.di.IPlayDependencies
import com.torleno.islearn.search.di.ISearchDependencies
import com.torleno.islearn.settings.di.ISettingsDependencies

import ispring.islearn.feature_employee_appraisal_impl.di.IEmployeeAppraisalDependencies

/**
 * Each contract is a plain supertype, so the same instance can be passed wherever any one of them
 * is expected, for example to a feature that depends only on its own contract. Kotlin requires an
 * overriding property's type to be a subtype of every inherited declaration. LearnAppNavigator
 * must therefore implement the navigator type of each contract below that declares
 * featureNavigator, and changing its type here would break those contracts. Kotlin reports
 * INAPPLICABLE_JVM_NAME when JvmName is put on an override, which is why the property carries that
 * suppression.
 */
abstract class IAppComponent :
    IServicesDependencies,
    ISettingsDependencies,
    IProfileDependencies,
    ICalendarSyncDependencies,
    ITermsOfUseDependencies,
    ICoreFeatureDependencies,
    IResetPasswordDependencies,
    IPasswordChangeDependencies,
    ISupervisorRequestsDependencies,
    INewsAndBannersDependencies,
    IOrgChartDependencies,
    IAnalyticsDependencies,
    IAppLinksDependencies,
    IAppUpdateDependencies,
    IRealtimeNotificationDependencies,
    ICourseReviewsDependencies,
    IBirthdaysDependencies,
    INewEmployeesDependencies,
    IAvatarChangeDependencies,
    IPublicProfileDependencies,
    ICommentsDependencies,
    INotificationsDependencies,
    IOnboardingDependencies,
    IReviewAppDependencies,
    IVideoPlayerDependencies,
    IPulseDependencies,
    IPrivacyPolicyDependencies,
    ICompetencyAppraisalDependencies,
    IQuestionsBankDependencies,
    IEmployeeAppraisalDependencies,
    IResourcesBaseDependencies,
    IOnTheJobTrainingDashboardDependencies,
    IOnTheJobTrainingDependencies,
    IAudioPlayerDependencies,
    IPlayDependencies,
    ICoreContentDependencies,
    IDownloaderDependencies,
    IMediaPickerDependencies,
    IContentListDependencies,
    IRemarkDependencies,
    IKnowledgeBaseDependencies,
    IMessagingDependencies,
    IImageViewerDependencies,
    IPushNotificationsDependencies,
    IAssignmentAssessmentDependencies,
    ICoreRemoteDependencies,
    IQuestionsAnswersDependencies,
    IAssignmentDependencies,
    ICourseInfoDependencies,
    ILearningTrackDependencies,
    ILearningPathInfoDependencies,
    IEventsDependencies,
    ISearchDependencies,
    IAchievementsDependencies,
    ISupervisorDashboardDependencies,
    IDashboardLearnerAchievementsModule,
    ILoginDependencies,
    ILoginDependenciesImpl,
    IAwardsDependencies
{
    // Many features' contracts name their navigator featureNavigator, each under its own type; this
    // one member, a LearnAppNavigator, serves them all. Its JVM getter is getFeatureNavigator_33, and
    // DaggerAppComponent implements each such contract's renamed getter (getFeatureNavigator_N).
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getFeatureNavigator_33")
    abstract override val featureNavigator: LearnAppNavigator
}
