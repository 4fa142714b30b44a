/*
 * Gathers the app-level modules and the feature API modules into one Dagger module, so a component
 * that installs it gets all of their bindings at once. It declares nothing itself. The included
 * modules provide bindings and also consume each other's: AnalyticModule's IAnalyticsLogger feeds
 * the file opener in AppModule and the download manager in CoreDownloadUtils, and AppModule's
 * Flow<Boolean> feeds the language provider in CoreFeatureModule.
 */
package com.torleno.islearn.di.modules

import com.torleno.islearn.achievements.di.AchievementsApiModule
import com.torleno.islearn.content_list_impl.di.ContentListApiModule
import com.torleno.islearn.corecontent.di.CoreContentApiModule
import com.torleno.islearn.feature_account_impl.di.LoginApiModule
import com.torleno.islearn.feature_analytics_impl.di.AnalyticsApiModule
import com.torleno.islearn.feature_app_links_impl.di.AppLinksApiModule
import com.torleno.islearn.feature_app_update.di.AppUpdateApiModule
import com.torleno.islearn.feature_assignment_assessment_impl.di.AssignmentAssessmentApiModule
import com.torleno.islearn.feature_audio_player_impl.di.AudioPlayerApiModule
import com.torleno.islearn.feature_awards_impl.di.AwardsApiModule
import com.torleno.islearn.feature_birthdays_impl.di.BirthdaysApiModule
import com.torleno.islearn.feature_calendar_sync_impl.di.CalendarSyncApiModule
import com.torleno.islearn.feature_course_reviews_impl.di.CourseReviewsApiModule
import com.torleno.islearn.feature_downloader.di.DownloaderApiModule
import com.torleno.islearn.feature_events_impl.di.EventsApiModule
import com.torleno.islearn.feature_knowledge_base_impl.di.KnowledgeBaseApiModule
import com.torleno.islearn.feature_new_employees_impl.di.NewEmployeesApiModule
import com.torleno.islearn.feature_news_and_banners_impl.di.NewsAndBannerApiModule
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.OnTheJobTrainingDashboardApiModule
import com.torleno.islearn.feature_on_the_job_training_impl.di.OnTheJobTrainingApiModule
import com.torleno.islearn.feature_org_chart_impl.di.OrgChartApiModule
import com.torleno.islearn.feature_password_reset_impl.di.PasswordResetApiModule
import com.torleno.islearn.feature_privacy_policy_impl.di.PrivacyPolicyApiModule
import com.torleno.islearn.feature_public_profile_impl.di.PublicProfileApiModule
import com.torleno.islearn.feature_push_notifications_impl.di.PushNotificationsApiModule
import com.torleno.islearn.feature_review_app_impl.di.ReviewAppApiModule
import com.torleno.islearn.feature_terms_of_use.di.TermsOfUseApiModule

import dagger.Module

import ispring.islearn.feature_employee_appraisal_impl.di.EmployeeAppraisalApiModule

/**
 * Dagger merges the includes into one binding set, so their order has no effect. Two included
 * modules that provide the same unqualified type cause a duplicate binding error at compile time.
 * A feature module must be listed here before its bindings can be injected through this graph.
 * Removing one drops every binding it supplied and fails the build wherever they are still
 * requested.
 */
@Module(
    includes = [
        AppModule::class,
        CoreFeatureModule::class,
        CoreUtilsModule::class,
        CorePlayModule::class,
        CoreDownloadUtils::class,
        CoreRemoteModule::class,
        CoreObjectBoxModule::class,
        CoreNavigationModule::class,
        AnalyticModule::class,
        CommonModule::class,
        MainMenuModule::class,
        IBindViewModelModule::class,
        IAppBindsModule::class,
        PasswordResetApiModule::class,
        OnTheJobTrainingDashboardApiModule::class,
        CalendarSyncApiModule::class,
        PushNotificationsApiModule::class,
        AppUpdateApiModule::class,
        EmployeeAppraisalApiModule::class,
        NewsAndBannerApiModule::class,
        NewEmployeesApiModule::class,
        OrgChartApiModule::class,
        OnTheJobTrainingApiModule::class,
        BirthdaysApiModule::class,
        ReviewAppApiModule::class,
        LoginApiModule::class,
        AppLinksApiModule::class,
        DownloaderApiModule::class,
        PrivacyPolicyApiModule::class,
        EventsApiModule::class,
        PublicProfileApiModule::class,
        TermsOfUseApiModule::class,
        AchievementsApiModule::class,
        CoreContentApiModule::class,
        KnowledgeBaseApiModule::class,
        ContentListApiModule::class,
        CourseReviewsApiModule::class,
        AudioPlayerApiModule::class,
        AssignmentAssessmentApiModule::class,
        AnalyticsApiModule::class,
        AwardsApiModule::class
    ]
)
/**
 * The class body stays empty because Dagger reads only the annotation; being internal keeps it
 * visible only inside its own Kotlin module.
 */
internal class AppComponentModule
