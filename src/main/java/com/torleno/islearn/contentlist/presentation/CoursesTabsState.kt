/*
 * Holds whether the courses tabs are shown and the content count they display.
 */
package com.torleno.islearn.contentlist.presentation

import com.torleno.islearn.corecontent.domain.content.ContentCount

data class CoursesTabsState(
        val isVisible: Boolean,
        val count: ContentCount,
)
