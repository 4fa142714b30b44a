package com.torleno.islearn.corecontent.domain.progress

/**
 * A stored view with its entries, ready to be sent. time is in seconds since the epoch.
 */
data class ContentViewStatistics(
    val statId: Long,
    val accountId: Long,
    val contentId: Long,
    val courseId: Long?,
    val enrollmentId: String?,
    val attempts: Int,
    val accessKey: String,
    val lastState: String,
    val contentItemViewId: Long?,
    val offline: Boolean,
    val type: StatisticsType,
    val time: Long,
    val entries: List<ContentViewStatisticsEntry>,
)

data class ContentViewStatisticsEntry(
    val id: Long,
    val enrollmentId: String?,
    val stats: String,
)
