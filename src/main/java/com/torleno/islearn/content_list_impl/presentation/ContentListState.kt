/*
 * Describes a whole content list screen as one immutable value, which the view model replaces with
 * copies; default gives the start for a list type.
 */
package com.torleno.islearn.content_list_impl.presentation

import com.torleno.islearn.content_list_impl.ui.adapter.ContentListItem
import com.torleno.islearn.corecontent.domain.courses.ContentListType
import com.torleno.islearn.coreui.ui.view.AvatarView

/**
 * A content list screen: my courses with their tabs, or the catalog (a category of it when
 * contentListType has one).
 */
data class ContentListState(
    val contentListType: ContentListType,
    val title: String,
    val screenType: ScreenType,
    val items: List<ContentListItem>,
    val isRefreshing: Boolean,
    val coursesTabsState: CoursesTabsState,
    val catalogTabsState: CatalogTabsState,
    val avatarState: AvatarView.State?,
    val downloadsState: DownloadsButtonState,
    val isEmptyListImageEnabled: Boolean,
) {
    /**
     * Loading until a first result, Empty when a refresh ends with no items, Content whenever
     * items exist.
     */
    sealed interface ScreenType {
        data object Loading : ScreenType
        data object Empty : ScreenType
        data object Content : ScreenType
    }

    /**
     * DISABLE: nothing is stored offline, the button is hidden.
     */
    enum class DownloadsButtonState {
        /**
         * Set from the hasDownloads flag of each list update.
         */
        ENABLE,
        DISABLE,
    }

    companion object {
        /**
         * Starts in Loading with no items, an empty title and downloads DISABLE; the view model
         * fills the title and tabs in its init.
         */
        fun default(contentListType: ContentListType) = ContentListState(
            contentListType = contentListType,
            title = "",
            screenType = ScreenType.Loading,
            items = emptyList(),
            isRefreshing = false,
            coursesTabsState = CoursesTabsState.default(),
            catalogTabsState = CatalogTabsState.default(),
            avatarState = null,
            downloadsState = DownloadsButtonState.DISABLE,
            isEmptyListImageEnabled = false,
        )
    }
}
