/*
 * Turns each DebugMenuResult into the next DebugMenuState by setting the screen type and, for the
 * main menu and user info, the data that screen needs; other fields carry over through copy.
 */
package com.torleno.islearn.presentation.debugMenu

import com.arkivanov.mvikotlin.core.store.Reducer
import com.torleno.islearn.presentation.debugMenu.DebugMenuStateType.*

class DebugMenuReducer : Reducer<DebugMenuState, DebugMenuResult> {
    override fun DebugMenuState.reduce(result: DebugMenuResult): DebugMenuState {
        return when {
            // Matches class results with is and object results with ==; an unknown subtype reaches
            // else and throws.
            result is DebugMenuResult.OpenMain -> {
                copy(MAIN, result.state)
            }
            result is DebugMenuResult.OpenMAPIVersionSettings -> {
                copy(MAPI_VERSION_SETTINGS)
            }
            result is DebugMenuResult.OpenUserInfo -> {
                copy(USER_INFO, accountData = result.accountData)
            }
            result == DebugMenuResult.Back -> {
                // Back steps one level: from a subscreen to MAIN, from MAIN to hidden, and while
                // HIDDEN the state is returned unchanged.
                when (type) {
                    HIDDEN -> this
                    MAIN -> DebugMenuState.hidden()
                    USER_INFO, API_ERROR_DIALOG, MAPI_VERSION_SETTINGS -> copy(MAIN)
                }
            }
            result == DebugMenuResult.Exit -> {
                DebugMenuState.hidden()
            }
            result == DebugMenuResult.OpenApiErrorDialog -> {
                copy(API_ERROR_DIALOG)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
