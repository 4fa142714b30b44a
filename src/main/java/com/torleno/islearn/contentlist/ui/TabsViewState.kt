/*
 * Closed set of tab modes: courses tabs carrying a filter, catalog tabs with a courses flag, or
 * tabs disabled.
 */
package com.torleno.islearn.contentlist.ui

import com.torleno.islearn.corecontent.domain.courses.CoursesFilter

internal sealed class TabsViewState {

    class CoursesTabs(val filter: CoursesFilter) : TabsViewState()
    class CatalogTabs(val isCourses: Boolean) : TabsViewState()
    object Disabled : TabsViewState()

}
