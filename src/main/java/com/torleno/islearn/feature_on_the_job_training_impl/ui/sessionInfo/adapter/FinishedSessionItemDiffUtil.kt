/*
 * Tells a list differ when two finished-session rows are the same, by id, and which of their shown
 * fields changed between versions.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.FinishedSessionItem

internal object FinishedSessionItemDiffUtil : BaseDiffUnit<FinishedSessionItem, FinishedSessionDiff>() {
    override fun areItemsTheSame(oldItem: FinishedSessionItem, newItem: FinishedSessionItem) = oldItem.id == newItem.id

    /**
     * Compares six fields in turn and adds one flag per change, in this order; for example, a new
     * result and an edited comment give [RESULT, COMMENT].
     */
    override fun getDiff(oldItem: FinishedSessionItem, newItem: FinishedSessionItem): List<FinishedSessionDiff> = buildList {
        if (oldItem.startDate != newItem.startDate) add(FinishedSessionDiff.Session.START_DATE)
        if (oldItem.result != newItem.result) add(FinishedSessionDiff.Session.RESULT)
        if (oldItem.reviewerName != newItem.reviewerName) add(FinishedSessionDiff.Session.REVIEWER_NAME)
        // Feedback is compared part by part, so a change in strong points alone raises only
        // STRENGTH_POINTS.
        if (oldItem.feedback.strongPoints != newItem.feedback.strongPoints) add(FinishedSessionDiff.Session.STRENGTH_POINTS)
        if (oldItem.feedback.developmentZones != newItem.feedback.developmentZones) add(FinishedSessionDiff.Session.DEVELOPMENT_ZONES)
        if (oldItem.feedback.comment != newItem.feedback.comment) add(FinishedSessionDiff.Session.COMMENT)
    }
}
