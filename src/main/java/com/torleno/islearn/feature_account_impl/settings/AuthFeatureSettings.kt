/*
 * Persists a boolean flag that tells whether token authorization is in use.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context

import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IAuthFeatureSettings

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

@FeatureScope
class AuthFeatureSettings @Inject constructor(context: Context) : IAuthFeatureSettings {

    /**
     * Reads false until a value has been stored under IS_TOKEN_AUTH.
     */
    override var isTokenAuth by DelegatesExt.preference(context, IS_TOKEN_AUTH, false)

    companion object {
        private const val IS_TOKEN_AUTH = "is_token_auth"
    }
}
