/*
 * Fixed corner radius scale from 4.dp to 40.dp, held as plain constants readable outside
 * composition.
 */
package com.torleno.islearn.core_ui_kit.compose.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Radius {
    val tiny: Dp = 4.dp
    val small: Dp = 8.dp
    val medium: Dp = 12.dp
    val large: Dp = 16.dp
    val xLarge: Dp = 20.dp
    val xxLarge: Dp = 24.dp
    val xxxLarge: Dp = 32.dp
    val huge: Dp = 40.dp
}
