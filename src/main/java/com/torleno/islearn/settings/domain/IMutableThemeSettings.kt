package com.torleno.islearn.settings.domain

/**
 * The user's choice of the dark theme, kept on the device.
 */
interface IMutableThemeSettings {
    var isDark: Boolean
}
