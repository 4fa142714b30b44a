/*
 * Binds one session row: result text, checklist name, and a status line built from a localized
 * status label and the formatted start date. It then makes the whole row clickable. bind is the
 * only entry point; setStatus and getStatusString only help it.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_on_the_job_training_dashboard.databinding.ItemOnTheJobTrainingSessionBinding
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SessionStatus
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.SessionItem
import com.torleno.islearn.feature_on_the_job_training_res.R

class SessionViewHolder(
    private val binding: ItemOnTheJobTrainingSessionBinding,
    private val onClick: (SessionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SessionItem) {
        binding.resultText.text = item.resultString
        binding.title.text = item.checklistName
        setStatus(
            sessionStatus = getStatusString(item.status),
            date = ZonedDateTimeFormatter.formatDayShortMonthYearIfNotCurrent(item.startDate)
        )
        // The listener is replaced on each bind, so a recycled holder reports the item it
        // currently shows, not an earlier one.
        binding.root.onClick { onClick(item) }
    }

    /**
     * The format resource takes the status label as its first argument and the date as its second.
     */
    private fun setStatus(sessionStatus: String, date: String) {
        binding.status.text = itemView.resources.getString(
            R.string.on_the_job_training_session_report_date,
            sessionStatus,
            date
        )
    }

    private fun getStatusString(status: SessionStatus): String =
        when (status) {
            SessionStatus.FINISHED -> getString(R.string.on_the_job_training_session_status_finished)
            SessionStatus.IN_PROGRESS -> getString(R.string.on_the_job_training_session_status_in_progress)
            SessionStatus.NOT_STARTED -> getString(R.string.on_the_job_training_session_status_not_started)
        }
}
