/*
 * Results the executor dispatches and the reducer applies. OpenMain and OpenUserInfo carry the
 * data placed into state; the others only choose a screen.
 */
package com.torleno.islearn.presentation.debugMenu

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

sealed class DebugMenuResult {
    class OpenMain(val state: MainState) : DebugMenuResult()
    object OpenMAPIVersionSettings : DebugMenuResult()
    object OpenApiErrorDialog: DebugMenuResult()
    class OpenUserInfo(val accountData: LearnAccountData) : DebugMenuResult()
    object Back : DebugMenuResult()
    object Exit : DebugMenuResult()
}
