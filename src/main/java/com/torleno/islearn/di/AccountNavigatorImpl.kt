/*
 * Implements the account feature's navigation by forwarding each call to the application navigator
 * held by ApplicationDICompanion. It keeps no state, and several methods pin flag values that the
 * account interface does not expose.
 */
package com.torleno.islearn.di

import android.content.Context

import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator

class AccountNavigatorImpl internal constructor() : IAccountNavigator {

  override fun openMainMenu(isTaskRoot: Boolean) = ApplicationDICompanion.navigator.openMainMenu(isTaskRoot)

  /**
   * Points, badges and certificates are all opened with false; the navigator decides what that
   * flag means.
   */
  override fun openPoints() = ApplicationDICompanion.navigator.openPoints(false)

  override fun openRanks() = ApplicationDICompanion.navigator.openRanks()

  override fun openBadges() = ApplicationDICompanion.navigator.openBadges(false)

  /**
   * A single badge goes to the openBadges overload that takes a context and list position.
   */
  override fun openBadge(context: Context, position: Int) = ApplicationDICompanion.navigator.openBadges(context, position)

  override fun openCertificates() = ApplicationDICompanion.navigator.openCertificates(false)

  override fun openSettings() = ApplicationDICompanion.navigator.openSettings()

  override fun openAccountUrlInitialization() = ApplicationDICompanion.navigator.openAccountUrlInitialization()

  /**
   * Passes true, the value the settings navigator passes on as canAccept.
   */
  override fun openPrivacyPolicy() = ApplicationDICompanion.navigator.openPrivacyPolicy(true)

}
