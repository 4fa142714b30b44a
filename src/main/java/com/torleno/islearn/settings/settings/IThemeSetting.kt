/*
 * Contract for a read-write dark-theme flag; ThemeSetting implements it.
 */
package com.torleno.islearn.settings.settings

interface IThemeSetting {
  var isDarkTheme: Boolean
}
