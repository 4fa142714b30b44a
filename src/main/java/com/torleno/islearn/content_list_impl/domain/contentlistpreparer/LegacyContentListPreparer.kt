/*
 * Builds the legacy content list view state from raw content items, choosing one of two pipelines
 * from the stored sort type. The server pipeline keeps learning tracks among the courses and
 * orders them with the catalog or server sorter. The default pipeline splits learning tracks out,
 * orders them with sortByDateOrTitle, and sorts the remaining items by category. Both pipelines
 * read and clear the shared lastOpenContentItem reference only when their visibility condition
 * holds, so a scroll target is delivered once.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer

import com.torleno.islearn.content_list_impl.domain.GetCoursesAverageRatingUseCase
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.ContentListItemMapper
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListViewState
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.isFolder
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SortTypeViewState
import com.torleno.islearn.feature_content_list_impl.ui.legacy.FolderViewState
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class LegacyContentListPreparer @Inject constructor(
        private val contentSettings: IContentSettings,
        private val contentListMapper: ContentListItemMapper,
        private val learningTrackMapper: LegacyLearningTrackMapper,
        private val getCoursesAverageRating: GetCoursesAverageRatingUseCase,
        private val serverSorter: ServerSorter
) {

    suspend fun prepare(
            contentItems: List<BaseContentItem>,
            isCatalogCategories: Boolean,
            folderViewState: FolderViewState?,
            categoryType: CategoryType,
            folderId: Long,
            lastOpenContentItem: AtomicReference<BaseContentItem>,
    ): LegacyContentListViewState {
        // Any stored sort value other than the server one falls back to the default pipeline.
        return when (getSortType()) {
            SortTypeViewState.SERVER ->
                prepareServerSortContentList(contentItems, isCatalogCategories, folderViewState, categoryType, folderId, lastOpenContentItem)
            else ->
                prepareDefaultSortContentList(contentItems, isCatalogCategories, folderViewState, categoryType, folderId, lastOpenContentItem)
        }
    }

    private suspend fun prepareServerSortContentList(
            contentItems: List<BaseContentItem>,
            isCatalogCategories: Boolean,
            folderViewState: FolderViewState?,
            categoryType: CategoryType,
            folderId: Long,
            lastOpenContentItem: AtomicReference<BaseContentItem>,
    ): LegacyContentListViewState {
        val inProgressContent = contentSettings.lastInProgressContent
        // Holds only for the assigned category with folderId equal to -1 and no folder among the
        // items; it gates both the big first tile and the scroll target.
        val areLearningTracksVisible = categoryType == CategoryType.ASSIGNED
                && folderId == -1L
                && contentItems.none { it.isFolder }
        val isLastInProgressOpenAvailable = areLearningTracksVisible && inProgressContent.isExists

        val lastInProgressOpenItemId = if (isLastInProgressOpenAvailable) {
            // getAndSet(null) consumes the pending item: with item id 5 stored, this call yields 5
            // and a later call yields null. When the condition is false, the reference is left
            // untouched for a later call.
            lastOpenContentItem.getAndSet(null)?.id
        } else {
            null
        }

        val coursesAverageRating = getCoursesAverageRating(contentItems, categoryType)

        val sortedContentItems = when (categoryType) {
            // Catalog lists ignore the server sorter and are ordered using the average ratings
            // computed just above.
            CategoryType.CATALOG -> ToDoListSorter.sortCatalogItems(contentItems, coursesAverageRating)
            else -> serverSorter.sort(contentItems, inProgressContent, categoryType)
        }

        val courses = contentListMapper.mapCourses(sortedContentItems, coursesAverageRating)

        return LegacyContentListViewState(
                learningTracks = listOf(),
                courses = courses,
                isFirstTileBig = isLastInProgressOpenAvailable,
                isCatalogCategories = isCatalogCategories,
                scrollListToItem = lastInProgressOpenItemId,
                folderViewState = folderViewState,
                sortType = getSortType(),
        )
    }

    private suspend fun prepareDefaultSortContentList(
            contentItems: List<BaseContentItem>,
            isCatalogCategories: Boolean,
            folderViewState: FolderViewState?,
            categoryType: CategoryType,
            folderId: Long,
            lastOpenContentItem: AtomicReference<BaseContentItem>,
    ): LegacyContentListViewState {
        val learningTracks = arrayListOf<BaseContentItem>()
        val otherItems = arrayListOf<BaseContentItem>()

        // Partitions by isLearningTrack; relative input order is kept in both lists.
        contentItems.forEach { items ->
            if (items.isLearningTrack) {
                learningTracks.add(items)
            } else {
                otherItems.add(items)
            }
        }

        val sortedLearningTracks = learningTrackMapper.map(learningTracks).sortByDateOrTitle()
        var sortedContentItems: List<BaseContentItem> = otherItems

        val areLearningTracksVisible = categoryType == CategoryType.ASSIGNED
                && folderId == -1L
                && sortedContentItems.none { it.isFolder }
        // Ratings are computed from the full input, including learning tracks, not only from the
        // items mapped as courses.
        val coursesAverageRating = getCoursesAverageRating(contentItems, categoryType)

        // Assigned items at folderId -1 with no folders get the to-do ordering, catalog items get
        // the rating ordering, and any other case keeps the incoming order.
        if (areLearningTracksVisible) {
            sortedContentItems = ToDoListSorter.sortItems(sortedContentItems)
        } else if (categoryType == CategoryType.CATALOG) {
            sortedContentItems = ToDoListSorter.sortCatalogItems(sortedContentItems, coursesAverageRating)
        }

        val lastOpenItemId = if (areLearningTracksVisible) {
            lastOpenContentItem.getAndSet(null)?.id
        } else {
            null
        }

        // The second argument tells the mapper whether any courses follow the learning tracks.
        val mappedLearningTracks = contentListMapper.mapLegacyLearningTracks(sortedLearningTracks, sortedContentItems.isNotEmpty())
        val mappedCourses = contentListMapper.mapCourses(sortedContentItems, coursesAverageRating)
        // The first tile is big only when the visibility condition holds and the learning track
        // list is empty.
        val areLearningTracksVisibleWithoutData = areLearningTracksVisible && sortedLearningTracks.isEmpty()
        val sortType = getSortType()

        return LegacyContentListViewState(
                learningTracks = mappedLearningTracks,
                courses = mappedCourses,
                isFirstTileBig = areLearningTracksVisibleWithoutData,
                isCatalogCategories = isCatalogCategories,
                scrollListToItem = lastOpenItemId,
                folderViewState = folderViewState,
                sortType = sortType
        )
    }

    private fun getSortType(): SortTypeViewState {
        // Compares the raw stored setting against the SERVER constant's value; it is read again on
        // every call, including once more when each state is built.
        return if (contentSettings.sortType == SortTypeViewState.SERVER.value) {
            SortTypeViewState.SERVER
        } else {
            SortTypeViewState.DEFAULT
        }
    }
}
