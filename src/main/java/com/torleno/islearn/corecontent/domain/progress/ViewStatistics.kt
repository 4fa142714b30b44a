package com.torleno.islearn.corecontent.domain.progress

/**
 * One view of a content item, before it is stored.
 */
data class ViewStatistics(
    val contentId: Long,
    val courseId: Long?,
    val enrollmentId: String?,
    val accountUrl: String,
    val accountId: Long,
    val accountApiVersions: String,
    val userId: Long,
    val attempts: Int,
    val accessKey: String,
    val lastState: String,
    val contentItemViewId: Long?,
    val isOffline: Boolean,
    val type: StatisticsType,
)
