/*
 * Keeps the dark-theme flag as a preference under the "theme_setting" key, defaulting to false,
 * through a property delegate. One instance is shared per feature scope.
 */
package com.torleno.islearn.settings.data

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.settings.domain.IMutableThemeSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class ThemeSettings @Inject constructor(
    context: Context
) : IMutableThemeSettings {
    override var isDark by DelegatesExt.preference(context, THEME_SETTING, false)

    companion object {
        const val THEME_SETTING = "theme_setting"
    }
}
