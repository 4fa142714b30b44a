package com.torleno.islearn.coreui.ui.fragments

import androidx.annotation.StringRes

/**
 * Shows the app's own toast: a plain message or an error.
 */
interface IBaseToastController {
    fun message(messageText: CharSequence)
    fun message(@StringRes messageRes: Int)
    fun error(messageText: CharSequence)
    fun error(@StringRes messageRes: Int)
}
