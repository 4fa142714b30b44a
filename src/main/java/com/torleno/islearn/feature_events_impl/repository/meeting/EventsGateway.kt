/*
 * Fetches events, meetings and webinars from the remote API and turns every outcome into an
 * ApiResult, so exceptions do not reach callers. Each public method runs its call inside
 * wrapRequest. wrapRequest stops early when offline, fetches the current user, and logs and
 * converts any thrown exception into an ApiError. Reads fill the braces of the companion paths
 * from parameter maps. The open-meeting list, enroll and unenroll also turn the server's
 * ErrorCodeJson into success or a feature error through asApiResult.
 */
package com.torleno.islearn.feature_events_impl.repository.meeting

import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.extensions.getRequestHeaders
import com.torleno.islearn.coreremote.extensions.getRequestTag
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_events_impl.domain.webinar.WebinarLink
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EnrollResultJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.ErrorCodeJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EventJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.EventsListJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.OpenMeetingListJson
import com.torleno.islearn.feature_events_impl.repository.meeting.json.UnenrollResultJson
import java.util.Date
import javax.inject.Inject

class EventsGateway @Inject constructor(
    private val userProvider: IUserProvider,
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger
) : IEventsGateway {

    /**
     * Sends the start date as whole epoch seconds: a Date.time of 1700500 ms divided by 1000 gives
     * 1700, and integer division drops the remainder. The timestamp string is passed through
     * unchanged.
     */
    override fun getEvents(startDate: Date, timestamp: String): ApiResult<EventsListJson> = wrapRequest {
        success(
            BasicApi.get(
                EventsListJson::class.java, EVENT_LIST_PART,
                mapOf(
                    TIMESTAMP to timestamp,
                    START_DATE to (startDate.time / MS_IN_SEC).toString() //Convert date to seconds
                )
            )
        )
    }

    /**
     * The list is returned only when its own errorCode maps to success. Otherwise the feature
     * error from asApiResult replaces the whole payload, so a caller never gets a list together
     * with an error.
     */
    override fun getOpenMeetings(timestamp: String): ApiResult<OpenMeetingListJson> = wrapRequest {
        val openMeetingJson = BasicApi.get(
            OpenMeetingListJson::class.java,
            OPEN_MEETING_LIST_PART,
            mapOf(TIMESTAMP to timestamp))
        openMeetingJson.errorCode.asApiResult().run {
            when (this) {
                is ApiResult.Success -> success(openMeetingJson)
                is ApiResult.Error -> this
            }
        }
    }

    override fun getMeeting(id: String): ApiResult<EventJson> = wrapRequest {
        success(BasicApi.get(EventJson::class.java, MEETING_PART, mapOf(EVENT_ID to id)))
    }

    override fun getWebinar(id: String): ApiResult<EventJson> = wrapRequest {
        success(BasicApi.get(EventJson::class.java, WEBINAR_PART, mapOf(EVENT_ID to id)))
    }

    override fun confirmWebinarParticipation(id: String): ApiResult<Unit> = wrapRequest {
        // The lambda receives a user whose account URL, headers and tag shape a synchronous POST,
        // and the base headers are added before the user's own.
        val response = BasicApi.accountRequestManager.request { user ->

            AndroidNetworking
                .post(BasicApi.getUrl(user.accountUrl, CONFIRM_WEBINAR_PART))
                .addPathParameter(mapOf(EVENT_ID to id))
                .addHeaders(BasicApi.baseHeaders)
                .addHeaders(user.getRequestHeaders())
                .setTag(user.getRequestTag())
                .build()
                .executeForOkHttpResponse()
        }

        // A failed response is thrown rather than returned, so that wrapRequest logs it and maps
        // it through toApiError like any other failure.
        if (!response.isSuccess) throw response.error
        success(Unit)
    }

    override fun confirmMeetingParticipation(id: String): ApiResult<Unit> = wrapRequest {
        val response = BasicApi.accountRequestManager.request { user ->
            AndroidNetworking
                .post(BasicApi.getUrl(user.accountUrl, CONFIRM_WEBINAR_PART))
                .addPathParameter(mapOf(EVENT_ID to id))
                .addHeaders(BasicApi.baseHeaders)
                .addHeaders(user.getRequestHeaders())
                .setTag(user.getRequestTag())
                .build()
                .executeForOkHttpResponse()
        }

        // As in the webinar confirmation, a failure is thrown for wrapRequest to log and convert.
        if (!response.isSuccess) throw response.error
        success(Unit)
    }

    /**
     * Only the url field of the response is kept, wrapped in a WebinarLink.
     */
    override fun getWebinarJoinUrl(id: String): ApiResult<WebinarLink> = wrapRequest {
        success(
            WebinarLink(
                BasicApi.get(
                    UrlJson::class.java, WEBINAR_JOIN_URL_PART,
                    mapOf(EVENT_ID to id)
                ).url
            )
        )
    }

    /**
     * The response is reduced to its error code, so the result is Unit on success or the matching
     * feature error; unenroll works the same way.
     */
    override fun enrollOpenMeeting(id: String): ApiResult<Unit> = wrapRequest {
        BasicApi.post(EnrollResultJson::class.java, ENROLL_IN_OPEN_MEETING, mapOf(EVENT_ID to id), null)
            .errorCode.asApiResult()
    }

    override fun unenrollOpenMeeting(id: String): ApiResult<Unit> = wrapRequest {
        BasicApi.post(UnenrollResultJson::class.java, UNENROLL_FROM_OPEN_MEETING, mapOf(EVENT_ID to id), null)
            .errorCode.asApiResult()
    }

    /**
     * Maps each server code to the feature error of the same name. Because this when is an
     * expression over the enum, a new ErrorCodeJson constant will not compile until it gets a
     * branch here.
     */
    private fun ErrorCodeJson.asApiResult(): ApiResult<Unit> = when (this) {
        ErrorCodeJson.SUCCESS -> success(Unit)
        ErrorCodeJson.CATALOG_DISABLED ->
            error(ApiError.FeatureError(ApiError.FeatureErrorCode.CATALOG_DISABLED))

        ErrorCodeJson.CANNOT_SELF_ENROLL ->
            error(ApiError.FeatureError(ApiError.FeatureErrorCode.CANNOT_SELF_ENROLL))

        ErrorCodeJson.MEETING_NOT_FOUND ->
            error(ApiError.FeatureError(ApiError.FeatureErrorCode.MEETING_NOT_FOUND))

        ErrorCodeJson.CAPACITY_EXCEEDED ->
            error(ApiError.FeatureError(ApiError.FeatureErrorCode.CAPACITY_EXCEEDED))

        ErrorCodeJson.CANNOT_SELF_UNENROLL ->
            error(ApiError.FeatureError(ApiError.FeatureErrorCode.CANNOT_SELF_UNENROLL))
    }

    /**
     * The offline check comes first, so no user lookup or request happens without a connection.
     * getUser() runs inside the try, so a failure there is also logged and mapped rather than
     * thrown. Only Exception is caught.
     */
    private fun <T> wrapRequest(request: (LearnUser) -> ApiResult<T>): ApiResult<T> {
        if (networkStateProvider.isOffline()) return ApiResult.Error(ApiError.NoConnection)
        return try {
            request(userProvider.getUser())
        } catch (exception: Exception) {
            analyticsLogger.log(exception)
            ApiResult.Error(exception.toApiError())
        }
    }

    private fun <T> success(result: T): ApiResult.Success<T> = ApiResult.Success(result)

    private fun error(error: ApiError): ApiResult.Error = ApiResult.Error(error)

    /**
     * DomainException is checked first: its three connection-related errors become
     * ServerDomainError, and any other domain error becomes ExceptionOccurred. Every
     * RemoteRepoException counts as a server error, and any remaining exception becomes
     * ExceptionOccurred.
     */
    private fun Exception.toApiError(): ApiError = when (this) {
        is DomainException -> when (error) {
            DomainError.WRONG_CERTIFICATE,
            DomainError.SERVER_CONNECTION_ERROR,
            DomainError.REQUEST_CANCELED ->
                ApiError.ServerDomainError(this)
            else ->
                ApiError.ExceptionOccurred(this)
        }
        is RemoteRepoException ->
            ApiError.ServerDomainError(this)
        else ->
            ApiError.ExceptionOccurred(this)
    }

    /**
     * The brace names in these paths match the keys EVENT_ID, START_DATE and TIMESTAMP used in
     * each request's parameter map.
     */
    companion object {
        private const val EVENT_LIST_PART = "events/after/{startDate}/updated/{timestamp}"
        private const val OPEN_MEETING_LIST_PART = "catalog/meetings/{timestamp}"

        private const val MEETING_PART = "meeting/offline/{eventId}"
        private const val WEBINAR_PART = "webinar/{eventId}"
        private const val CONFIRM_WEBINAR_PART = "webinar/{eventId}/confirm"

        private const val WEBINAR_JOIN_URL_PART = "webinar/{eventId}/join_url"

        private const val ENROLL_IN_OPEN_MEETING = "meeting/{eventId}/enroll"
        private const val UNENROLL_FROM_OPEN_MEETING = "meeting/{eventId}/unenroll"

        private const val EVENT_ID = "eventId"
        private const val START_DATE = "startDate"
        private const val TIMESTAMP = "timestamp"

        /**
         * Divisor that turns Date.time milliseconds into the seconds sent in the events path.
         */
        private const val MS_IN_SEC = 1000
    }
}
