/*
 * Creates a ThemeSetting bound to the companion's application context, giving a new instance on
 * every call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.settings.settings.ThemeSetting

internal object ThemeSettingInitializer : () -> ThemeSetting {
    override fun invoke(): ThemeSetting {
        return ThemeSetting(applicationContext = ApplicationDICompanion.applicationContext)
    }
}
