/*
 * Tells DiffUtil how to match training summaries across list updates, which rows need rebinding,
 * and what partial-update payload to send.
 */
package com.torleno.islearn.feature_events_impl.ui.list.sessionTrainings.withoutSession

import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.feature_events_impl.domain.training.TrainingWithoutEnrolledSessionSummary

/**
 * Rows match by trainingId; contents compare with equals.
 */
internal object WithoutSessionTrainingsDiffCallback :
    DiffUtil.ItemCallback<TrainingWithoutEnrolledSessionSummary>() {
    override fun areItemsTheSame(
        oldItem: TrainingWithoutEnrolledSessionSummary,
        newItem: TrainingWithoutEnrolledSessionSummary
    ): Boolean {
        // Matching on trainingId alone keeps a row in place when its other fields change.
        return oldItem.trainingId == newItem.trainingId
    }

    override fun areContentsTheSame(
        oldItem: TrainingWithoutEnrolledSessionSummary,
        newItem: TrainingWithoutEnrolledSessionSummary
    ): Boolean {
        // A false here for matching ids is what makes DiffUtil ask for a change payload.
        return oldItem == newItem
    }

    /**
     * Returns an empty list, not null, when only fields other than the title differ.
     */
    override fun getChangePayload(
        oldItem: TrainingWithoutEnrolledSessionSummary,
        newItem: TrainingWithoutEnrolledSessionSummary
    ): Any? {
        return mutableListOf<Diff>().apply {
            // A new list is built on each call, so a changed title yields a one-element list
            // holding Diff.TITLE.
            if (oldItem.title != newItem.title) {
                add(Diff.TITLE)
            }
        }
    }
}
