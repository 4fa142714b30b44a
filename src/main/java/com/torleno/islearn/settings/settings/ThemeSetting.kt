/*
 * Stores the dark-theme flag as a preference under theme_setting through DelegatesExt.preference,
 * with false as the default.
 */
package com.torleno.islearn.settings.settings

import android.content.Context
import com.torleno.islearn.coreutils.DelegatesExt

class ThemeSetting(context: Context) : IThemeSetting {
  override var isDarkTheme by DelegatesExt.preference<Boolean>(context, THEME_SETTING,
      false)

  companion object {
    const val THEME_SETTING = "theme_setting"
  }
}
