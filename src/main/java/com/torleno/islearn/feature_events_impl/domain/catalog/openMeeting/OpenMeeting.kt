/*
 * Declares the catalog's meeting or webinar item and the repository that lists such items and
 * enrolls or unenrolls the user by event id.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting

import com.torleno.islearn.feature_events_api.filters.CatalogTrainingType
import com.torleno.islearn.feature_events_impl.domain.meeting.EventRepoResult
import org.threeten.bp.ZonedDateTime

/**
 * A meeting or webinar of the catalog of the older events API.
 */
data class OpenMeeting(
    val eventId: String,
    val type: CatalogTrainingType,
    val title: String,
    val start: ZonedDateTime,
    val categoryName: String?,
    val coachName: String?,
    val thumbnailUrl: String,
    val description: String,
)

interface IOpenMeetingsRepository {
    /**
     * With invalidateCache set, the list is asked for anew rather than taken from stored data.
     */
    suspend fun fetch(invalidateCache: Boolean): List<OpenMeeting>

    /**
     * Failures come back as EventRepoResult.Error carrying an EventRepoError.
     */
    suspend fun enroll(id: String): EventRepoResult<Unit>

    suspend fun unenroll(id: String): EventRepoResult<Unit>
}
