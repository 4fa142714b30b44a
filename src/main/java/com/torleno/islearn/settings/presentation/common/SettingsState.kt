/*
 * Settings screen state: the logout loading flag, the menu rows and the night-mode switch
 * position.
 */
package com.torleno.islearn.settings.presentation.common

import com.torleno.islearn.coreui.extensions.isNightMode

data class SettingsState(
    val isLoading: Boolean,
    val items: List<SettingsItem>,
    val isNightModeChecked: Boolean,

) {
    companion object {
        /**
         * Starts with no rows and with the switch matching the current night mode.
         */
        fun default() = SettingsState(
            isLoading = false,
            items = emptyList(),
            isNightModeChecked = isNightMode(),
        )
    }
}
