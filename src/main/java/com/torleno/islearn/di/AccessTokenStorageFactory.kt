/*
 * Builds the authorization storage on top of the shared account repository. Because the error
 * handler is wired here, any StartError the storage reports goes to AccessTokenErrorHandler, which
 * opens URL initialization.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.repository.AuthorizationStorage

internal object AccessTokenStorageFactory : () -> AuthorizationStorage {

    override fun invoke(): AuthorizationStorage {

        return AuthorizationStorage(
            accountRepository = ApplicationDICompanion.accountRepository,
            errorHandler = AccessTokenErrorHandler
        )
    }
}
