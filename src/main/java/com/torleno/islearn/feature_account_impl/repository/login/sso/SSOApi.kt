/*
 * Posts the refresh token to the user's portal and parses the reply into new access and refresh
 * tokens with their duration.
 */
package com.torleno.islearn.feature_account_impl.repository.login.sso

import com.androidnetworking.AndroidNetworking
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.extensions.asObject
import com.torleno.islearn.coreremote.extensions.requestHeaders
import com.torleno.islearn.coreremote.extensions.requestTag
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import org.json.JSONObject

/**
 * Renews the tokens of an SSO sign-in: POST account/sso/refresh_token {refresh_token}.
 */
object SSOApi {
    /**
     * executeForObject is synchronous, so the calling thread waits for the reply, including
     * SSOAccountRequestManager while it holds its lock.
     */
    fun refreshToken(user: LearnUser, refreshToken: String): SSOLoginDataJson.TokensJson {
        val body = JSONObject().put("refresh_token", refreshToken)
        // The headers combine the base set with the user's own, and the tag is the user's request
        // tag.
        return AndroidNetworking.post(BasicApi.getUrl(user.accountUrl, "account/sso/refresh_token"))
            .addHeaders(BasicApi.baseHeaders + user.requestHeaders)
            .addJSONObjectBody(body)
            .setTag(user.requestTag)
            .build()
            .executeForObject(SSOLoginDataJson.TokensJson::class.java)
            .asObject()
    }
}
