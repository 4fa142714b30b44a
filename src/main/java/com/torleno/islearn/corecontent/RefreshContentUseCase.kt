/*
 * Suspends through two steps in turn, a forced catalog update and then a content list update, each
 * resumed from its repository callback. The catalog step resumes on failure as well as on success,
 * so the content step runs either way.
 */
package com.torleno.islearn.corecontent

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.interfaces.ISyncContentListener
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Refreshes the catalog and then the learner's content, which the catalog's outcome does not
 * stop; returns once both are done.
 */
class RefreshContentUseCase @Inject constructor(
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
) : IRefreshCoursesUseCase {

    override suspend operator fun invoke() {
        // Cancelling the caller does not stop the repository call, and a later resume on the
        // cancelled continuation is ignored.
        suspendCancellableCoroutine { continuation ->
            catalogRepository.updateCatalogForce(object : ISyncContentListener {
                override fun onCompleted() {
                    continuation.resume(Unit)
                }

                override fun onFailed(ex: Exception) {
                    continuation.resume(Unit)
                }
            })
        }
        suspendCancellableCoroutine { continuation ->
            contentRepository.updateContentList(true, {}, { continuation.resume(Unit) })
        }
    }
}
