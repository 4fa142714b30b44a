/*
 * Extension properties that build per-account HTTP request headers and a string key from an
 * account's URL and email.
 */
@file:JvmName("LearnAccountDataExtKt")

package com.torleno.islearn.coreremote.extensions

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

val LearnAccountData.accountHeaders: Map<String, String>
    get() {
        val headers = mutableMapOf<String, String>()

        headers["X-Auth-User-Id"] = userId.toString()
        headers["X-Auth-Account-Id"] = accountId.toString()

        // Each authorization kind adds at most one credential header. None adds none, and
        // TokenAuth and SingleSignOn both send a Bearer Authorization header.
        when (val authData = authorization) {
            LearnAccountAuthorization.None -> {}
            is LearnAccountAuthorization.Classic -> {
                headers["X-Auth-Password"] = authData.md5Password
            }
            is LearnAccountAuthorization.TokenAuth -> {
                headers["Authorization"] = "Bearer ${authData.accessToken}"
            }
            is LearnAccountAuthorization.OpenIdConnect -> {
                headers["X-Auth-Access-Token"] = authData.accessToken
            }
            is LearnAccountAuthorization.SingleSignOn -> {
                headers["Authorization"] = "Bearer ${authData.accessToken}"
            }
        }.exhaustive

        // The API version header is always added, chosen from the account's supported version
        // list. mutableMapOf keeps insertion order, so it comes last.
        headers["X-API-Version"] = MAPIVersion.preferredFrom(supportedMAPIVersions).string

        return headers
    }

/**
 * Plain concatenation of URL and email with no separator between them.
 */
val LearnAccountData.accountTag: String
    get() = accountUrl + email
