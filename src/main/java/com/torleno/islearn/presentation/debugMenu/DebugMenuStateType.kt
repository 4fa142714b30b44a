/*
 * Screens the debug menu can be in, with HIDDEN meaning nothing shown.
 */
package com.torleno.islearn.presentation.debugMenu

enum class DebugMenuStateType {
    HIDDEN, MAIN, MAPI_VERSION_SETTINGS, API_ERROR_DIALOG, USER_INFO
}
