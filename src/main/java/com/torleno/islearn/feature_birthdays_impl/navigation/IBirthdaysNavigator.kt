/*
 * Birthdays navigation: back navigation plus opening a public profile by employee id.
 */
package com.torleno.islearn.feature_birthdays_impl.navigation

import com.torleno.islearn.core_navigation.IBaseBackNavigator

interface IBirthdaysNavigator : IBaseBackNavigator {

    fun openPublicProfile(employeeId: String)
}
