/*
 * Holds token-auth session state in six preference-backed properties under fixed string keys, with
 * one instance per feature scope, and clear() resets them together.
 */
package com.torleno.islearn.feature_account_impl.storage

import android.content.Context

import com.torleno.islearn.coreutils.preferences.DelegatesExt

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class TokenAuthPreferences @Inject constructor(context: Context) {
    var accessToken by DelegatesExt.preference(context, "TOKEN_AUTH_ACCESS_TOKEN", "")
    var refreshToken by DelegatesExt.preference(context, "TOKEN_AUTH_REFRESH_TOKEN", "")
    /**
     * The key name differs from the property name, and changing it would hide values already
     * stored under the old key.
     */
    var accessTokenExpiresIn by DelegatesExt.preference(context, "TOKEN_AUTH_DURATION_IN_SEC", 0L)
    var refreshTokenExpiresIn by DelegatesExt.preference(context, "TOKEN_AUTH_REFRESH_TOKEN_EXPIRES_IN", 0L)
    var lastRefreshTimeInSec by DelegatesExt.preference(context, "TOKEN_AUTH_LAST_REFRESH_TIME", 0L)
    var hasPassword by DelegatesExt.preference(context, "TOKEN_AUTH_HAS_PASSWORD", false)

    /**
     * Writes each property's default back, so a cleared session reads the same as one never
     * stored.
     */
    fun clear() {
        accessToken = ""
        refreshToken = ""
        accessTokenExpiresIn = 0L
        refreshTokenExpiresIn = 0L
        lastRefreshTimeInSec = 0L
        hasPassword = false
    }
}
