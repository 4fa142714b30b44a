/*
 * Orders content items by enrollment type and then by server order, and for the assigned category
 * puts the last in-progress course at the front. Sorting is ascending, so items where
 * hasCatalogEnrollmentType() is false come before catalog-enrolled ones, and ties are ordered by
 * serverOrder. After sorting, the in-progress course is taken from the list, or loaded from local
 * storage if the list lacks it, and inserted at index 0.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.hasCatalogEnrollmentType
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent

class ServerSorter(
    private val contentStorage: ILocalContentStorage
) {
    fun sort(
        contentItems: List<BaseContentItem>,
        lastInProgressContent: LastInProgressContent,
        categoryType: CategoryType
    ): List<BaseContentItem> {
        // A single item that is not a learning track is returned as is, but a lone learning track
        // still goes through the sort and the pinning step.
        if (contentItems.size == 1 && !contentItems.first().isLearningTrack) {
            return contentItems
        }

        var lastViewedContentItem: BaseContentItem? = contentItems.firstOrNull { it.id == lastInProgressContent.courseId }
        val comparator = compareBy<BaseContentItem> { contentItem ->
            if (contentItem.id == lastInProgressContent.courseId) {
                // The lookup above has already found this item, and this assignment sets the same
                // id match again while the comparator runs.
                lastViewedContentItem = contentItem
            }
            // In the ascending sort false comes before true, so items without catalog enrollment
            // lead.
            contentItem.userContentItem.hasCatalogEnrollmentType()
        }.thenBy { it.userContentItem.serverOrder }

        val sortedContentItems = contentItems.sortedWith(comparator).toMutableList()

        return if (lastInProgressContent.isExists && categoryType == CategoryType.ASSIGNED) {
            val lastInProgressItem = when {
                // If the course is not in the list it is loaded from storage, and when storage
                // returns null nothing is pinned.
                lastViewedContentItem == null -> contentStorage.getContentItem(lastInProgressContent.courseId, null)
                else -> {
                    // The item is removed before being re-added at index 0 so that it appears only
                    // once.
                    sortedContentItems.remove(lastViewedContentItem!!)
                    lastViewedContentItem
                }
            }
            lastInProgressItem?.let {
                sortedContentItems.add(0, it)
            }
            sortedContentItems
        } else {
            sortedContentItems
        }
    }
}
