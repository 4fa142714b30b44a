/*
 * Maps the stored dark-theme flag onto AppCompat's process-wide default night mode. It can also
 * flip the flag and reapply it.
 */
package com.torleno.islearn.settings.settings

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.torleno.islearn.settings.di.SettingsDiCompanion

object ThemeSettingUtil {

  fun setTheme(
    applicationContext: Context,
    themeSetting: IThemeSetting = ThemeSetting(applicationContext)
  ) {
    if (themeSetting.isDarkTheme) {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    } else {
      AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    }
  }

  /**
   * Toggles the instance from SettingsDiCompanion (true becomes false) and then passes that same
   * instance to setTheme so the new value takes effect.
   */
  fun changeTheme(applicationContext: Context) {
    val themeSetting = SettingsDiCompanion.getThemeSetting()
    themeSetting.isDarkTheme = !themeSetting.isDarkTheme
    setTheme(applicationContext, themeSetting)
  }
}
