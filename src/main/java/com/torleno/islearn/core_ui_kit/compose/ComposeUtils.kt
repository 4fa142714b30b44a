/*
 * Reads the current configuration to tell tablets and landscape apart and picks the main grid
 * margin from that.
 */
package com.torleno.islearn.core_ui_kit.compose

import android.content.res.Configuration

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    // A screen 700 dp wide counts as a tablet in portrait (over 600) but not in landscape (not
    // over 840).
    return if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        configuration.screenWidthDp > 840
    } else {
        configuration.screenWidthDp > 600
    }
}

@Composable
fun isLandscape(): Boolean {
    val configuration = LocalConfiguration.current
    return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

@Composable
fun getMainGridMargin(): Dp = if (isTablet()) 56.dp else 16.dp
