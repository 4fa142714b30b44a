/*
 * Holds the settings list items together with the night-mode switch state.
 */
package com.torleno.islearn.settings.ui.common

import com.torleno.islearn.settings.presentation.common.SettingsItem

data class SettingsScreenState(
    val items: List<SettingsItem>,
    val isNightModeChecked: Boolean
)
