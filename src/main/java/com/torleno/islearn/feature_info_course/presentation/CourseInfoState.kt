/*
 * Immutable UI state for the course-info screen, with default building the starting value in which
 * every dialog is hidden and unenroll is off.
 */
package com.torleno.islearn.feature_info_course.presentation

import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadsState

/**
 * Every field is a read-only val, so a changed state needs a new instance, for example one made
 * with the generated copy.
 */
data class CourseInfoState(
    val downloadsState: DownloadsState,
    val isUnenrollEnabled: Boolean,
    val contentInfo: ContentLaunchInfo,
    val isUnenrollDialogVisible: Boolean,
    val isLoadingDialogVisible: Boolean,
    val isAppUpdateDialogVisible: Boolean,
    val withLaunch: Boolean,
    val isEnrollmentTypeV2Enabled: Boolean,
) {
    companion object {
        fun default(
            contentInfo: ContentLaunchInfo,
            withLaunch: Boolean,
            isEnrollmentTypeV2Enabled: Boolean,
        ): CourseInfoState {
            // Only contentInfo, withLaunch and the enrollment flag come from the caller; downloads
            // start from DownloadsState.default() and the four other booleans start false.
            return CourseInfoState(
                downloadsState = DownloadsState.default(),
                isUnenrollEnabled = false,
                contentInfo = contentInfo,
                isUnenrollDialogVisible = false,
                isLoadingDialogVisible = false,
                isAppUpdateDialogVisible = false,
                withLaunch = withLaunch,
                isEnrollmentTypeV2Enabled = isEnrollmentTypeV2Enabled,
            )
        }
    }
}
