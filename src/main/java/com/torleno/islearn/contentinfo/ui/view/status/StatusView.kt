/*
 * Renders a StatusViewState into this view: its visibility, a placeholder effect over the icon and
 * status text, the status icon and the message. update is the only entry point, and updateIcon
 * maps each StatusIcon to a drawable. The placeholder object is built lazily from the icon and
 * statusText children on the first update, so those children must already be inflated by then.
 */
package com.torleno.islearn.contentinfo.ui.view.status

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.coreui.extensions.placeholderFor

internal class StatusView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val mPlaceholders by lazy {
        context.placeholderFor(findViewById<ImageView>(R.id.icon), findViewById<TextView>(R.id.statusText))
    }

    fun update(state: StatusViewState) {
        when (state) {
            // Only starts the placeholder; the icon and text keep whatever an earlier state set.
            StatusViewState.Waiting -> {
                visibility = View.VISIBLE
                mPlaceholders.startIfOrStop(true)
            }
            is StatusViewState.ShowStatus -> {
                visibility = View.VISIBLE
                mPlaceholders.startIfOrStop(false)
                updateIcon(state.icon)
                findViewById<TextView>(R.id.statusText).text = state.text
            }
            // Neither stops the placeholders nor clears the icon or text, so they stay as they
            // were while hidden.
            StatusViewState.Hidden -> {
                visibility = View.GONE
            }
            // Uses a fixed WAITING icon and the waiting_sync string instead of caller values, and
            // sets visibility last.
            StatusViewState.SyncWaiting -> {
                mPlaceholders.startIfOrStop(false)
                updateIcon(StatusViewState.StatusIcon.WAITING)
                findViewById<TextView>(R.id.statusText).text = context.getString(R.string.waiting_sync)
                visibility = View.VISIBLE
            }
        }
    }

    private fun updateIcon(icon: StatusViewState.StatusIcon) {
        // This when is an exhaustive expression, so adding a StatusIcon value will not compile
        // until it gets a drawable here.
        val iconRes = when (icon) {
            StatusViewState.StatusIcon.WAITING -> R.drawable.ic_content_status_waiting
            StatusViewState.StatusIcon.SUCCESS -> R.drawable.ic_content_status_complete
            StatusViewState.StatusIcon.FAIL -> R.drawable.ic_content_status_failed
        }

        findViewById<ImageView>(R.id.icon).setImageResource(iconRes)
    }
}
