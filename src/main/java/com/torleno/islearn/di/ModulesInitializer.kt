/*
 * Brings up the app's dependency-injection components in one fixed sequence, as an extension run
 * on an AppComponent that most of them receive as their dependency source. Core navigation,
 * feature and content come first, then login, whose user repository and user storage feed an
 * account requests manager and a version source held in static fields of BasicApi and
 * FileDownloader. Remote, downloader and settings components follow, then the feature components,
 * a legacy messaging companion with its own dependencies, and last the platform services
 * integration wired back to push notifications. Any call that uses get() on a component relies on
 * that component's init having run above it.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.IAchievementsComponent
import com.torleno.islearn.content_list_impl.di.IContentListComponent
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent
import com.torleno.islearn.core_platform_services_integration.PlatformServicesIntegrationDiCompanion
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corefeature.di.ICoreFeatureComponent
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.di.CoreRemoteDICompanion
import com.torleno.islearn.di.dependencies.MessagingDependencies
import com.torleno.islearn.di.factories.AccountRequestsManagerFactory
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_analytics_impl.di.IAnalyticsComponent
import com.torleno.islearn.feature_app_links_impl.di.IAppLinksComponent
import com.torleno.islearn.feature_app_update.di.IAppUpdateComponent
import com.torleno.islearn.feature_assignment_assessment_impl.di.IAssignmentAssessmentComponent
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentComponent
import com.torleno.islearn.feature_audio_player_impl.di.IAudioPlayerComponent
import com.torleno.islearn.feature_avatar_change_impl.di.IAvatarChangeComponent
import com.torleno.islearn.feature_awards_impl.di.IAwardsComponent
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_calendar_sync_impl.di.ICalendarSyncComponent
import com.torleno.islearn.feature_comments_impl.di.ICommentsComponent
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
import com.torleno.islearn.feature_course_reviews_impl.di.ICourseReviewsComponent
import com.torleno.islearn.feature_downloader.data.FileDownloader
import com.torleno.islearn.feature_downloader.di.IDownloaderComponent
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_image_viewer_impl.di.IImageViewerComponent
import com.torleno.islearn.feature_info_course.di.ICourseInfoComponent
import com.torleno.islearn.feature_info_learning_path.di.ILearningPathInfoComponent
import com.torleno.islearn.feature_info_learning_track_impl.di.ILearningTrackInfoComponent
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_legacy.di.ResourcesBaseDiCompanion
import com.torleno.islearn.feature_media_picker_impl.di.IMediaPickerComponent
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_messaging_legacy.di.MessagingDiCompanion
import com.torleno.islearn.feature_new_employees_impl.di.INewEmployeesComponent
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersComponent
import com.torleno.islearn.feature_notifications_new_impl.di.INotificationsComponent
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_onboarding_impl.di.IOnboardingComponent
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_password_change_impl.di.IPasswordChangeComponent
import com.torleno.islearn.feature_password_reset_impl.di.IPasswordResetComponent
import com.torleno.islearn.feature_privacy_policy_impl.di.IPrivacyPolicyComponent
import com.torleno.islearn.feature_profile_impl.di.IProfileComponent
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileComponent
import com.torleno.islearn.feature_pulse.di.IPulseComponent
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsComponent
import com.torleno.islearn.feature_questions_answers_impl.di.IQuestionsAnswersComponent
import com.torleno.islearn.feature_questions_bank_impl.di.QuestionsBankDiCompanion
import com.torleno.islearn.feature_realtime_notifications_impl.di.IRealtimeNotificationComponent
import com.torleno.islearn.feature_remark.di.IRemarkComponent
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_services_impl.di.IServicesComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_video_player_impl.di.IVideoPlayerComponent
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.search.di.ISearchComponent
import com.torleno.islearn.settings.di.ISettingsComponent

import ispring.islearn.feature_employee_appraisal_impl.di.IEmployeeAppraisalComponent

fun AppComponent.initModules() {
    // Takes no argument, unlike the calls after it, so this component does not receive the
    // AppComponent receiver.
    ICoreNavigationComponent.init()
    ICoreFeatureComponent.init(this)
    ICoreContentComponent.init(this)

    // The account setup below calls ILoginComponent.get() for the user repository and user
    // storage, so this init has to come before it.
    ILoginComponent.init(this)

    // The user is read from the login repository at this point and passed to the factory; the
    // single manager it returns is shared by BasicApi and FileDownloader below.
    val accountRequestsManager = AccountRequestsManagerFactory.getAccountRequestsManager(
        ILoginComponent.get().userRepository.user
    )
    // These static assignments come before CoreRemoteDICompanion.init and
    // IDownloaderComponent.init, so the fields already hold the manager and userStorage while
    // those initializers run.
    BasicApi.accountRequestsManager = accountRequestsManager
    // The same userStorage object the login component exposes is assigned here, not a copy made by
    // this code.
    BasicApi.versionObservable = ILoginComponent.get().userStorage
    FileDownloader.accountRequestsManager = accountRequestsManager

    CoreRemoteDICompanion.init(this)
    IDownloaderComponent.init(this)
    ISettingsComponent.init(this)

    // Apart from the legacy messaging companion and the final platform call, every init from here
    // to the end receives this same AppComponent.
    IPasswordResetComponent.init(this)
    IPasswordChangeComponent.init(this)
    IProfileComponent.init(this)
    ISupervisorRequestsComponent.init(this)
    IServicesComponent.init(this)
    INewsAndBannersComponent.init(this)
    IOrgChartComponent.init(this)
    IAnalyticsComponent.init(this)
    ITermsOfUseComponent.init(this)
    IAppUpdateComponent.init(this)
    ICalendarSyncComponent.init(this)
    IRealtimeNotificationComponent.init(this)
    ICourseReviewsComponent.init(this)
    IAudioPlayerComponent.init(this)
    ISearchComponent.init(this)
    IAvatarChangeComponent.init(this)
    INewEmployeesComponent.init(this)
    INotificationsComponent.init(this)
    // Push notifications are initialized here, well before the platform services integration at
    // the end, whose lambdas look this component up.
    IPushNotificationsComponent.init(this)
    IBirthdaysComponent.init(this)
    IPublicProfileComponent.init(this)
    IOnTheJobTrainingComponent.init(this)
    IOnTheJobTrainingDashboardComponent.init(this)
    IAppLinksComponent.init(this)
    IPulseComponent.init(this)
    IRemarkComponent.init(this)
    IKnowledgeBaseComponent.init(this)
    IImageViewerComponent.init(this)
    ICommentsComponent.init(this)
    IMediaPickerComponent.init(this)
    IAwardsComponent.init(this)
    // The legacy messaging companion is built from a new MessagingDependencies instance rather
    // than the AppComponent, and is set up right before IMessagingComponent.
    MessagingDiCompanion.init(MessagingDependencies())
    IMessagingComponent.init(this)
    IAssignmentAssessmentComponent.init(this)
    ISupervisorDashboardComponent.init(this)
    IEventsComponent.init(this)
    ILearningPathInfoComponent.init(this)
    ICourseInfoComponent.init(this)
    ILearningTrackInfoComponent.init(this)
    IPlayComponent.init(this)
    IAssignmentComponent.init(this)
    IAchievementsComponent.init(this)
    IQuestionsAnswersComponent.init(this)
    IReviewAppComponent.init(this)
    IContentListComponent.init(this)
    IVideoPlayerComponent.init(this)
    IOnboardingComponent.init(this)
    // Components named as DiCompanion objects take the AppComponent here in the same way as the
    // interface-style components around them.
    QuestionsBankDiCompanion.init(this)
    ResourcesBaseDiCompanion.init(this)
    IPrivacyPolicyComponent.init(this)
    IEmployeeAppraisalComponent.init(this)
    ICompetencyAppraisalComponent.init(this)
    // Each lambda looks up IPushNotificationsComponent.get() whenever it is invoked rather than
    // capturing a component now, then forwards its argument either to the repository's register or
    // to the pushNotificationHandler's handle.
    PlatformServicesIntegrationDiCompanion.init({
        IPushNotificationsComponent.get().repository.register(it)
    }, {
        // analyticsLogger is passed as the third argument, named without a qualifier inside this
        // AppComponent extension.
        IPushNotificationsComponent.get().pushNotificationHandler.handle(it)
    }, analyticsLogger)
}
