/*
 * Holds the course tabs' selected filter, visibility and counts; default() opens on ASSIGNED.
 */
package com.torleno.islearn.content_list_impl.presentation

import com.torleno.islearn.corecontent.domain.content.ContentCount
import com.torleno.islearn.corecontent.domain.courses.CoursesFilter

data class CoursesTabsState(
    val selectedFilter: CoursesFilter,
    val isVisible: Boolean,
    val count: ContentCount
) {
    companion object {
        /**
         * Starts visible with empty counts; count is passed positionally after named arguments.
         */
        fun default() = CoursesTabsState(
            selectedFilter = CoursesFilter.ASSIGNED,
            isVisible = true,
            ContentCount.empty()
        )
    }
}
