/*
 * Names each settings menu entry so a tap can be routed to its action.
 */
package com.torleno.islearn.settings.presentation.common

enum class SettingMenuType {
    PERSONAL_DATA,
    PASSWORD_CHANGE,
    DOWNLOAD_AND_STORAGE,
    PRIVACY_POLICY,
    ABOUT_APP,
    LOGOUT
}
