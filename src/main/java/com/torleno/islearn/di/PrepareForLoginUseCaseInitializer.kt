/*
 * Builds an ApplyAccountUseCase, despite the object's login-preparation name. It pulls
 * repositories and use cases from the application, achievements, search, events and messaging DI
 * companions, and it runs on Dispatchers.Default. The account repository is passed in full as
 * IAccountRepository, and its features are also passed on their own.
 */
package com.torleno.islearn.di

import com.torleno.islearn.achievements.di.AchievementsDiCompanion
import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.domain.ApplyAccountUseCase
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_events_impl.di.EventsDiCompanion
import com.torleno.islearn.feature_messaging_impl.di.MessagingDiCompanion
import com.torleno.islearn.search.di.SearchDiCompanion
import kotlinx.coroutines.Dispatchers

internal object PrepareForLoginUseCaseInitializer : () -> ApplyAccountUseCase {
    override fun invoke(): ApplyAccountUseCase {
        // features is read from accountRepository once, when this call runs.
        // accountRequestsManagerFactory is an AccountRequestsManagerFunction over the companion,
        // so the use case can build a request manager for whatever LearnAccountData it receives.
        // contentLocalStorage and contentMigrationHelper are cast to their interfaces and throw if
        // the companion holds another type.
        return ApplyAccountUseCase(
            boxStore = ApplicationDICompanion.boxStore,
            achievementsRepository = AchievementsDiCompanion.achievementsRepository,
            accountRepository = ApplicationDICompanion.accountRepository as IAccountRepository,
            searchRepository = SearchDiCompanion.searchRepository,
            clearEventsUseCase = EventsDiCompanion.clearEventsUseCase,
            ccuc = ApplicationDICompanion.mClearContentUseCase,
            contentLocalStorage = ApplicationDICompanion.contentFilesStorage as ILocalFilesStorage,
            contentMigrationHelper = ApplicationDICompanion.contentFilesMigrationHelper as IContentStorageMigration,
            features = ApplicationDICompanion.accountRepository.features,
            accountRequestsManagerFactory = AccountRequestsManagerFunction(ApplicationDICompanion),
            dispatcher = Dispatchers.Default,
            messagingRepository = MessagingDiCompanion.messagingRepository,
            userAnalyticsLogger = ApplicationDICompanion.userAnalyticsLogger
        )
    }
}
