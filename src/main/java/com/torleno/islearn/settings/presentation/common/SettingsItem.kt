/*
 * Describes one settings row by its string and drawable resource IDs and the menu type it opens.
 */
package com.torleno.islearn.settings.presentation.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * Declared immutable so Compose can treat rows as stable and skip redrawing unchanged ones.
 */
@Immutable
data class SettingsItem(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val menuType: SettingMenuType,
)
