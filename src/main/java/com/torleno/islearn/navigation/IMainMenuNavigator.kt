/*
 * Declares the main menu's navigation to the privacy policy and the catalog.
 */
package com.torleno.islearn.navigation

interface IMainMenuNavigator {
    fun openPrivacyPolicy()
    fun openCatalog()
}
