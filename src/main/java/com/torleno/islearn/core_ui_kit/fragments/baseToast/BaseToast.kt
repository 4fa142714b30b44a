/*
 * Adds a message view from lay_base_toast to the bottom of parent and removes it after DURATION
 * milliseconds. Each show first calls dismiss, which cancels the pending hide and detaches the old
 * view. As a result, one BaseToast keeps at most one message on screen, and mView tracks that
 * view.
 */
package com.torleno.islearn.core_ui_kit.fragments.baseToast

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.color

/**
 * A short message at the bottom of [parent], the activity's window, for a few seconds. An error
 * shows on the critical colour. A new message replaces the one shown.
 */
class BaseToast(private val context: Context, private val parent: View) {

    private var mView: View? = null
    /**
     * Kept as one instance, so removeCallbacks can cancel exactly what was posted.
     */
    private val mHide = Runnable { dismiss() }

    fun show(text: CharSequence) = show(text, isError = false)

    fun show(@StringRes textRes: Int) = show(context.getString(textRes))

    fun error(text: CharSequence) = show(text, isError = true)

    fun error(@StringRes textRes: Int) = error(context.getString(textRes))

    fun dismiss() {
        mView?.let { view ->
            view.removeCallbacks(mHide)
            (view.parent as? ViewGroup)?.removeView(view)
        }
        mView = null
    }

    private fun show(text: CharSequence, isError: Boolean) {
        dismiss()
        // If parent is not a ViewGroup, nothing is shown and mView stays null.
        val root = parent as? ViewGroup ?: return
        val view = LayoutInflater.from(context).inflate(R.layout.lay_base_toast, root, false)
        view.findViewById<TextView>(R.id.message).text = text
        view.setBackgroundColor(context.color(if (isError) R.color.Icon_Critical else R.color.Surface_Snackbar))
        root.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
        )
        // Posted on the message view, the same view dismiss removes callbacks from; 3000 ms keeps
        // the message up for three seconds.
        view.postDelayed(mHide, DURATION)
        mView = view
    }

    private companion object {
        const val DURATION = 3000L
    }
}
