/*
 * Shows short, recoloured snackbars on a parent view that a provider supplies at call time. The
 * latest one is kept in mSnackBar so that each new message dismisses the previous one. It also
 * sets a window-insets listener on the parent that sets the snackbar's bottom margin to the bottom
 * system bar inset.
 */
package com.torleno.islearn.feature_events_impl.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.snackbar.Snackbar
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreutils.weak

internal class SnackBarController(private val parentViewProvider: () -> View?) {

    private var mSnackBar by weak<Snackbar>()

    fun showSnackBar(@StringRes messageResId: Int) {
        // When the provider returns null, the call does nothing.
        val parent = parentViewProvider() ?: return
        val snackbar = Snackbar.make(parent, messageResId, Snackbar.LENGTH_SHORT).apply {
            setBackgroundTint(parent.context.color(R.color.List_Section_Content))
            setTextColor(parent.context.color(R.color.Notification_Guide_Text))
            show()
        }
        // The new snackbar is shown first, and the old reference is read before mSnackBar is
        // overwritten, so only the previous one is dismissed.
        val oldSnackBar = mSnackBar
        oldSnackBar?.dismiss()
        mSnackBar = snackbar

        val snackView = snackbar.view as? FrameLayout ?: return

        // A view holds one such listener, so each call replaces it and only the newest snackbar
        // view gets adjusted.
        ViewCompat.setOnApplyWindowInsetsListener(parent) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

            // The bottom margin equals the system bar bottom inset, so for example a 48 px inset
            // gives a 48 px margin.
            snackView.layoutParams = (snackView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = insets.bottom
            }

            // The insets are returned unconsumed so the parent's children still receive them.
            return@setOnApplyWindowInsetsListener windowInsets
        }
    }
}
