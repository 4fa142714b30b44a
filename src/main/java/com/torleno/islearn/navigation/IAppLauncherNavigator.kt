/*
 * Declares the navigation targets used when the app launches.
 */
package com.torleno.islearn.navigation

interface IAppLauncherNavigator {
    fun openMainMenu()
    fun openUrlInit(domain: String?)
    fun openOnboarding()
}
