/*
 * Declares opening of the settings, terms of use, password change or reset, personal info and
 * download settings screens.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.feature_password_reset_api.ResetPasswordData

interface ISettingsNavigator {

  fun openSettings()
  /**
   * A call with no arguments resolves to the overload without parameters, because Kotlin prefers a
   * candidate that needs no default values.
   */
  fun openSettings(hasBackButton: Boolean = true)

  fun openTermsOfUse()
  fun openTermsOfUse(accountUrl: String)

  fun openPasswordChange()

  fun openPasswordReset(resetPasswordData: ResetPasswordData?)

  fun openPersonalInfo()
  fun openPersonalInfo(isEditMode: Boolean)

  fun openDownloadSettings()
}
