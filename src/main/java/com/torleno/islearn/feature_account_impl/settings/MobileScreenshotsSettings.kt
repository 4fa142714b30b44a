/*
 * Exposes one screenshots flag through a preference delegate under its key. Its default is true,
 * so it reads as enabled until something writes false. No reset is declared.
 */
package com.torleno.islearn.feature_account_impl.settings

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.feature_account_api.domain.settings.IMobileScreenshotsSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
internal class MobileScreenshotsSettings @Inject constructor(context: Context) : IMobileScreenshotsSettings {

    private val isEnabledPreference = DelegatesExt.preference(context, KEY_IS_ENABLED, true)
    override var isEnabled by isEnabledPreference


    companion object {
        private const val KEY_IS_ENABLED = "is_mobile_screenshots_enabled"
    }
}
