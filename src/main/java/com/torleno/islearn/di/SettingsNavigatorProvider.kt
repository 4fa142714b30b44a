/*
 * Supplies the settings navigator, creating a new stateless SettingsNavigatorImpl on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.settings.navigation.ISettingsNavigator

object SettingsNavigatorProvider : () -> ISettingsNavigator {
  override fun invoke(): ISettingsNavigator = SettingsNavigatorImpl()
}
