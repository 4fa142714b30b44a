/*
 * Contract for adding or removing a device's push registration on an account's server. Each call
 * sends both token IDs and reports success as a boolean.
 */
package com.torleno.islearn.notifications.remote

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

interface INotificationsApi {

    fun registerDeviceForPUSH(accountData: LearnAccountData, firebaseTokensBody: FirebaseTokensBody): Boolean

    fun unregisterDeviceForPUSH(accountData: LearnAccountData, firebaseTokensBody: FirebaseTokensBody): Boolean
}
