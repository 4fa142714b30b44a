package com.torleno.islearn.content_list_impl.domain.contentlistpreparer

import com.torleno.islearn.content_list_impl.domain.GetCoursesAverageRatingUseCase
import com.torleno.islearn.content_list_impl.presentation.NewContentItemMapper
import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.extensions.isFolder
import com.torleno.islearn.corecontentui.ui.fastadapter.viewstates.SortTypeViewState

import javax.inject.Inject

class NewContentListPreparer @Inject constructor(
    private val contentSettings: IContentSettings,
    private val contentListMapper: NewContentItemMapper,
    private val getCoursesAverageRating: GetCoursesAverageRatingUseCase,
    private val serverSorter: ServerSorter,
) {
    suspend fun prepare(
        contentItems: List<BaseContentItem>,
        categoryType: CategoryType
    ): List<ContentListItem> {
        // Any sort type other than SERVER takes the default path.
        return when (getSortType()) {
            SortTypeViewState.SERVER -> {
                prepareServerSortContentList(contentItems, categoryType)
            }
            else -> {
                prepareDefaultSortContentList(contentItems, categoryType)
            }
        }
    }

    private suspend fun prepareServerSortContentList(
        contentItems: List<BaseContentItem>,
        categoryType: CategoryType,
    ): List<ContentListItem> {
        val lastInProgressContent = contentSettings.lastInProgressContent
        // The last-in-progress entry is shown only for assigned lists that contain no folder and
        // only when stored last-in-progress content exists.
        val showLastInProgressItem = categoryType == CategoryType.ASSIGNED
            && contentItems.none { it.isFolder }
            && lastInProgressContent.isExists
        // Ratings are fetched first because catalog sorting needs them and the mapper receives the
        // same map.
        val coursesRating = getCoursesAverageRating(contentItems, categoryType)

        val sortedItems = when (categoryType) {
            CategoryType.CATALOG -> ToDoListSorter.sortCatalogItems(contentItems, coursesRating)
            else -> serverSorter.sort(contentItems, lastInProgressContent, categoryType)
        }

        return contentListMapper.map(
            categoryType = categoryType,
            courses = sortedItems,
            isLastInProgressContentExists = showLastInProgressItem,
            ratingMap = coursesRating
        )
    }

    private suspend fun prepareDefaultSortContentList(
        contentItems: List<BaseContentItem>,
        categoryType: CategoryType
    ): List<ContentListItem> {
        // On this path the last-in-progress flag passed to the mapper is true for every assigned
        // list, without reading lastInProgressContent.
        val showToDoStatuses = categoryType == CategoryType.ASSIGNED
        val coursesRating = getCoursesAverageRating(contentItems, categoryType)

        val sortedItems = when {
            showToDoStatuses -> ToDoListSorter.sortItems(contentItems)
            categoryType == CategoryType.CATALOG -> ToDoListSorter.sortCatalogItems(contentItems, coursesRating)
            else -> contentItems
        }

        return contentListMapper.map(
            categoryType = categoryType,
            courses = sortedItems,
            isLastInProgressContentExists = showToDoStatuses,
            ratingMap = coursesRating
        )
    }

    /**
     * Compares the stored sort value with SERVER's value; any other stored value, including an
     * unknown one, maps to DEFAULT.
     */
    private fun getSortType(): SortTypeViewState {
        return when (contentSettings.sortType) {
            SortTypeViewState.SERVER.value -> SortTypeViewState.SERVER
            else -> SortTypeViewState.DEFAULT
        }
    }
}
