package com.torleno.islearn.feature_analytics_api.eventLogger

interface IAnalyticsEventsStorage {
    fun save(event: Event)

    /** The oldest [count] events by their ids. */
    suspend fun getFirst(count: Long): Map<Long, Event>

    suspend fun removeByIds(ids: Set<Long>)

    fun clear()
}
