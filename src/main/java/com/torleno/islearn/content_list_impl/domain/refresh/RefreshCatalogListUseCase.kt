/*
 * Refreshes the catalog on the io dispatcher and turns the repository's callbacks into one
 * RefreshResult.
 */
package com.torleno.islearn.content_list_impl.domain.refresh

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * Asks the portal for the user's features, then for the catalog.
 */
class RefreshCatalogListUseCase @Inject constructor(
    private val userRepository: IUserRepository,
    private val catalogRepository: ICatalogRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {
    suspend operator fun invoke(): RefreshResult = withContext(coroutineContextProvider.io) {
        // Runs before the catalog update is started.
        userRepository.requestFeatures()
        // Set by onError and read when onComplete reports ERROR; with no onError before it, Failed
        // carries null.
        var error: Exception? = null
        // Suspends until onComplete resumes; only ERROR maps to Failed, any other reason,
        // TOO_OFTEN included, to Completed. A second onComplete would throw IllegalStateException.
        suspendCoroutine { continuation ->
            catalogRepository.updateCatalog(
                ignoreConnection = false,
                onError = { error = it },
                onComplete = { reason ->
                    continuation.resume(
                        if (reason == UpdateCompletionReason.ERROR) RefreshResult.Failed(error) else RefreshResult.Completed(reason)
                    )
                },
            )
        }
    }
}
