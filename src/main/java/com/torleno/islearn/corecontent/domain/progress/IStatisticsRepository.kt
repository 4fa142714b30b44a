/*
 * Declares how view statistics records are started, how scores are requested and how stored
 * statistics are sent, optionally clearing them once sent.
 */
package com.torleno.islearn.corecontent.domain.progress

interface IStatisticsRepository {
    fun newViewStatistics(contentId: Long, courseId: Long?, type: StatisticsType): ViewStatisticsId
    fun requestScore(contentId: Long)
    fun updateServerStatistics(contentId: Long, courseId: Long?, clearCache: Boolean = true)
    fun sendLastViewStatistics(clearCache: Boolean = true)
}
