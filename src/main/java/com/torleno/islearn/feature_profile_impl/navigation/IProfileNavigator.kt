/*
 * Profile-specific navigation actions, added on top of the back navigation from
 * IBaseBackNavigator.
 */
package com.torleno.islearn.feature_profile_impl.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator

interface IProfileNavigator : IBaseBackNavigator {

    fun openSettings()

    fun openPrivacyPolicy()

    fun openPublicProfile(employeeId: String)
}
