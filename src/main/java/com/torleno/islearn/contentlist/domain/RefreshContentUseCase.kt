/*
 * Turns the repositories' callback-based update into one suspending call on the IO context. The
 * error callback stores the exception in a local that the completion callback reads, so Failed
 * carries whatever was stored before an ERROR completion, or null when nothing was.
 */
package com.torleno.islearn.contentlist.domain

import com.torleno.islearn.content_list_impl.domain.refresh.RefreshResult
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/**
 * The legacy content list's refresh: the user's features, then the catalog or the learner's content.
 */
class RefreshContentUseCase(
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userRepository: IUserRepository,
) {
    suspend operator fun invoke(isCatalog: Boolean): RefreshResult = withContext(coroutineContextProvider.io) {
        // Requested before either update starts.
        userRepository.requestFeatures()
        var error: Exception? = null
        // Suspends until the repository calls onComplete; any reason other than ERROR gives
        // Completed with that same reason.
        suspendCoroutine { continuation ->
            val onComplete = { reason: UpdateCompletionReason ->
                continuation.resume(if (reason == UpdateCompletionReason.ERROR) RefreshResult.Failed(error) else RefreshResult.Completed(reason))
            }
            // isCatalog picks the one repository to update; the other is left untouched.
            if (isCatalog) {
                catalogRepository.updateCatalog(false, { error = it }, onComplete)
            } else {
                contentRepository.updateContentList(false, { error = it }, onComplete)
            }
        }
    }
}
