/*
 * Sends a refresh-token request for one account to that account's server and returns the parsed
 * new tokens. refreshToken builds the URL from the account's base URL and serializes a
 * RefreshTokenBody with Gson. It attaches the shared and per-account headers plus an account tag,
 * runs the request synchronously and unwraps the answer with asObject.
 */
package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

import com.androidnetworking.AndroidNetworking
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torleno.islearn.coredomain.model.exceptions.LearnAppException
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.extensions.asObject
import com.torleno.islearn.coreremote.extensions.getAccountHeaders
import com.torleno.islearn.coreremote.extensions.getAccountTag
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

object TokenAuthApi : ITokenAuthApi {

    /**
     * Serialized as the JSON request body; field names come from the REFRESH_TOKEN_BODY constants.
     */
    class RefreshTokenBody(
        @SerializedName(value = REFRESH_TOKEN_BODY_TYPE)
        var type: String,
        @SerializedName(value = REFRESH_TOKEN_BODY_TOKEN)
        var refreshToken: String,
        @SerializedName(value = REFRESH_TOKEN_BODY_USER_ID)
        var userId: String,
    )

    private const val REQUEST_PATH = "account/refresh_token"

    /**
     * Sent as the grant_type value; it is kept separate from the body field name even though the
     * text matches.
     */
    private const val REFRESH_TOKEN_KEY = "refresh_token"
    private const val REFRESH_TOKEN_BODY_TYPE = "grant_type"
    private const val REFRESH_TOKEN_BODY_TOKEN = "refresh_token"
    private const val REFRESH_TOKEN_BODY_USER_ID = "user_id"
    @Throws(LearnAppException::class)
    override fun refreshToken(
        accountData: LearnAccountData,
        authorization: LearnAccountAuthorization.TokenAuth,
    ): TokenAuthTokensJson {
        val url = BasicApi.getUrl(accountData.accountUrl, REQUEST_PATH)
        // The numeric userId is sent as a string in user_id.
        val body = RefreshTokenBody(
            REFRESH_TOKEN_KEY,
            authorization.refreshToken,
            accountData.userId.toString()
        )
        val gson = Gson()
        val request = AndroidNetworking
            .post(url)
            .addHeaders(BasicApi.baseHeaders + accountData.getAccountHeaders())
            .addStringBody(gson.toJson(body))
            .setTag(accountData.getAccountTag())
            .build()
        // executeForObject blocks the calling thread until the response arrives, so callers must
        // run this off the main thread.
        return request.executeForObject(TokenAuthTokensJson::class.java).asObject()
    }
}
