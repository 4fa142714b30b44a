/*
 * An icon's drawable resource and what a tap on it runs.
 */
package com.torleno.islearn.core_ui_kit.compose.navigationBarComponent

import androidx.annotation.DrawableRes

data class NavigationBarAction(
    @param:DrawableRes val iconRes: Int,
    val onClick: () -> Unit,
)
