/*
 * Sends the three password reset requests as JSON POSTs to the portal and maps each reply to its
 * method's result type. Each public method returns its no-internet result at once when offline,
 * else calls request, which builds the body and headers, runs the call and hands the response to
 * the method's mapper. Any exception on that path, a mapper's included, is logged and becomes the
 * method's unknown error.
 */
package com.torleno.islearn.feature_password_reset_impl.data

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData
import com.torleno.islearn.feature_password_reset_impl.domain.CheckTokenResult
import com.torleno.islearn.feature_password_reset_impl.domain.IResetPasswordGateway
import com.torleno.islearn.feature_password_reset_impl.domain.RequestResetLinkResult
import javax.inject.Inject
import org.json.JSONObject

/**
 * The portal's account/password endpoints, asked without signing in: the portal is named by
 * X-Auth-Domain, as account/init names it.
 */
class ResetPasswordGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val jsonParser: Gson,
    private val analyticsLogger: IAnalyticsLogger,
    private val supportedApiVersionStorage: IMAPIVersionStorage,
) : IResetPasswordGateway {

    override fun requestResetLink(email: String, domain: String): RequestResetLinkResult {
        // Checked before any request is built, so no call is made while offline.
        if (networkStateProvider.isOffline()) return RequestResetLinkResult.Error.NoInternet
        // Any failure reply other than email_not_found, and any exception, ends as Unknown.
        return request(domain, RESET_LINK_PATH, "email" to email, onError = { RequestResetLinkResult.Error.Unknown }) { response ->
            when {
                response.isSuccess -> RequestResetLinkResult.Success
                response.errorCode() == EMAIL_NOT_FOUND -> RequestResetLinkResult.Error.EmailNotFound
                else -> RequestResetLinkResult.Error.Unknown
            }
        }
    }

    override fun checkToken(token: String, domain: String): CheckTokenResult {
        if (networkStateProvider.isOffline()) return CheckTokenResult.Error.NoInternet
        return request(domain, CHECK_TOKEN_PATH, "token" to token, onError = { CheckTokenResult.Error.Unknown }) { response ->
            val login = response.result?.get("login")?.asString
            when {
                // Success needs both a success reply and a non-null login; a success reply without
                // login has no error body, so it falls through to Unknown.
                response.isSuccess && login != null -> CheckTokenResult.Success(login)
                response.errorCode() == TOKEN_EXPIRED -> CheckTokenResult.Error.TokenExpired
                response.errorCode() == USER_DELETED -> CheckTokenResult.Error.UserDeleted
                else -> CheckTokenResult.Error.Unknown
            }
        }
    }

    override fun resetPassword(data: ResetPasswordData, password: String): DomainError? {
        if (networkStateProvider.isOffline()) return DomainError.NO_INTERNET
        return request(data.baseUrl, RESET_PATH, "token" to data.token, "password" to password, onError = { DomainError.UNKNOWN_ERROR }) { response ->
            if (response.isSuccess) null else DomainError.UNKNOWN_ERROR
        }
    }

    private fun <T> request(
        domain: String,
        path: String,
        vararg values: Pair<String, String>,
        onError: () -> T,
        result: (ANResponse<JsonObject>) -> T,
    ): T = try {
        // Each pair becomes a string property, e.g. "token" to "t1" and "password" to "p" give
        // {"token":"t1","password":"p"}.
        val body = JsonObject().apply { values.forEach { (key, value) -> addProperty(key, value) } }
        val version = MAPIVersion.preferredFrom(supportedApiVersionStorage.supportedMobileApiVersions)
        val response = AndroidNetworking.post(BasicApi.getUrl("https://$domain", path))
            .addHeaders(BasicApi.getBaseHeaders())
            .addHeaders(mapOf("X-Auth-Domain" to domain, "X-API-Version" to version.string))
            .addJSONObjectBody(JSONObject(jsonParser.toJson(body)))
            .build()
            .executeForObject<JsonObject>(JsonObject::class.java)
        result(response)
    } catch (e: Exception) {
        analyticsLogger.log(e)
        onError()
    }

    /**
     * Returns null when there is no error body, it is not JSON or it has no error_code; null
     * matches no code constant, so callers fall to their unknown case.
     */
    private fun ANResponse<*>.errorCode(): String? =
        runCatching { jsonParser.fromJson(error?.errorBody, ErrorCodeJson::class.java)?.code }.getOrNull()

    private class ErrorCodeJson(@SerializedName("error_code") val code: String?)

    private companion object {
        const val RESET_LINK_PATH = "account/password/reset_link"
        const val CHECK_TOKEN_PATH = "account/password/check_token"
        const val RESET_PATH = "account/password/reset"
        const val EMAIL_NOT_FOUND = "email_not_found"
        const val TOKEN_EXPIRED = "token_expired"
        const val USER_DELETED = "user_deleted"
    }
}
