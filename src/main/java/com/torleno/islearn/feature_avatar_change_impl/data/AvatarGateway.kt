/*
 * Uploads and removes the user's avatar on the portal and reports each outcome as an ApiResult.
 * Both calls pass through wrap. When the device is offline, wrap answers NoConnection without
 * sending anything, and it turns any thrown exception into a logged Unknown. A failed response is
 * read by apiError, which maps the error_code of its error body to FileTooLarge or InvalidSize and
 * everything else to Unknown.
 */
package com.torleno.islearn.feature_avatar_change_impl.data

import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.extensions.getRequestHeaders
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_avatar_change_impl.domain.ApiError
import com.torleno.islearn.feature_avatar_change_impl.domain.ApiResult
import com.torleno.islearn.feature_avatar_change_impl.domain.IDeleteAvatarGateway
import com.torleno.islearn.feature_avatar_change_impl.domain.IUpdateAvatarGateway
import java.io.File
import javax.inject.Inject

/**
 * The signed-in user's avatar on the portal (user/avatar): the image file uploaded as the body of
 * a POST, which answers with the avatar's address, or removed with a DELETE.
 */
class AvatarGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
) : IDeleteAvatarGateway, IUpdateAvatarGateway {

    /**
     * Success needs both a successful response and an avatarUrl in its JSON; a successful body
     * that lacks that field still ends in Error through apiError.
     */
    override fun update(file: File): ApiResult<String> = wrap {
        @Suppress("UNCHECKED_CAST")
        val response = BasicApi.accountRequestManager.request { user ->
            ANRequest.Builder("POST", BasicApi.getUrl(user.accountUrl, AVATAR_PATH))
                .addHeaders(BasicApi.baseHeaders)
                .addHeaders(user.getRequestHeaders())
                .addFileBody(file)
                .build()
                .executeForObject<Any>(JsonObject::class.java)
        } as ANResponse<JsonObject>
        val url = response.result?.get("avatarUrl")?.asString
        if (response.isSuccess && url != null) ApiResult.Success(url) else ApiResult.Error(response.apiError())
    }

    override fun delete(): ApiResult<Unit> = wrap {
        val response = HttpRequest.delete(Unit::class.java, AVATAR_PATH)
        // Success is judged from the OkHttp status alone; a missing okHttpResponse counts as
        // failure.
        if (response.okHttpResponse?.isSuccessful == true) ApiResult.Success(Unit) else ApiResult.Error(response.apiError())
    }

    private fun <T> wrap(request: () -> ApiResult<T>): ApiResult<T> {
        if (networkStateProvider.isOffline()) return ApiResult.Error(ApiError.NoConnection)
        return try {
            request()
        } catch (e: Exception) {
            analyticsLogger.log(e)
            ApiResult.Error(ApiError.Unknown)
        }
    }

    private fun ANResponse<*>.apiError(): ApiError =
        when (runCatching { Gson().fromJson(error?.errorBody, ErrorJson::class.java)?.code }.getOrNull()) {
            AvatarErrorCodeJson.FILE_TOO_LARGE -> ApiError.FileTooLarge
            AvatarErrorCodeJson.INVALID_SIZE -> ApiError.InvalidSize
            else -> ApiError.Unknown
        }

    private class ErrorJson(@SerializedName("error_code") val code: AvatarErrorCodeJson?)

    private companion object {
        /**
         * update joins this relative path to the user's account URL; delete hands it to
         * HttpRequest.delete as it is.
         */
        const val AVATAR_PATH = "user/avatar"
    }
}
