/*
 * Holds the token refresh confirmation flag as a delegated Boolean property backed by
 * DelegatesExt.preference, with false passed to the delegate as the default.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.ITokenRefreshConfirmationSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class TokenRefreshConfirmationSettings @Inject constructor(context: Context) : ITokenRefreshConfirmationSettings {

    override var isEnabled by DelegatesExt.preference(context, KEY_IS_ENABLED, default = false)

    companion object {

        private const val KEY_IS_ENABLED = "token_refresh_confirmation"
    }
}
