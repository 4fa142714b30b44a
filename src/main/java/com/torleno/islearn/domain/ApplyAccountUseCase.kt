/*
 * Switches the app to the given account on the injected coroutine context. It builds a request
 * manager from the account data and installs it on the shared BasicApi and FileDownloader
 * singletons. It then resets feature state and wipes stored per-account data, and finally saves
 * the account and starts analytics. The database clears run in one BoxStore transaction, so they
 * commit or roll back together; content files are cleared afterwards, outside that transaction.
 * Because the steps run in sequence, a failure in any clear stops the call before the new account
 * is saved.
 */
package com.torleno.islearn.domain

import com.torleno.islearn.achievements.repository.IAchievementsRepository
import com.torleno.islearn.corecontent.domain.ClearContentUseCase
import com.torleno.islearn.corecontent.domain.content.IContentStorageMigration
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.repository.downloader.FileDownloader
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreremote.auth.IApiVersionObservable
import com.torleno.islearn.coreremote.auth.IDebugApiVersionStorage
import com.torleno.islearn.di.ApplicationDICompanion
import com.torleno.islearn.feature_account_api.domain.account.IAccountRepository
import com.torleno.islearn.feature_account_api.domain.account.IApplyAccountUseCase
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_account_api.domain.features.Features
import com.torleno.islearn.feature_events_impl.domain.ClearEventsUseCase
import com.torleno.islearn.feature_messaging_impl.infrastructure.MessagingRepository
import com.torleno.islearn.search.domain.repository.ISearchRepository
import io.objectbox.BoxStore
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ApplyAccountUseCase(
    private val boxStore: BoxStore,
    private val accountRepository: IAccountRepository,
    private val searchRepository: ISearchRepository,
    private val features: Features,
    private val achievementsRepository: IAchievementsRepository,
    private val clearEvents: ClearEventsUseCase,
    private val messagingRepository: MessagingRepository,
    private val clearContent: ClearContentUseCase,
    private val contentFilesStorage: ILocalFilesStorage,
    private val contentFilesMigration: IContentStorageMigration,
    private val requestsManagerFactory: (LearnAccountData) -> IAccountRequestsManager,
    private val coroutineContext: CoroutineContext,
    private val userAnalyticsLogger: UserAnalyticsLogger
) : IApplyAccountUseCase {

    override suspend operator fun invoke(accountData: LearnAccountData) = withContext(coroutineContext) {
        val accountRequestsManager = requestsManagerFactory(accountData)
        // API calls and file downloads share this one manager instance, so both send their
        // requests for the new account.
        BasicApi.accountRequestsManager = accountRequestsManager
        // Each `as` cast throws ClassCastException if the stored object does not implement the
        // interface, which ends the call before any data is cleared.
        BasicApi.versionObservable = ApplicationDICompanion.accountStorage as IApiVersionObservable
        BasicApi.debugVersionsStorage = ApplicationDICompanion.debugAccountStorage as IDebugApiVersionStorage
        FileDownloader.accountRequestsManager = accountRequestsManager
        features.reset()
        // runInTx puts all five clears in one transaction, and an exception inside it rolls them
        // all back.
        boxStore.runInTx {
            achievementsRepository.clear()
            searchRepository.clear()
            clearEvents()
            messagingRepository.clear()
            clearContent()
        }
        contentFilesStorage.clear()
        contentFilesMigration.setCompleted()
        accountRepository.saveAccount(accountData)
        userAnalyticsLogger.init()
        // Makes the block, and so invoke, return Unit instead of the result of init.
        Unit
    }

}
