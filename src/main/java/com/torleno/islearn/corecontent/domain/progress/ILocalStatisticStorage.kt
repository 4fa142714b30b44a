/*
 * Declares the store of view statistics. It creates records and updates their state and entries,
 * either by content and path or by ids. It also marks records finished, reads them for one user or
 * all at once, and deletes them.
 */
package com.torleno.islearn.corecontent.domain.progress

import com.torleno.islearn.feature_account_api.domain.account.LearnUser

/**
 * Views recorded on this device, kept until they are sent to the server.
 */
interface ILocalStatisticStorage {
    fun clear()
    fun newViewStatistics(viewStatistic: ViewStatistics): ViewStatisticsId
    /**
     * Unlike newViewStatistics, this returns no id.
     */
    fun newViewStatisticsIfNotExist(viewStatistic: ViewStatistics)
    fun updateLastState(contentId: Long, courseId: Long?, lastState: String)
    fun getLastState(contentId: Long, courseId: Long?): String
    fun updateViewStatistics(contentId: Long, courseId: Long?, startPosition: Long, endPosition: Long)
    fun updateViewStatistics(contentId: Long, courseId: Long?, state: String, breakViewChain: Boolean)
    fun updateViewStatistics(id: ViewStatisticsId, statistics: String, breakViewChain: Boolean)
    /**
     * May return null instead of a StatDataId; each write passes on breakViewChain.
     */
    fun createViewStatistics(id: ViewStatisticsId, statistics: String, breakViewChain: Boolean): StatDataId?
    fun updateViewStatistics(
        viewStatisticsId: ViewStatisticsId,
        statDataId: StatDataId,
        statistics: String,
        breakViewChain: Boolean
    )
    /**
     * Finishes the views of one content item in one path; the next call finishes every view.
     */
    fun setViewStatisticsFinished(contentId: Long, courseId: Long?)
    fun setAllViewStatisticsFinished()
    /**
     * Reads one user's records for the item; the overload without arguments reads all records.
     */
    fun getViewStatistics(user: LearnUser, contentId: Long, courseId: Long?): List<ContentViewStatistics>
    fun deleteViewStatistics(statId: Long)
    fun getViewStatistics(): List<ContentViewStatistics>
}
