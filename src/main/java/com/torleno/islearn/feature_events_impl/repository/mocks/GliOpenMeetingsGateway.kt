package com.torleno.islearn.feature_events_impl.repository.mocks

import com.torleno.islearn.coreremote.api.GliApi
import com.torleno.islearn.feature_events_impl.domain.webinar.WebinarLink
import com.torleno.islearn.feature_events_impl.repository.meeting.ApiError
import com.torleno.islearn.feature_events_impl.repository.meeting.ApiResult
import com.torleno.islearn.feature_events_impl.repository.meeting.IEventsGateway
import com.torleno.islearn.feature_events_impl.repository.meeting.json.ErrorCodeJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EventJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EventsListJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.OpenMeetingListJson
import timber.log.Timber
import java.util.Date

/**
 * Relative path handed to GliApi.get, so the request never depends on the timestamp argument.
 */
private const val OPEN_MEETINGS_JSON_PATH = "sample.user/open_meetings/open_meetings.json"

class GliOpenMeetingsGateway : IEventsGateway {

    override fun getEvents(startDate: Date, timestamp: String): ApiResult<EventsListJson> {
        TODO("getEvents not implemented")
    }

    @Suppress("UNREACHABLE_CODE")
    override fun getOpenMeetings(timestamp: String): ApiResult<OpenMeetingListJson> {
        return try {
            val response: OpenMeetingListJson = GliApi.get(OPEN_MEETINGS_JSON_PATH, OpenMeetingListJson::class.java)

            when (response.errorCode) {
                ErrorCodeJson.SUCCESS -> ApiResult.Success(response)
                ErrorCodeJson.CATALOG_DISABLED -> TODO("Catalog disabled branch not implemented")
                else -> {
                    // error() throws IllegalStateException carrying the text of ApiError.Unknown.
                    // The catch below turns that into ApiResult.Error(ExceptionOccurred), not into
                    // ApiError.Unknown itself.
                    val error = ApiError.Unknown
                    error(error)
                }
            }
        } catch (e: Exception) {
            // Logs at debug level only, and the exception is also kept inside the returned error.
            Timber.d(e)
            ApiResult.Error(ApiError.ExceptionOccurred(e))
        }
    }

    override fun getMeeting(id: String): ApiResult<EventJson> {
        TODO("getMeeting not implemented")
    }

    override fun getWebinar(id: String): ApiResult<EventJson> {
        TODO("getWebinar not implemented")
    }

    override fun confirmWebinarParticipation(id: String): ApiResult<Unit> {
        TODO("confirmWebinarParticipation not implemented")
    }

    override fun confirmMeetingParticipation(id: String): ApiResult<Unit> {
        TODO("confirmMeetingParticipation not implemented")
    }

    override fun getWebinarJoinUrl(id: String): ApiResult<WebinarLink> {
        TODO("getWebinarJoinUrl not implemented")
    }

    override fun enrollOpenMeeting(id: String): ApiResult<Unit> {
        TODO("Not yet implemented")
    }

    override fun unenrollOpenMeeting(id: String): ApiResult<Unit> {
        TODO("Not yet implemented")
    }
}
