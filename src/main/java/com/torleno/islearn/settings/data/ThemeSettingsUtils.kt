/*
 * Keeps the dark-theme choice in IMutableThemeSettings and mirrors it in a StateFlow for
 * observers, starting from the stored value at construction. toggleTheme flips the stored value,
 * publishes it, then applies it as AppCompat's default night mode.
 */
package com.torleno.islearn.settings.data

import androidx.appcompat.app.AppCompatDelegate
import com.torleno.islearn.settings.domain.IMutableThemeSettings
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Applies the kept theme choice as the app's night mode; theme tells whether the dark theme is on.
 */
@FeatureScope
class ThemeSettingsUtils @Inject constructor(
    private val themeSettings: IMutableThemeSettings,
) {
    private val mTheme = MutableStateFlow(themeSettings.isDark)
    val theme: StateFlow<Boolean> = mTheme

    /**
     * If the stored value is false, it becomes true, the flow emits true, and MODE_NIGHT_YES is
     * set. The store is written before the flow, so a collector that reads themeSettings sees the
     * new value.
     */
    fun toggleTheme() {
        themeSettings.isDark = !themeSettings.isDark
        mTheme.value = themeSettings.isDark
        setTheme(themeSettings.isDark)
    }

    companion object {
        /**
         * This is a companion function, so a saved choice can be applied without an instance.
         */
        fun setTheme(isDark: Boolean) {
            AppCompatDelegate.setDefaultNightMode(if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
