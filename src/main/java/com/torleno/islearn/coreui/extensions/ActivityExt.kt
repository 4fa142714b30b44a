/*
 * Sets up activity windows and back handling. One helper applies system-UI flags and the status
 * bar colour. The other sends back presses to a lambda.
 */
package com.torleno.islearn.coreui.extensions

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.torleno.islearn.coreui.R

@Deprecated("legacy", level = DeprecationLevel.WARNING)
@Suppress("DEPRECATION")
fun Activity.setTransparentStatusBar() {
    with(window) {
        // Assigning here replaces any flags already set, so the light-navigation flag has to be
        // OR-ed on in a separate step afterwards.
        decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION))

        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        statusBarColor = color(R.color.StatusBar)
    }
}

fun AppCompatActivity.onBackPressed(action: () -> Unit) {
    onBackPressedDispatcher.addCallback(
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action()
            }
        }
    )
}
