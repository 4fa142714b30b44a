/*
 * Switches the whole app over to a given user. It points the shared network and download clients
 * at a request manager built for that user, resets settings, wipes cached feature data and local
 * files, then saves the user and starts analytics. Everything runs in a fixed order inside one
 * withContext on the default dispatcher, with most database clears batched in a single ObjectBox
 * transaction. Screenshot permission is applied last, once that block returns.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.achievements.domain.IClearAchievementsUseCase
import com.torleno.islearn.corecontent.domain.ClearContentUseCase
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.auth.IApiVersionObservable
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.settings.IEventsSettings
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_analytics_api.authChanged
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage
import com.torleno.islearn.feature_birthdays_impl.domain.IClearBirthdaysUseCase
import com.torleno.islearn.feature_calendar_sync_api.ICalendarSyncDataPreloader
import com.torleno.islearn.feature_downloader.data.FileDownloader
import com.torleno.islearn.feature_events_impl.domain.ClearEventsUseCase
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.ClearKnowledgeBaseUseCase
import com.torleno.islearn.feature_messaging_impl.data.local.MessagingRepository
import com.torleno.islearn.feature_messaging_impl.domain.useCase.ClearGroupChatDataUseCase
import com.torleno.islearn.feature_news_and_banners_impl.domain.INewsRepository
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.ClearOnTheJobTrainingDashboardCacheUseCase
import com.torleno.islearn.feature_push_notifications_impl.domain.ClearPushNotificationsStorageUseCase
import com.torleno.islearn.feature_review_app_impl.domain.certificate.ICertificatesPreferencesStore
import com.torleno.islearn.feature_services_impl.di.IServicesComponent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.ClearLearningDashboardCacheUseCase
import com.torleno.islearn.play.domain.connector.IConnectorFileCleaner
import com.torleno.islearn.search.domain.repository.ISearchRepository
import io.objectbox.BoxStore
import ispring.islearn.feature_employee_appraisal_impl.domain.EmployeeAppraisalClearDataUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use case to apply a user to all modules.
 * This includes setting up the request managers, clearing cached data,
 * saving the user, logging the auth change etc
 *
 * All internal calls are launched on the default dispatcher
 */
class ApplyUserUseCase internal constructor(
    private val boxStore: BoxStore,
    private val userRepository: IUserRepository,
    private val searchRepository: ISearchRepository,
    private val clearAchievements: IClearAchievementsUseCase,
    private val clearEvents: ClearEventsUseCase,
    private val messagingRepository: MessagingRepository,
    private val clearContent: ClearContentUseCase,
    private val contentFilesStorage: ILocalFilesStorage,
    private val contentFilesMigration: IContentStorageMigration,
    private val requestsManagerFactory: (LearnUser) -> IAccountRequestsManager,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userAnalyticsLogger: UserAnalyticsLogger,
    private val employeeAppraisalClearData: EmployeeAppraisalClearDataUseCase,
    private val contentSettings: IContentSettings,
    private val eventsSettings: IEventsSettings,
    private val trainingsSettings: ITrainingsSettings,
    private val newsRepository: INewsRepository,
    private val analyticsEventStorage: IAnalyticsEventsStorage,
    private val certificateStore: ICertificatesPreferencesStore,
    private val calendarSyncDataPreloader: ICalendarSyncDataPreloader,
    private val clearBirthdays: IClearBirthdaysUseCase,
    private val clearLearningDashboardCache: ClearLearningDashboardCacheUseCase,
    private val clearOnTheJobTrainingDashboardCache: ClearOnTheJobTrainingDashboardCacheUseCase,
    private val clearGroupChatData: ClearGroupChatDataUseCase,
    private val clearKnowledgeBase: ClearKnowledgeBaseUseCase,
    private val clearPushNotificationsStorage: ClearPushNotificationsStorageUseCase,
    private val connectorFileCleaner: IConnectorFileCleaner
) : IApplyUserUseCase {

    // Steps run one after another, and an exception from any step stops the rest, so a failed
    // clear leaves the new user unsaved and skips analytics init.
    override suspend operator fun invoke(user: LearnUser) {
        // withContext returns only when its body and every coroutine launched inside it have
        // finished, so the caller resumes only after the push storage clear and the calendar
        // preload are done.
        withContext(coroutineContextProvider.default) {
            BreadCrumb.authChanged(user.authorization)
            // One manager instance is built per call and handed to both BasicApi and
            // FileDownloader, so API calls and file downloads made after these assignments go
            // through the new user's manager.
            val manager = requestsManagerFactory(user)
            BasicApi.accountRequestsManager = manager
            // The as cast throws ClassCastException if the login component's user storage does not
            // implement IApiVersionObservable, which aborts the rest of the switch.
            BasicApi.versionObservable = ILoginComponent.get().userStorage as IApiVersionObservable
            FileDownloader.accountRequestsManager = manager
            // Settings are reset before any data is cleared and outside the database transaction.
            contentSettings.reset()
            eventsSettings.reset()
            trainingsSettings.reset()
            clearLearningDashboardCache()
            clearOnTheJobTrainingDashboardCache()
            // ObjectBox runs this block as one write transaction: changes made through this store
            // commit together when it returns, and an exception inside aborts it and is rethrown,
            // so nothing after the block runs.
            boxStore.runInTx {
                clearAchievements()
                searchRepository.clear()
                clearEvents()
                messagingRepository.clear()
                clearContent()
                employeeAppraisalClearData()
                IServicesComponent.get().clearServices()
                newsRepository.clear()
                analyticsEventStorage.clear()
                clearBirthdays()
                clearGroupChatData()
            }
            // These clears run outside the transaction, so a failure here leaves the database
            // clears above already committed.
            clearKnowledgeBase()
            certificateStore.clear()
            contentFilesStorage.clear()
            // Called right after the storage is emptied, so the migration flag is set on the
            // now-empty files storage.
            contentFilesMigration.setCompleted()
            connectorFileCleaner.clear()
            // Saving comes after every clear, so the user is stored only if all earlier steps
            // completed without throwing.
            userRepository.saveUser(user)
            userAnalyticsLogger.init()
            // Child of the withContext scope, so it runs on the default dispatcher and must finish
            // before withContext returns; an exception in it cancels the scope and is rethrown to
            // the caller.
            launch {
                clearPushNotificationsStorage()
                calendarSyncDataPreloader.preload()
            }
        }
        // Runs on the caller's context after the block above completes, including the launched
        // child, and is skipped if any step there throws.
        ContentSecurityDelegate.setScreenShotEnabled(user.features.isMobileScreenshotsEnabled)
    }
}
