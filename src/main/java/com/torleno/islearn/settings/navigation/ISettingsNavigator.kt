/*
 * Declares settings navigation actions on top of the base navigator; only openPrivacyPolicy takes
 * an argument, a canAccept flag.
 */
package com.torleno.islearn.settings.navigation

import com.torleno.islearn.core_navigation.IBaseNavigator

interface ISettingsNavigator : IBaseNavigator {

    fun openPrivacyPolicy(canAccept: Boolean)

    fun openTermsOfUse()

    fun openUrlInit()

    fun openPersonalInfo()

    fun openDownloadSettings()

    fun openPasswordChange()
}
