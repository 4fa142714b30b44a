package com.torleno.islearn.feature_assignment_impl.domain

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The assignment of an info screen as it changes: the learner's stored item, or its catalog entry
 * when the screen was opened from the catalog (which also tells whether the learner has enrolled).
 */
class AssignmentObservable @Inject constructor(
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
) {
    fun observe(info: ContentLaunchInfo): Flow<BaseContentItem> =
        if (info.fromCatalog) {
            catalogRepository.getCategoryItemFlow(info.contentId, info.courseId)
        } else {
            contentRepository.getContentItemFlow(info.contentId, info.courseId).filterNotNull()
        }

    /**
     * The item as the screen first shows it: from the catalog, its catalog entry.
     */
    fun first(info: ContentLaunchInfo, item: UserContentItem): BaseContentItem =
        if (info.fromCatalog) catalogRepository.getCategoryItem(item) else item

    fun isAssigned(item: BaseContentItem): Boolean = (item as? CatalogCategoryItem)?.isAlreadyAssigned ?: true
}
