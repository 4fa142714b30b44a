/*
 * Assembles an ApplyUserUseCase from the app's own AppComponent and from the singleton component
 * of each feature module, so one object receives the user repository, storages, settings and the
 * cleanup use cases of those modules. The single factory function creates a new use case on every
 * call. It reads each component accessor at that moment rather than caching the results.
 */
package com.torleno.islearn.di.factories

import com.torleno.islearn.achievements.di.IAchievementsComponent
import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.domain.ApplyUserUseCase
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_analytics_impl.di.IAnalyticsComponent
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_calendar_sync_impl.di.ICalendarSyncComponent
import com.torleno.islearn.feature_events_impl.di.IEventsComponent
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_messaging_impl.di.IMessagingComponent
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersComponent
import com.torleno.islearn.feature_on_the_job_training_dashboard.di.IOnTheJobTrainingDashboardComponent
import com.torleno.islearn.feature_push_notifications_impl.di.IPushNotificationsComponent
import com.torleno.islearn.feature_review_app_impl.di.IReviewAppComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.ISupervisorDashboardComponent
import com.torleno.islearn.play.di.IPlayComponent
import com.torleno.islearn.search.di.ISearchComponent

import ispring.islearn.feature_employee_appraisal_impl.di.IEmployeeAppraisalComponent

/**
 * Arguments are passed by position, so their order must match the ApplyUserUseCase constructor
 * exactly. Adding or moving a collaborator means editing both places together, and two arguments
 * of the same type swapped by mistake would still compile.
 */
fun AppComponent.getApplyUserUseCase(): ApplyUserUseCase {
    // The account requests manager is passed as a function reference rather than as a built
    // object, so the use case chooses when, and how often, to ask AccountRequestsManagerFactory
    // for one. All other arguments are evaluated here, left to right, before the constructor runs.
    return ApplyUserUseCase(
        boxStore,
        ILoginComponent.get().userRepository,
        ISearchComponent.get().searchRepository,
        IAchievementsComponent.get().clearAchievementsUseCase,
        IEventsComponent.get().clearEventsUseCase,
        IMessagingComponent.get().messagingRepository,
        ICoreContentComponent.instance.clearContentUseCase,
        ICoreContentComponent.instance.contentFilesStorage,
        ICoreContentComponent.instance.contentFilesMigrationHelper,
        AccountRequestsManagerFactory::getAccountRequestsManager,
        CoroutineContextProvider.default(),
        userAnalyticsLogger,
        IEmployeeAppraisalComponent.get().employeeAppraisalClearData,
        ICoreContentComponent.instance.contentSettings,
        ILoginComponent.get().eventsSettings,
        ILoginComponent.get().trainingsSettings,
        INewsAndBannersComponent.get().newsRepository,
        IAnalyticsComponent.get().getEventsStorage(),
        IReviewAppComponent.get().certificatePreferencesStore,
        ICalendarSyncComponent.get().preloader,
        IBirthdaysComponent.get().clearBirthdays,
        ISupervisorDashboardComponent.get().getClearCacheUseCase(),
        IOnTheJobTrainingDashboardComponent.get().clearCacheUseCase,
        IMessagingComponent.get().clearGroupChatData,
        IKnowledgeBaseComponent.get().clearKnowledgeBase,
        IPushNotificationsComponent.get().clearPushNotificationsStorage,
        IPlayComponent.get().connectorFileCleaner
    )
}
