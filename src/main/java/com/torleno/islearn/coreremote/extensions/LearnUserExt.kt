/*
 * Builds the HTTP headers and the request tag that identify a LearnUser.
 * getRequestHeadersWithUserId adds the user id, account id, a credential header that depends on
 * the authorization kind, and the X-API-Version header. getRequestHeaders copies that map and
 * removes the user id header for OpenID Connect accounts only. The two properties expose the same
 * functions under JVM getter names.
 */
package com.torleno.islearn.coreremote.extensions

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser

/**
 * Request headers for HTTP requests associated with [LearnUser].
 * OpenID Connect requests omit the user id header.
 */
fun LearnUser.getRequestHeaders(): Map<String, String> = getRequestHeadersWithUserId()
    .toMutableMap().apply {
        // Only OpenIdConnect changes the map; the other four kinds keep every header.
        when (authorization) {
            LearnAccountAuthorization.None,
            is LearnAccountAuthorization.Classic,
            is LearnAccountAuthorization.TokenAuth,
            is LearnAccountAuthorization.SingleSignOn -> {}
            is LearnAccountAuthorization.OpenIdConnect -> remove("X-Auth-User-Id")
        }
    }

// User id, account id, authorization and API version headers
fun LearnUser.getRequestHeadersWithUserId(): Map<String, String> = mutableMapOf<String, String>()
    .apply {
        put("X-Auth-User-Id", id.toString())
        put("X-Auth-Account-Id", accountId.toString())

        // Each kind adds at most one header. None adds nothing. Classic sends md5Password.
        // TokenAuth and SingleSignOn both send a Bearer Authorization header. OpenIdConnect puts
        // its token in X-Auth-Access-Token.
        val authHeaders = when (val authToken = authorization) {
            LearnAccountAuthorization.None -> emptyList()
            is LearnAccountAuthorization.Classic -> listOf("X-Auth-Password" to authToken.md5Password)
            is LearnAccountAuthorization.TokenAuth -> listOf("Authorization" to "Bearer ${authToken.accessToken}")
            is LearnAccountAuthorization.OpenIdConnect -> listOf("X-Auth-Access-Token" to authToken.accessToken)
            is LearnAccountAuthorization.SingleSignOn -> listOf("Authorization" to "Bearer ${authToken.accessToken}")
        }

        // These are put after the id headers, so a clashing key would overwrite them; none of the
        // keys above clash.
        authHeaders.forEach { header ->
            val (key, value) = header
            put(key, value)
        }

        // Sent for every authorization kind, using the version MAPIVersion.preferredFrom picks
        // from the user's supported versions.
        put(
            "X-API-Version",
            MAPIVersion
                .preferredFrom(supportedMAPIVersions)
                .string
        )
    }

/**
 * Plain concatenation with no separator: accountUrl "host/" and login "ann" give "host/ann".
 */
fun LearnUser.getRequestTag(): String = accountUrl + login

@get:JvmName("requestHeaders")
val LearnUser.requestHeaders: Map<String, String> get() = getRequestHeaders()

@get:JvmName("requestTag")
val LearnUser.requestTag: String get() = getRequestTag()
