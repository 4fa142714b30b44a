/*
 * Routes navigation from the URL initialization flow to the application navigator: on to login
 * with the given settings, to the about screen, or to the main menu.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator
import com.torleno.islearn.feature_account_impl.navigation.ScreenAboutAccountUrl

class UrlInitNavigatorImpl internal constructor() : IUrlInitNavigator {

  override fun openLogin(settings: LoginSettings) = ApplicationDICompanion.navigator.openLogin(settings)

  /**
   * Opens the about screen through the generic open call with a new ScreenAboutAccountUrl.
   */
  override fun openAboutAccountUrl() = ApplicationDICompanion.navigator.open(ScreenAboutAccountUrl())

  override fun openMainMenu(isTaskRoot: Boolean) = ApplicationDICompanion.navigator.openMainMenu(isTaskRoot)

}
