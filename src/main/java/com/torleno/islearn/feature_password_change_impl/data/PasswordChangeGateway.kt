/*
 * Talks to the password endpoints for IPasswordChangeGateway and turns every outcome into a result
 * value instead of throwing. Each call first checks the network, giving NO_INTERNET, or null for
 * requirements, when offline. confirmPassword and changePassword post a JSON body from body and,
 * for a failed response, read its error body with errorBody to pick a specific result; exceptions
 * are logged and become UNKNOWN. Both requirements calls go through requirements, which logs
 * failures and returns null; the call without sign-in builds its request by hand for the portal
 * named by baseUrl.
 */
package com.torleno.islearn.feature_password_change_impl.data

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.ANResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IMAPIVersionStorage
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_password_change_impl.data.json.ChangePasswordErrorJson
import com.torleno.islearn.feature_password_change_impl.data.json.ConfirmPasswordErrorJson
import com.torleno.islearn.feature_password_change_impl.data.json.RequirementsJson
import com.torleno.islearn.feature_password_change_impl.domain.ChangePasswordResult
import com.torleno.islearn.feature_password_change_impl.domain.ConfirmPasswordResult
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway
import com.torleno.islearn.feature_password_change_impl.domain.PasswordRequirements
import javax.inject.Inject
import org.json.JSONObject

/**
 * The portal's password endpoints: the signed-in user's under user/password, the rules of a portal
 * before sign-in under account/password (named by X-Auth-Domain, as account/init is).
 */
class PasswordChangeGateway @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val supportedApiVersionStorage: IMAPIVersionStorage,
    private val jsonParser: Gson,
) : IPasswordChangeGateway {

    override fun confirmPassword(password: String): ConfirmPasswordResult {
        if (networkStateProvider.isOffline()) return ConfirmPasswordResult.NO_INTERNET
        return try {
            val response = HttpRequest.post(Unit::class.java, CHECK_PATH, jsonBody = body("password" to password))
            when {
                // A null okHttpResponse counts as not successful and falls through to the error
                // body.
                response.okHttpResponse?.isSuccessful == true -> ConfirmPasswordResult.SUCCESS
                // Example: a failed response whose error body parses to code INVALID gives
                // INVALID_PASSWORD; a missing or unparsable body, or any other code, gives
                // UNKNOWN.
                errorBody<ConfirmPasswordErrorJson>(response)?.code == ConfirmPasswordErrorJson.Code.INVALID ->
                    ConfirmPasswordResult.INVALID_PASSWORD
                else -> ConfirmPasswordResult.UNKNOWN
            }
        } catch (e: Exception) {
            analyticsLogger.log(e)
            ConfirmPasswordResult.UNKNOWN
        }
    }

    override fun getRequirements(): PasswordRequirements? = requirements {
        HttpRequest.get(RequirementsJson::class.java, REQUIREMENTS_PATH)
    }

    override fun getRequirementsWithoutAuth(baseUrl: String): PasswordRequirements? = requirements {
        // The API version header is chosen here from the versions stored as supported.
        val version = MAPIVersion.preferredFrom(supportedApiVersionStorage.supportedMobileApiVersions)
        // The https scheme is always added to baseUrl, so it must be a bare host; the same value
        // names the portal in X-Auth-Domain.
        AndroidNetworking.get(BasicApi.getUrl("https://$baseUrl", REQUIREMENTS_WITHOUT_AUTH_PATH))
            .addHeaders(BasicApi.getBaseHeaders())
            .addHeaders(mapOf("X-Auth-Domain" to baseUrl, "X-API-Version" to version.string))
            .build()
            .executeForObject(RequirementsJson::class.java)
    }

    override fun changePassword(oldPassword: String, newPassword: String): ChangePasswordResult {
        if (networkStateProvider.isOffline()) return ChangePasswordResult.NO_INTERNET
        return try {
            val response = HttpRequest.post(
                Unit::class.java,
                CHANGE_PATH,
                jsonBody = body("old_password" to oldPassword, "new_password" to newPassword)
            )
            // Returning here leaves the when below to handle only failed responses.
            if (response.okHttpResponse?.isSuccessful == true) return ChangePasswordResult.SUCCESS
            // The when covers every Code value and null, with no else; a missing or unparsable
            // error body gives a null code and so UNKNOWN.
            when (errorBody<ChangePasswordErrorJson>(response)?.code) {
                ChangePasswordErrorJson.Code.INVALID_OLD_PASSWORD -> ChangePasswordResult.INVALID_OLD_PASSWORD
                ChangePasswordErrorJson.Code.NEW_PASSWORD_NOT_STRONG -> ChangePasswordResult.NOT_STRONG_PASSWORD
                null -> ChangePasswordResult.UNKNOWN
            }
        } catch (e: Exception) {
            analyticsLogger.log(e)
            ChangePasswordResult.UNKNOWN
        }
    }

    /**
     * Offline gives null before any request; a response that is not isSuccess, a null result, or a
     * logged exception also give null, so callers cannot tell these cases apart.
     */
    private fun requirements(request: () -> ANResponse<RequirementsJson>): PasswordRequirements? {
        if (networkStateProvider.isOffline()) return null
        return try {
            request().takeIf { it.isSuccess }?.result?.asRequirements()
        } catch (e: Exception) {
            analyticsLogger.log(e)
            null
        }
    }

    /**
     * Reified so the caller's type reaches Gson; a missing error or error body gives null, and
     * JSON that does not parse is logged and gives null.
     */
    private inline fun <reified T> errorBody(response: ANResponse<*>): T? =
        runCatching { jsonParser.fromJson(response.error?.errorBody, T::class.java) }
            .onFailure(analyticsLogger::log)
            .getOrNull()

    /**
     * Gson builds and escapes the object, and its text is reparsed into the org.json JSONObject
     * that HttpRequest.post takes. Example: body("password" to "abc") gives {"password":"abc"}.
     */
    private fun body(vararg values: Pair<String, String>): JSONObject =
        JSONObject(jsonParser.toJson(JsonObject().apply { values.forEach { (key, value) -> addProperty(key, value) } }))

    private companion object {
        const val CHECK_PATH = "user/password/check"
        const val CHANGE_PATH = "user/password/change"
        const val REQUIREMENTS_PATH = "user/password/requirements"
        // Under account rather than user, as getRequirementsWithoutAuth calls it without a
        // signed-in user.
        const val REQUIREMENTS_WITHOUT_AUTH_PATH = "account/password/requirements"
    }
}
