package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.repository.AccountApi
import com.torleno.islearn.feature_account_impl.repository.AccountRemoteStorage
import com.torleno.islearn.feature_account_impl.repository.AccountRepository
import kotlinx.coroutines.Dispatchers

/**
 * The factory is an object implementing a function type, so it can be passed wherever a () ->
 * AccountRepository provider is expected.
 */
internal object AccountRepositoryFactory : () -> AccountRepository {

    override fun invoke(): AccountRepository {

        // The network state provider and the AccountApi object are each handed over twice: once
        // inside the remote storage and once to the repository directly. Dispatchers.Default runs
        // the repository's work on the shared background pool, not on the main thread.
        return AccountRepository(
            observer = AccountRepositoryObserver(),
            accountStorage = ApplicationDICompanion.accountStorage,
            accountRemoteStorage = AccountRemoteStorage(
                stateProvider = ApplicationDICompanion.networkStateProvider,
                accountApi = AccountApi
            ),
            workContext = Dispatchers.Default,
            accountAPI = AccountApi,
            stateProvider = ApplicationDICompanion.networkStateProvider
        )
    }
}
