/*
 * Forces a catalog refresh and then refreshes the enrolled content list, whether the catalog
 * refresh succeeds or fails. The second step is chained from the catalog callback, so it starts
 * only after the catalog sync reports back.
 */
package com.torleno.islearn.contentinfo.domain

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.interfaces.ISyncContentListener
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase

class RefreshContentUseCase(
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
) : IRefreshCoursesUseCase {
    override suspend operator fun invoke() {
        catalogRepository.updateCatalogForce(object : ISyncContentListener {
            override fun onCompleted() {
                refreshEnrolled()
            }

            override fun onFailed(ex: Exception) {
                // A failed catalog sync still goes on to refresh the enrolled content.
                refreshEnrolled()
            }
        })
    }

    fun refreshEnrolled() {
        // The outcome of this update is ignored, so its failures are dropped without notice.
        contentRepository.updateContentList(true, object : ISyncContentListener {
            override fun onCompleted() {}
            override fun onFailed(ex: Exception) {}
        })
    }
}
