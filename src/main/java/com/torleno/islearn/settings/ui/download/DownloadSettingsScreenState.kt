/*
 * Visibility and checked state of both download toggles, plus a course count.
 */
package com.torleno.islearn.settings.ui.download

data class DownloadSettingsScreenState(
    val isAutoDeleteCompletedVisible: Boolean,
    val isAutoDeleteCompletedChecked: Boolean,
    val isAutoDownloadVisible: Boolean,
    val isAutoDownloadChecked: Boolean,
    val coursesCount: Int,
)
