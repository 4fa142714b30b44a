package com.torleno.islearn.corecontent

import com.torleno.islearn.corecontent.domain.ISyncContentUseCase
import com.torleno.islearn.corecontent.domain.Identifier
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.model.interfaces.ISyncContentListener
import javax.inject.Inject

/**
 * Refreshes the catalog (for catalog content) and the learner's content list, then hands over the
 * item as stored, whether or not the refreshes succeeded.
 */
class SyncContentUseCase @Inject constructor(
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
) : ISyncContentUseCase {

    override fun invoke(
        contentId: Identifier,
        courseId: Long?,
        isCatalogContent: Boolean,
        onComplete: (UserContentItem?) -> Unit
    ) {
        val syncContentList = {
            contentRepository.updateContentList(true, {}, {
                onComplete(findItem(contentId, courseId))
            })
        }
        if (isCatalogContent) {
            catalogRepository.updateCatalogForce(object : ISyncContentListener {
                override fun onCompleted() = syncContentList()
                override fun onFailed(ex: Exception) = syncContentList()
            })
        } else {
            syncContentList()
        }
    }

    /**
     * An item known by its uid is looked up among the learner's top-level items and the catalog.
     */
    private fun findItem(contentId: Identifier, courseId: Long?): UserContentItem? = when (contentId) {
        is Identifier.Id -> contentRepository.getContentItem(contentId.value, courseId?.takeIf { it != -1L })
        is Identifier.Uid -> contentRepository.getContentItemByUid(contentId.value)
    }
}
