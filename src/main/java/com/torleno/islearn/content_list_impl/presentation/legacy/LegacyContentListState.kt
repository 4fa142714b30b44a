/*
 * Immutable state for the legacy content list screen. It combines the screen mode, the list view
 * state, whether a refresh is running and the downloads button state. `default()` gives the state
 * shown before any data arrives.
 */
package com.torleno.islearn.content_list_impl.presentation.legacy

import com.torleno.islearn.content_list_impl.presentation.ContentListState
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListViewState
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter

data class LegacyContentListState(
    val screenType: ScreenType,
    val listState: LegacyContentListViewState?,
    val isRefreshing: Boolean,
    val downloadsState: ContentListState.DownloadsButtonState
) {
    /**
     * `Empty` carries the courses filter that produced no results. `Loading` and `Content` carry
     * nothing.
     */
    sealed interface ScreenType {
        object Loading : ScreenType
        data class Empty(val coursesFilter: CoursesFilter) : ScreenType
        object Content : ScreenType
    }

    companion object {
        /**
         * Starts in `Loading` with no list, no refresh running and downloads disabled.
         */
        fun default() = LegacyContentListState(
            ScreenType.Loading,
            null,
            false,
            ContentListState.DownloadsButtonState.DISABLE,
        )
    }
}
