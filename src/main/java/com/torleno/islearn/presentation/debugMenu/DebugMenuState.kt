/*
 * Immutable snapshot of the debug menu: which screen is shown, the main list's items and optional
 * account data, with an empty hidden starting value.
 */
package com.torleno.islearn.presentation.debugMenu

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData

data class DebugMenuState(
    val type: DebugMenuStateType,
    val mainState: MainState,
    val accountData: LearnAccountData?
) {

    companion object {

        fun hidden() = DebugMenuState(
            type = DebugMenuStateType.HIDDEN,
            mainState = MainState(
                items = emptyList()
            ),
            accountData = null
        )
    }
}
