/*
 * Declares the contracts of the meetings and webinars data layer. A gateway answers each remote
 * call with an ApiResult. A storage keeps DbEvent rows, their categories and their ids, and
 * accepts bulk saves, removals and a grouped runInTx block. The isEnrolled extension decides
 * whether a stored event belongs to the user's own list.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

import com.torleno.islearn.coreobjectbox.db.events.DbEvent
import com.torleno.islearn.coreobjectbox.db.events.DbEventCategory
import com.torleno.islearn.feature_events_api.EventId
import com.torleno.islearn.feature_events_api.category.CategoryId
import com.torleno.islearn.feature_events_impl.domain.webinar.WebinarLink
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EventJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EventsListJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.OpenMeetingListJson
import java.util.Date

sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()

    /**
     * Error is typed on Nothing and ApiResult is declared out T, so one Error value fits an
     * ApiResult of any data type.
     */
    class Error(val type: ApiError) : ApiResult<Nothing>()
}

interface IEventsGateway {
    /**
     * The timestamp is the sync marker sent to the server. EventsListJson brings back the events
     * that changed, along with a new timestamp.
     */
    fun getEvents(startDate: Date, timestamp: String): ApiResult<EventsListJson>
    fun getOpenMeetings(timestamp: String): ApiResult<OpenMeetingListJson>
    fun getMeeting(id: String): ApiResult<EventJson>
    fun getWebinar(id: String): ApiResult<EventJson>
    fun confirmWebinarParticipation(id: String): ApiResult<Unit>
    fun confirmMeetingParticipation(id: String): ApiResult<Unit>
    fun getWebinarJoinUrl(id: String): ApiResult<WebinarLink>
    fun enrollOpenMeeting(id: String): ApiResult<Unit>
    fun unenrollOpenMeeting(id: String): ApiResult<Unit>
}

interface IEventsStorage {
    fun getEvents(): List<DbEvent>
    fun getEvents(ids: Set<EventId>): List<DbEvent>
    fun getEvent(id: EventId): DbEvent?
    fun getCategories(): List<DbEventCategory>
    fun saveEvent(event: DbEvent)
    fun saveEvents(events: List<DbEvent>)
    fun saveCategories(categories: List<DbEventCategory>)
    fun delete(id: EventId)
    fun getEventIds(): Set<EventId>
    fun removeEvents(ids: Set<EventId>)
    fun removeCategories(ids: Set<CategoryId>)
    fun runInTx(action: () -> Unit)
    fun clear()
}

/**
 * An event of the user's list rather than only of the catalog.
 */
fun DbEvent.isEnrolled(): Boolean =
    !isFromCatalog || enrollment.target?.status == com.torleno.islearn.coreobjectbox.db.events.DbEnrollmentStatus.ENROLLED
