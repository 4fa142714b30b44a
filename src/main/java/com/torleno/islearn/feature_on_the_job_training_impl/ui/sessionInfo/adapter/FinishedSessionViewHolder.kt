/*
 * Binds one finished-session row. A full bind fills the date and reviewer, the result text and
 * three feedback notes, and wires the report button. A partial bind refreshes only the views tied
 * to the changed field. Both paths use the same three setters, so a full bind and a run of partial
 * binds end in the same view state.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import androidx.core.view.isVisible

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.ItemFinishedSessionBinding
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionFeedback
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.FinishedSessionItem

internal class FinishedSessionViewHolder(
    private val onOpenReport: (SessionId) -> Unit,
    private val binding: ItemFinishedSessionBinding
) : BaseAdapter.ViewHolder<FinishedSessionItem, FinishedSessionDiff>(binding.root) {

    override fun bind(item: FinishedSessionItem) {
        setStartDate(binding, item.startDate, item.reviewerName)
        setResult(binding, item.resultString)
        setFeedback(binding, item.feedback)

        // The listener captures this item's id. Partial binds never touch it, so it keeps the id
        // from the last full bind.
        binding.openReport.setOnClickListener { onOpenReport(item.id) }
    }

    /**
     * Maps each changed field to the setter that owns its views. START_DATE and REVIEWER_NAME
     * share setStartDate because both views are written together. All three feedback fields rerun
     * setFeedback. END_DATE has no view in this row, so it does nothing.
     */
    override fun bind(item: FinishedSessionItem, diff: FinishedSessionDiff) {
        when (diff) {
            FinishedSessionDiff.Session.START_DATE -> setStartDate(binding, item.startDate, item.reviewerName)
            FinishedSessionDiff.Session.END_DATE -> {}
            FinishedSessionDiff.Session.RESULT -> setResult(binding, item.resultString)
            FinishedSessionDiff.Session.STRENGTH_POINTS -> setFeedback(binding, item.feedback)
            FinishedSessionDiff.Session.DEVELOPMENT_ZONES -> setFeedback(binding, item.feedback)
            FinishedSessionDiff.Session.COMMENT -> setFeedback(binding, item.feedback)
            FinishedSessionDiff.Session.REVIEWER_NAME -> setStartDate(binding, item.startDate, item.reviewerName)
        }
    }

    private fun setStartDate(binding: ItemFinishedSessionBinding, startDate: String?, employeeName: String?) {
        binding.feedbackDate.setText(startDate)
        binding.feedbackAuthor.setText(employeeName)
    }

    private fun setResult(binding: ItemFinishedSessionBinding, result: String?) {
        binding.resultText.setText(result)
    }

    /**
     * Each note is shown together with its title only when its text is non-null. An empty but
     * non-null string still shows the pair. Example: if strongPoints is null and comment is "ok",
     * the strength note and title are hidden and the commentary shows "ok". Hidden notes still get
     * setText, which replaces any text left from an earlier item.
     */
    private fun setFeedback(binding: ItemFinishedSessionBinding, feedback: SessionFeedback) = with(binding) {
        noteStrength.isVisible = feedback.strongPoints != null
        titleStrength.isVisible = feedback.strongPoints != null
        noteStrength.setText(feedback.strongPoints)

        noteDeveloperZones.isVisible = feedback.developmentZones != null
        titleDeveloperZones.isVisible = feedback.developmentZones != null
        noteDeveloperZones.setText(feedback.developmentZones)

        noteCommentary.isVisible = feedback.comment != null
        titleCommentary.isVisible = feedback.comment != null
        noteCommentary.setText(feedback.comment)
    }
}
