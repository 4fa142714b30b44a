/*
 * Suspends until a forced catalog refresh reports back, then looks the category up in whatever
 * catalog is stored.
 */
package com.torleno.islearn.corecontent.domain

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.model.interfaces.ISyncContentListener
import com.torleno.islearn.corefeature.ISyncCatalogUseCase
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Refreshes the catalog and gives the id of the category with the uid, or null when there is none.
 */
class SyncCatalogUseCase @Inject constructor(
    private val catalogRepository: ICatalogRepository,
) : ISyncCatalogUseCase {

    override suspend operator fun invoke(categoryUid: String): Long? {
        suspendCancellableCoroutine { continuation ->
            catalogRepository.updateCatalogForce(object : ISyncContentListener {
                override fun onCompleted() {
                    continuation.resume(Unit)
                }

                // A failed refresh resumes just as success does, so the lookup still runs and the
                // exception is dropped; the caller sees only the id, or null.
                override fun onFailed(ex: Exception) {
                    continuation.resume(Unit)
                }
            })
        }
        return catalogRepository.getCategoryIdBy(categoryUid)
    }
}
