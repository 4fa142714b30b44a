/*
 * Reports whether debug features are on for the current user by comparing their account uid with
 * the "debug_enabled" remote-config string; any exception during the lookup yields false.
 */
package com.torleno.islearn.settings.domain

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider

import javax.inject.Inject

internal class CheckDebugEnabledUseCase @Inject constructor(
    private val userProvider: IUserProvider
) {
    operator fun invoke(): Boolean = try {
        val enabledUid = Firebase.remoteConfig.getString("debug_enabled")
        (userProvider.user.accountUid == enabledUid)
    } catch (ignored: Exception) {
        false
    }
}
