/*
 * Holds a single compile-time flag, DEFAULT, which is true.
 */
package com.torleno.islearn.settings.settings

object DarkThemeFeatureToggle {
  const val DEFAULT = true
}
