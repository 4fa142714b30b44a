/*
 * Fetches calendar sync addresses from the portal and wraps each one in ApiResult instead of
 * throwing. Every public method goes through getUrl, which checks the network first, then asks
 * BasicApi for a UrlJson and returns its url. Exceptions are logged and turned into an ErrorType.
 * Calls block the caller, and the use cases run them on the io context.
 */
package com.torleno.islearn.feature_calendar_sync_impl.data

import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.exceptions.RemoteRepoException
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_calendar_sync_impl.domain.Calendar
import javax.inject.Inject

/**
 * Success carries the data, while Error carries only an ErrorType. Because Error is an
 * ApiResult<Nothing>, it fits any ApiResult<T>.
 */
sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()

    class Error(val type: ErrorType) : ApiResult<Nothing>()
}

/**
 * The portal's calendar sync addresses: the user's calendar subscription link, the animated
 * tutorial of each calendar and the help page.
 */
class CalendarSyncGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
) {

    fun getSyncLink(): ApiResult<String> = getUrl(SYNC_LINK_PART)

    /**
     * The parameter key matches the {calendar} placeholder in TUTORIAL_PART.
     */
    fun getTutorialUrl(calendar: Calendar): ApiResult<String> = getUrl(TUTORIAL_PART, mapOf(CALENDAR to calendar.value))

    fun getMoreInfoLink(): ApiResult<String> = getUrl(MORE_INFO_PART)

    private fun getUrl(path: String, parameters: Map<String, String>? = null): ApiResult<String> {
        // When offline, this returns NO_INTERNET without making a request.
        if (networkStateProvider.isOffline) return ApiResult.Error(ErrorType.NO_INTERNET)
        return try {
            ApiResult.Success(BasicApi.get(UrlJson::class.java, path, parameters).url)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            // DomainException and RemoteRepoException count as SERVER_ERROR; any other Exception
            // becomes UNKNOWN.
            ApiResult.Error(if (e is DomainException || e is RemoteRepoException) ErrorType.SERVER_ERROR else ErrorType.UNKNOWN)
        }
    }

    private companion object {
        const val SYNC_LINK_PART = "calendar_sync/link"
        const val TUTORIAL_PART = "calendar_sync/tutorial/{calendar}"
        const val MORE_INFO_PART = "calendar_sync/more_info"
        const val CALENDAR = "calendar"
    }
}
