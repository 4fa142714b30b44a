/*
 * Fills one recycled row of the attempts list, either as an attempt row or as the duration widget
 * row. The adapter picks which bind method to call from the row's view type, so one holder class
 * serves both layouts.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.ui.view.duration.DurationView
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.coreui.extensions.goneIfOrVisible
import com.torleno.islearn.coreui.extensions.visibleIfOrGone
import com.torleno.islearn.coreui.extensions.withView

class AttemptViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindAttempt(attempt: AttemptUIData, onClick: () -> Unit) = withView {
        findViewById<TextView>(R.id.tvAttemptNum)?.text = attempt.title
        findViewById<TextView>(R.id.tvAttemptStatus)?.text = attempt.statusWithDescription
        findViewById<TextView>(R.id.tvAttemptStatus)?.setTextColor(
            ContextCompat.getColor(itemView.context, attempt.statusColorRes)
        )
        // The date view is hidden when the time string is blank, so the row shows no empty date
        // line.
        findViewById<TextView>(R.id.tvAttemptDate)?.visibleIfOrGone(attempt.answerTime.isNotBlank())
        findViewById<TextView>(R.id.tvAttemptDate)?.text = attempt.answerTime
        // The listener is replaced on every bind, so a recycled row calls back with the attempt it
        // now shows.
        findViewById<FrameLayout>(R.id.clickableArea).setOnClickListener { onClick() }
    }

    fun bindDuration(viewState: DurationViewState) = withView {
        // Only the Hidden state collapses the widget; any other state shows it and is passed on to
        // the DurationView.
        findViewById<ConstraintLayout>(R.id.durationWidget).goneIfOrVisible(viewState is DurationViewState.Hidden)
        findViewById<DurationView>(R.id.durationView).update(viewState)
    }
}
