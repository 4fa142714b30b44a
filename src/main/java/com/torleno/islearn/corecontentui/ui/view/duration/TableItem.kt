/*
 * A closed set of row values the course info table can display; each variant maps to one table
 * row.
 */
package com.torleno.islearn.corecontentui.ui.view.duration

sealed interface TableItem {
    data class Duration(val duration: String) : TableItem
    data class SpentTime(val spentTime: String) : TableItem
    data class AttemptsCount(val count: Int, val max: Int, val accent: Boolean) : TableItem
    data class ExternalCourseSource(val name: String) : TableItem
}
