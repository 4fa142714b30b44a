/*
 * Keeps the last open-meetings response fetched from the gateway and answers both the
 * open-meetings list and the catalog filter queries from that one cached value. Only fetch with
 * invalidateCache set calls the gateway, and only a successful reply replaces the cache. An error
 * leaves the earlier cache in place. The category and coach summaries read the cache alone, so
 * they return empty lists until a fetch has succeeded at least once.
 */
package com.torleno.islearn.feature_events_impl.repository.mocks

import com.torleno.islearn.feature_events_api.CategoryName
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_api.EventType
import com.torleno.islearn.feature_events_api.filters.Coach
import com.torleno.islearn.feature_events_impl.domain.catalog.ICatalogFiltersQueryService
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.IOpenMeetingsRepository
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.OpenMeeting
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult
import com.torleno.islearn.feature_events_impl.repository.meeting.ApiResult
import com.torleno.islearn.feature_events_impl.repository.meeting.IEventsGateway
import com.torleno.islearn.feature_events_impl.repository.meeting.json.OpenMeetingListJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class GliOpenMeetingsRepository(private val gateway: IEventsGateway) : IOpenMeetingsRepository, ICatalogFiltersQueryService {

    /**
     * Holds the last successful gateway reply and stays null before the first one; an error
     * response never clears it.
     */
    private var mCache: OpenMeetingListJson? = null

    override suspend fun getCategoriesSummary(): List<CategoryName> {
        // Only categories that have at least one meeting are listed
        val cePairs = mCache?.categories?.asSequence()?.mapNotNull { category ->
            mCache?.meetings?.let { meetings -> meetings.firstOrNull { it.categoryId == category.id } } ?: return@mapNotNull null
            // Categories with a null name are dropped; distinct then merges equal names, keeping
            // the order of the categories list, e.g. categories A(id 1) and B(id 2) with meetings
            // only in id 1 give [A].
            category.name?.let(::CategoryName)
        }?.distinct()?.toList()
        return cePairs ?: emptyList()
    }

    override suspend fun getCoachesSummary(): List<Coach> {
        // Deduplication runs before the blank filter and the sort is case-sensitive, e.g.
        // instructors "Ann", null, "Ann", " " give [Ann].
        val coaches = mCache?.meetings?.mapNotNull { it.instructorName?.let(::Coach) }?.distinctBy(Coach::name)?.filter { it.name.isNotBlank() }?.sortedBy(Coach::name)
        return coaches ?: emptyList()
    }

    override suspend fun fetch(invalidateCache: Boolean): List<OpenMeeting> = withContext(Dispatchers.IO) {
        // Without invalidation no request is made: the cached list is mapped again, or an empty
        // list is returned if nothing is cached.
        if (!invalidateCache) return@withContext mCache?.toOpenMeetings() ?: emptyList()
        val open_meetings = gateway.getOpenMeetings("0")
        when (open_meetings) {
            is ApiResult.Success -> {
                mCache = open_meetings.data
                return@withContext mCache?.toOpenMeetings() ?: emptyList()
            }
            is ApiResult.Error -> {
                // The error is only logged at debug level; the caller gets the previous cached
                // list and cannot tell it from a fresh one.
                Timber.d(open_meetings.toString())
                return@withContext mCache?.toOpenMeetings() ?: emptyList()
            }
        }
    }

    /**
     * Type is matched after lowercasing, so "Offline" becomes MEETING and "ONLINE" becomes
     * WEBINAR, while a null or any other type drops the meeting.
     */
    private fun OpenMeetingListJson.toOpenMeetings(): List<OpenMeeting> = meetings!!.mapNotNull { meeting ->
        val type = when (meeting.type?.toLowerCase() ?: return@mapNotNull null) {
            "offline" -> EventType.MEETING
            "online" -> EventType.WEBINAR
            else -> return@mapNotNull null
        }
        // Null when no category has the meeting's categoryId or when that category has no name.
        val category = categories?.find { it.id == meeting.categoryId }?.name?.let(::CategoryName)
        TODO()
    }

    override suspend fun enroll(id: EventId): EventRepoResult<Unit> = TODO("Not yet implemented")

    override suspend fun unenroll(id: EventId): EventRepoResult<Unit> = TODO("Not yet implemented")

}
