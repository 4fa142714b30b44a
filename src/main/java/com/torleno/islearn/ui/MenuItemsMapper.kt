/*
 * Builds the ordered list of main menu entries for an account: content and search are always
 * present, catalog needs either catalog flag, and events, messaging, resources base and questions
 * bank also require the account to support MAPI 3.0.
 */
package com.torleno.islearn.ui

import com.torleno.islearn.coredomain.mapi.MAPIVersion
import com.torleno.islearn.feature_account_api.domain.account.isAccountSupports
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.presentation.mainMenu.MenuItem

fun mapMenuItems(accountData: LearnAccountData): List<MenuItem> {
    val result = arrayListOf(MenuItem.CONTENT)
    // Computed once and reused by all four version-gated entries below.
    val isMapiVersionSupported = accountData.isAccountSupports(MAPIVersion.V_3_0)
    if (isMapiVersionSupported) result += MenuItem.EVENTS
    if (accountData.isCoursesCatalogEnabled || accountData.isTrainingsCatalogEnabled) {
        result += MenuItem.CATALOG
    }
    result += MenuItem.SEARCH
    if (isMapiVersionSupported && accountData.isMessagingEnabled) {
        result += MenuItem.MESSAGING
    }
    if (isMapiVersionSupported && accountData.isResourcesBaseEnabled) {
        result += MenuItem.RESOURCES_BASE
    }
    if (isMapiVersionSupported && accountData.isQuestionsBankEnabled) {
        result += MenuItem.QUESTIONS_BANK
    }
    return result
}
