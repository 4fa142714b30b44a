package com.torleno.islearn.corecontentui.ui.fastadapter.viewstates

/**
 * A learning track's progress on its row: the completed courses out of all, and the overdue
 * courses, empty when none are.
 */
data class LearningTrackProgressViewState(
    val completedCoursesText: String,
    val overdueCoursesText: String,
)
