/*
 * Calls the user's account server synchronously through AndroidNetworking, building each URL from
 * the user's account URL and sending base headers plus the user's headers under the user's request
 * tag. refreshToken posts a Gson-serialized grant body and wraps the parsed tokens.
 * confirmRefreshToken posts the obsolete and actual tokens as a JSON object and hands the raw
 * response to a mapper that picks the result. Both methods catch every Exception and return it as
 * an error value rather than throwing. The object keeps no state of its own between calls.
 */
package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.extensions.asObject
import com.torleno.islearn.coreremote.extensions.requestHeaders
import com.torleno.islearn.coreremote.extensions.requestTag
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import org.json.JSONObject

object TokenAuthGateway : ITokenAuthGateway {

    /**
     * The request blocks its thread until the reply is parsed. A failure at any step, from URL
     * building to parsing, becomes RefreshTokenResult.Error.
     */
    override fun refreshToken(user: LearnUser, refreshToken: String): RefreshTokenResult {
        return try {
            val url = BasicApi.getUrl(user.accountUrl, "account/refresh_token")
            val body = RefreshTokenBody(
                type = "refresh_token",
                refreshToken = refreshToken,
                userId = user.id.toString()
            )
            // The body goes out as a raw string, so its keys come from RefreshTokenBody's
            // annotations; for example, type is written as grant_type.
            val bodyJson = Gson().toJson(body)
            val result = AndroidNetworking.post(url)
                .addHeaders(BasicApi.baseHeaders + user.requestHeaders)
                .addStringBody(bodyJson)
                .setTag(user.requestTag)
                .build()
                .executeForObject(TokenAuthTokensJson::class.java)
            RefreshTokenResult.Success(result.asObject())
        } catch (ex: Exception) {
            RefreshTokenResult.Error(ex)
        }
    }

    override fun confirmRefreshToken(
        user: LearnUser,
        obsoleteToken: String,
        actualToken: String
    ): ConfirmRefreshTokenResult {
        return try {
            val url = BasicApi.getUrl(user.accountUrl, "account/invalidate_refresh_token")
            val body = JSONObject().also {
                it.put("obsolete", obsoleteToken)
                it.put("actual", actualToken)
            }
            // The raw response is kept so that both success and HTTP errors reach the mapper
            // instead of being parsed as a body.
            val response = AndroidNetworking.post(url)
                .addHeaders(BasicApi.baseHeaders + user.requestHeaders)
                .addJSONObjectBody(body)
                .setTag(user.requestTag)
                .build()
                .executeForOkHttpResponse()
            mapConfirmRefreshTokenResult(response)
        } catch (ex: Exception) {
            ConfirmRefreshTokenResult.Error.Exception(ex)
        }
    }

    /**
     * Success is checked first. Only a 400 error body is parsed, where code "0" gives
     * ActualTokenNotValid and "1" gives ObsoleteTokenNotValid. Any other status gives Unknown.
     * Because this runs inside confirmRefreshToken's try, a parsing failure comes back as
     * Error.Exception.
     */
    private fun mapConfirmRefreshTokenResult(
        response: ANResponse<Any>
    ): ConfirmRefreshTokenResult =
        when {
            response.okHttpResponse?.isSuccessful == true -> ConfirmRefreshTokenResult.Success
            // A 400 response carries an error code telling which token was rejected
            response.error?.errorCode == 400 -> {
                val json = response.error?.errorBody ?: ""
                val errorCode = Gson().fromJson(json, ConfirmRefreshTokenErrorCodeJson::class.java)
                when (errorCode.code) {
                    ConfirmRefreshTokenErrorCodeJson.Code.ACTUAL_REFRESH_TOKEN_INVALID -> {
                        ConfirmRefreshTokenResult.Error.ActualTokenNotValid
                    }
                    ConfirmRefreshTokenErrorCodeJson.Code.OBSOLETE_REFRESH_TOKEN_NOT_FOUND_OR_ALREADY_INVALIDATED -> {
                        ConfirmRefreshTokenResult.Error.ObsoleteTokenNotValid
                    }
                }
            }
            else -> ConfirmRefreshTokenResult.Error.Unknown
        }

    /**
     * Gson writes these fields under grant_type, refresh_token and user_id, and userId is always
     * sent as a string.
     */
    class RefreshTokenBody(
        @SerializedName("grant_type")
        var type: String,

        @SerializedName("refresh_token")
        var refreshToken: String,

        @SerializedName("user_id")
        var userId: String,
    )
}
