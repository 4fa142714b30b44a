/*
 * Calls the backend for birthday lists, viewed state, unviewed counts and the greeting-card URL,
 * and serves both birthday gateway interfaces from one class. Each method builds an HttpRequest
 * inside requestWrapper, and what requestWrapper returns is passed back as an ApiResult. The list
 * request and the unviewed-count request both send the current UTC offset in milliseconds, taken
 * from dateProvider under the same JSON key. The methods keep no state between calls, so they can
 * be called in any order.
 */
package com.torleno.islearn.feature_birthdays_impl.data

import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.json.UrlJson
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.extensions.utcOffsetMilli
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_birthdays_impl.data.json.BirthdayUserListResponseJson
import com.torleno.islearn.feature_birthdays_impl.data.json.UnviewedBirthdayCountResponseJson
import com.torleno.islearn.feature_birthdays_impl.domain.IBirthdayGreetingCardGateway
import com.torleno.islearn.feature_birthdays_impl.domain.IBirthdaysGateway
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

internal class BirthdaysGateway @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
    private val requestWrapper: RequestWrapper,
) : IBirthdaysGateway,
    IBirthdayGreetingCardGateway {

    /**
     * Posts the current UTC offset, read again on every call, and types the response as
     * BirthdayUserListResponseJson.
     */
    override suspend fun getBirthdays(): ApiResult<BirthdayUserListResponseJson> {
        return requestWrapper {
            HttpRequest.post<BirthdayUserListResponseJson>(
                requestPostfix = "birthday/list",
                jsonBody = JSONObject().apply {
                    put(UTC_OFFSET_MILLI, dateProvider.currentZonedDateTime().utcOffsetMilli)
                },
            )
        }
    }

    /**
     * Sends the raw value of each UserUid as a user_ids array. An empty set still sends the
     * request, with an empty array.
     */
    override suspend fun markAsViewed(ids: Set<UserUid>): ApiResult<Unit> {
        return requestWrapper {
            HttpRequest.post(
                requestPostfix = "birthday/mark_as_viewed",
                jsonBody = JSONObject().apply {
                    put("user_ids", JSONArray(ids.map { it.value }))
                },
            )
        }
    }

    /**
     * A plain GET with no body, whose response is typed as UrlJson.
     */
    override suspend fun getUrl(): ApiResult<UrlJson> {
        return requestWrapper {
            HttpRequest.get("birthday/greeting_card/url")
        }
    }

    /**
     * Builds the same offset body as getBirthdays, so for a given moment both requests carry the
     * same key and value.
     */
    override suspend fun getUnreadCount(): ApiResult<UnviewedBirthdayCountResponseJson> {
        return requestWrapper {
            HttpRequest.post(
                requestPostfix = "birthday/unviewed_count",
                jsonBody = JSONObject().apply {
                    put(UTC_OFFSET_MILLI, dateProvider.currentZonedDateTime().utcOffsetMilli)
                },
            )
        }
    }

    /**
     * This key is shared by the list body and the unviewed-count body, so renaming it changes both
     * requests.
     */
    private companion object {
        const val UTC_OFFSET_MILLI = "utc_offset_milli"
    }
}
