/*
 * Sends profile edits to the server and turns each outcome into an ApiResult. Both public calls
 * check network state first and return NO_INTERNET without sending a request when offline.
 * Otherwise they serialize a body with Gson, post it through HttpRequest and pass the response to
 * asResult. Any exception thrown along the way is logged and reported as UNKNOWN. For a failed
 * response, asResult parses the body as ErrorCodeJson and singles out only the phone-format code.
 */
package com.torleno.islearn.feature_profile_impl.data

import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_profile_impl.domain.IPersonalInfoGateway
import org.json.JSONObject
import javax.inject.Inject

internal class PersonalInfoGateway @Inject constructor(
        private val networkStateProvider: INetworkStateProvider,
        private val jsonParser: Gson,
        private val analyticsLogger: IAnalyticsLogger,
) : IPersonalInfoGateway {

    override fun sendEditedFields(fields: Map<String, String>): ApiResult {
        if (networkStateProvider.isOffline()) {
            return ApiResult.Error(ErrorType.NO_INTERNET)
        }

        // Each map entry becomes one UserFieldJson, in the map's iteration order. For example,
        // mapOf("phone" to "123") yields a list holding one field with key phone and value 123.
        val userFieldsJson = UserFieldsJson(fields.map { (key, value) -> UserFieldJson(key, value) })
        return try {
            val response = HttpRequest.post(
                Unit::class.java,
                "user/profile_fields/update",
                jsonBody = asJson(userFieldsJson)
            )
            asResult(response)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            ApiResult.Error(ErrorType.UNKNOWN)
        }
    }

    override fun sendLeaveStatusVisibility(isLeaveStatusVisible: Boolean): ApiResult {
        if (networkStateProvider.isOffline()) {
            return ApiResult.Error(ErrorType.NO_INTERNET)
        }

        return try {
            val response = HttpRequest.post(
                Unit::class.java,
                "user/work_leave_status/visibility/update",
                jsonBody = asJson(
                    JsonObject().apply {
                        // The body is a single boolean property named visible.
                        addProperty("visible", isLeaveStatusVisible)
                    }
                )
            )
            asResult(response)
        } catch (e: Exception) {
            analyticsLogger.log(e)
            ApiResult.Error(ErrorType.UNKNOWN)
        }
    }

    private fun asResult(response: ANResponse<*>): ApiResult {
        // Success depends only on the HTTP status, and the body of a successful response is never
        // read.
        if (response.okHttpResponse.isSuccessful) return ApiResult.Success

        // If the body is missing, cannot be parsed, or holds an unmatched code, the parse failure
        // is logged and the result falls back to UNKNOWN. Every recognised code other than
        // INCORRECT_PHONE_FORMAT also becomes UNKNOWN, so PHONE_DUPLICATED is not told apart from
        // the rest.
        val errorType = kotlin.runCatching {
            jsonParser.fromJson(response.error.errorBody, ErrorCodeJson::class.java)
        }
            .onFailure(analyticsLogger::log)
            .getOrNull()
            ?.errorCode
            ?.let {
                when (it) {
                    ErrorCodeJson.Code.INCORRECT_PHONE_FORMAT -> ErrorType.INCORRECT_PHONE_FORMAT
                    else -> ErrorType.UNKNOWN
                }
            }
            ?: ErrorType.UNKNOWN

        return ApiResult.Error(errorType)
    }

    /**
     * Passes through a Gson string because HttpRequest.post takes its jsonBody as an org.json
     * JSONObject rather than a Gson tree.
     */
    private fun <T : Any> asJson(value: T): JSONObject = JSONObject(jsonParser.toJson(value))
}
