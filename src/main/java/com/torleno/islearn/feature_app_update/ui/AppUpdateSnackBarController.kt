/*
 * Shows a long Snackbar with custom content: show() inflates the snackbar layout, sets the message
 * and shows the image only for the completed download, then puts that view first in the Snackbar's
 * own layout.
 */
package com.torleno.islearn.feature_app_update.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.feature_app_update_impl.R

/**
 * The download's messages at the bottom of the main menu: started, and done with a thumbs-up.
 */
class AppUpdateSnackBarController {

    fun showStartMessage(view: View) = show(view, R.string.app_update_download_started, withImage = false)

    fun showCompleteMessage(view: View) = show(view, R.string.app_update_download_completed, withImage = true)

    private fun show(parent: View, @StringRes text: Int, withImage: Boolean) {
        val snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG)
        // Inflated with no parent, so the layout root's own layout parameters are not applied;
        // addView below gives it the container's default ones.
        val content = LayoutInflater.from(parent.context).inflate(R.layout.lay_app_update_snackbar, null)
        content.findViewById<TextView>(R.id.message).setText(text)
        content.findViewById<View>(R.id.image).isVisible = withImage
        (snackbar.view as Snackbar.SnackbarLayout).addView(content, 0)
        snackbar.show()
    }
}
