/*
 * Forwards settings navigation to the application navigator: login opens account URL
 * initialization, and canAccept reaches the privacy policy unchanged.
 */
package com.torleno.islearn.di

import com.torleno.islearn.settings.navigation.ISettingsNavigator

class SettingsNavigatorImpl internal constructor() : ISettingsNavigator {

  override fun openLogin() = ApplicationDICompanion.navigator.openAccountUrlInitialization()

  override fun openPrivacyPolicy(canAccept: Boolean) = ApplicationDICompanion.navigator.openPrivacyPolicy(canAccept)

}
