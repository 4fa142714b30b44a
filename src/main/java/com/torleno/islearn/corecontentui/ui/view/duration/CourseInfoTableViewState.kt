package com.torleno.islearn.corecontentui.ui.view.duration

/**
 * The rows of an info screen's table: duration, time spent, attempts, external source.
 */
sealed class CourseInfoTableViewState {
    data class Show(val items: List<TableItem>) : CourseInfoTableViewState()
    object Waiting : CourseInfoTableViewState()
    object Hidden : CourseInfoTableViewState()
}
