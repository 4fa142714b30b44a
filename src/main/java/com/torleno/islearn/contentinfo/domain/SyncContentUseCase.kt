/*
 * Refreshes content data and then hands the caller the current item for one content id. For
 * catalog launches it first forces a catalog update and then runs the content-list update, and
 * otherwise it goes straight to the content-list update. Failures at either step are handled the
 * same as success, so onCompleted is called after either outcome with an item read from the
 * repository.
 */
package com.torleno.islearn.contentinfo.domain

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.model.interfaces.ISyncContentListener

class SyncContentUseCase(
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository
) {
    operator fun invoke(
        contentId: Long,
        courseId: Long?,
        fromCatalog: Boolean,
        onCompleted: (UserContentItem) -> Unit
    ) {
        // Held as a lambda so it can run either directly or from inside the catalog callback.
        val syncFromToDo = {
            contentRepository.updateContentList(true, object : ISyncContentListener {
                override fun onCompleted() {
                    onUpdateCompleted(contentId, courseId, onCompleted)
                }

                override fun onFailed(ex: Exception) {
                    onUpdateCompleted(contentId, courseId, onCompleted)
                }
            })
        }
        if (fromCatalog) {
            catalogRepository.updateCatalogForce(object : ISyncContentListener {
                override fun onCompleted() {
                    syncFromToDo()
                }

                override fun onFailed(ex: Exception) {
                    syncFromToDo()
                }
            })
        } else {
            syncFromToDo()
        }
    }

    private fun onUpdateCompleted(
        contentId: Long,
        courseId: Long?,
        onCompleted: (UserContentItem) -> Unit
    ) {
        // Reads the item again after syncing rather than using a value captured before the update.
        onCompleted(contentRepository.getContentItem(contentId, courseId))
    }
}
