/*
 * Registers or removes a device's push credentials with an account's server; neither call returns
 * anything.
 */
package com.torleno.islearn.notifications.remote

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

interface IFirebaseMessagingApi {
    fun register(account: LearnAccountData, credentials: CredentialsJson)
    fun unregister(account: LearnAccountData, credentials: CredentialsJson)
}
