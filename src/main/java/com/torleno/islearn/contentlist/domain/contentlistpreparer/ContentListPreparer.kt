package com.torleno.islearn.contentlist.domain.contentlistpreparer

import com.torleno.islearn.contentlist.ui.ContentListViewState
import com.torleno.islearn.contentlist.ui.FolderViewState
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.isFolder
import com.torleno.islearn.corecontent.extensions.isLearningTrack
import com.torleno.islearn.corecontentui.ui.fastadapter.IContentListItemMapper
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SortTypeViewState
import com.torleno.islearn.feature_account_api.domain.features.ContentFeatureConfig
import java.util.concurrent.atomic.AtomicReference

class ContentListPreparer(
    private val contentCfg: ContentFeatureConfig,
    private val contentListMapper: IContentListItemMapper,
    private val learningTrackMapper: LegacyLearningTrackMapper,
    private val getCoursesAverageRating: GetCoursesAverageRatingUseCase,
    private val serverSorter: ServerSorter
) {

    /**
     * The caller owns lastOpenContentItem. Either path may clear it, so a repeated call can return
     * a null lastOpenContentId even when the first call did not.
     */
    fun prepare(
        contentItems: List<BaseContentItem>,
        isCatalogCategories: Boolean,
        folderViewState: FolderViewState?,
        categoryType: CategoryType,
        folderId: Long,
        lastOpenContentItem: AtomicReference<BaseContentItem?>
    ): ContentListViewState = if (sortType == SortTypeViewState.SERVER) {
        prepareServerSortContentList(
            contentItems,
            isCatalogCategories,
            folderViewState,
            categoryType,
            folderId,
            lastOpenContentItem
        )
    } else {
        prepareDefaultSortContentList(
            contentItems,
            isCatalogCategories,
            folderViewState,
            categoryType,
            folderId,
            lastOpenContentItem
        )
    }

    private fun prepareServerSortContentList(
        contentItems: List<BaseContentItem>,
        isCatalogCategories: Boolean,
        folderViewState: FolderViewState?,
        categoryType: CategoryType,
        folderId: Long,
        lastOpenContentItem: AtomicReference<BaseContentItem?>
    ): ContentListViewState {
        val lastInProgressContent = contentCfg.lastInProgressContent
        // The to-do case needs ASSIGNED, folderId equal to -1, and no folder among the items. An
        // empty list passes the folder check because all() on an empty list is true.
        val isToDoList = categoryType == CategoryType.ASSIGNED
                && folderId == -1L
                && contentItems.all { contentItem -> !contentItem.isFolder }
        // Pinning in-progress content on top also requires the configured last-in-progress content
        // to exist, so isToDoList alone is not enough.
        val showFirstInProgressContentOnTop = isToDoList && lastInProgressContent.isExists
        val lastOpenContentId = if (showFirstInProgressContentOnTop) {
            // getAndSet(null) reads and clears the reference in one atomic step, so a stored
            // item's id is reported once. Later calls get null until something stores an item
            // again. Outside this case the reference is left untouched.
            lastOpenContentItem.getAndSet(null)?.id
        } else null
        val coursesRating = getCoursesAverageRating(contentItems, categoryType)
        val sortedItems = serverSorter.sort(contentItems, lastInProgressContent, categoryType)

        // Server mode never fills tracks. Here showLearningTracksSection only mirrors the
        // pin-on-top flag. The list button shows for the to-do list and for every COMPLETED or
        // DOWNLOADS list.
        return ContentListViewState(
            tracks = emptyList(),
            courses = contentListMapper.mapCourses(sortedItems, coursesRating),
            showLearningTracksSection = showFirstInProgressContentOnTop,
            isCategoriesLayout = isCatalogCategories,
            lastOpenContentId = lastOpenContentId,
            folderViewState = folderViewState,
            sortType = sortType,
            showContentListButton = isToDoList
                    || categoryType == CategoryType.COMPLETED
                    || categoryType == CategoryType.DOWNLOADS
        )
    }

    private fun prepareDefaultSortContentList(
        contentItems: List<BaseContentItem>,
        isCatalogCategories: Boolean,
        folderViewState: FolderViewState?,
        categoryType: CategoryType,
        folderId: Long,
        lastOpenContentItem: AtomicReference<BaseContentItem?>
    ): ContentListViewState {
        // Everything except learning tracks stays in the course list, folders included.
        val oldCoursesContent = contentItems.filterNot { contentItem -> contentItem.isLearningTrack }
        // Unlike the server path, the folder check here looks only at non-track items. A
        // folder-free course list alongside learning tracks still counts as a to-do list.
        val showToDoCoursesFolder = categoryType == CategoryType.ASSIGNED
                        && folderId == -1L && oldCoursesContent.all { item -> !item.isFolder }
        val oldLearningTracks = contentItems
            .filter { contentItem -> contentItem.isLearningTrack }
            .let { learningTrackMapper.map(it) }
            .let { it.sortByDateOrTitle() }

        val coursesRating = getCoursesAverageRating(contentItems, categoryType)

        // Outside the to-do case, courses keep the order they arrived in.
        val sortedItems = if (showToDoCoursesFolder) {
            ToDoListSorter.sortItems(oldCoursesContent)
        } else oldCoursesContent

        // Same one-time consumption as in the server path, but with no extra in-progress
        // condition.
        val openItemId = if (showToDoCoursesFolder) {
            lastOpenContentItem.getAndSet(null)?.id
        } else null

        // The tracks section is flagged only in the to-do case when there are no learning tracks
        // at all. mapLearningTracks is told whether any course items exist.
        return ContentListViewState(
            tracks = contentListMapper.mapLearningTracks(oldLearningTracks, oldCoursesContent.isNotEmpty()),
            courses = contentListMapper.mapCourses(sortedItems, coursesRating),
            showLearningTracksSection = showToDoCoursesFolder && oldLearningTracks.isEmpty(),
            isCategoriesLayout = isCatalogCategories,
            lastOpenContentId = openItemId,
            folderViewState = folderViewState,
            sortType = sortType
        )
    }

    /**
     * This getter is re-evaluated on every read, so prepare and the built state each read the
     * config separately. Any config value other than SERVER's maps to DEFAULT.
     */
    private val sortType: SortTypeViewState
        get() = if (contentCfg.sortType == SortTypeViewState.SERVER.value) {
            SortTypeViewState.SERVER
        } else {
            SortTypeViewState.DEFAULT
        }
}
