/*
 * Exposes a single global messaging flag, read and written through a preference delegate under its
 * key with false as the default. Unlike its siblings, this class declares no reset.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IGlobalMessagingSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class GlobalMessagingSettings @Inject constructor(context: Context) : IGlobalMessagingSettings {

    private val isEnabledPreference = DelegatesExt.preference(context, KEY_IS_ENABLED, false)
    override var isEnabled by isEnabledPreference


    companion object {
        private const val KEY_IS_ENABLED = "global_messaging"
    }
}
