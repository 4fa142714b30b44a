package com.torleno.islearn.corecontent.domain.downloads

import com.torleno.islearn.corecontent.analytics.DownloadEventContentSource
import com.torleno.islearn.corecontent.domain.CourseId
import com.torleno.islearn.coredomain.model.consts.DomainError

sealed interface DownloadContentResult {
    data object Success : DownloadContentResult
    data class Error(val error: DomainError) : DownloadContentResult
}

/**
 * Counts of a parent's children: downloaded, downloadable at all, and failed.
 */
data class DownloadChildCountReport(
    val downloadedCount: Int,
    val downloadableCount: Int,
    val failedCount: Int,
)

internal object AnalyticsSourcePreparer {

    /**
     * Where a download was started from, as the analytics reports it.
     */
    fun prepare(courseId: CourseId, isFromLearningTrack: Boolean, isLearningPath: Boolean): DownloadEventContentSource =
        when {
            isFromLearningTrack -> DownloadEventContentSource.COURSE_IN_LEARNING_TRACK
            courseId.nullableValue != null -> DownloadEventContentSource.MATERIAL_IN_COURSE
            isLearningPath -> DownloadEventContentSource.COURSE
            else -> DownloadEventContentSource.MATERIAL
        }
}
