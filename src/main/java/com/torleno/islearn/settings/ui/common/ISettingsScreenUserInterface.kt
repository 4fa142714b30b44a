package com.torleno.islearn.settings.ui.common

import com.torleno.islearn.settings.presentation.common.SettingMenuType

/**
 * What the settings screen's user does; each does nothing unless the screen's host overrides it.
 */
interface ISettingsScreenUserInterface {
    fun back() {}
    fun openMenu(type: SettingMenuType) {}
    fun toggleTheme() {}
}
