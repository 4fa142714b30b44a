/*
 * Extension helpers that read and set whether the status bar and navigation bar use the light
 * appearance, each through a new WindowInsetsControllerCompat on the activity window.
 */
package com.torleno.islearn.coreui.ui.fragments.decorators

import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.torleno.islearn.coreui.extensions.isNightMode

fun FragmentActivity.setNavigationBarAppearance(lightIcons: Boolean) {
    // In night mode the setters return without writing, while the getters below still report the
    // current value.
    if (isNightMode()) return
    WindowInsetsControllerCompat(window, window.decorView)
        .isAppearanceLightNavigationBars = lightIcons
}

fun FragmentActivity.setStatusBarAppearance(lightIcons: Boolean) {
    if (isNightMode()) return
    WindowInsetsControllerCompat(window, window.decorView)
        .isAppearanceLightStatusBars = lightIcons
}

val FragmentActivity.isLightNavigationBar
    get() = WindowInsetsControllerCompat(window, window.decorView)
        .isAppearanceLightNavigationBars

val FragmentActivity.isLightStatusBar
    get() = WindowInsetsControllerCompat(window, window.decorView)
        .isAppearanceLightStatusBars
