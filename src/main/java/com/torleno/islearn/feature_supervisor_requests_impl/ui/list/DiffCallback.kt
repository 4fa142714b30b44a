/*
 * Tells ListAdapter's DiffUtil how learner summary rows compare. The same learner id means the
 * same row, and full equality decides whether a rebind is needed. The payload lists which parts
 * changed so a row can redraw just those.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerRequestsSummary

/**
 * Rows are learners; a changed row is rebound with the list of its fields that changed.
 */
internal object DiffCallback : DiffUtil.ItemCallback<LearnerRequestsSummary>() {

    override fun areItemsTheSame(oldItem: LearnerRequestsSummary, newItem: LearnerRequestsSummary) =
        oldItem.learner.id == newItem.learner.id

    override fun areContentsTheSame(oldItem: LearnerRequestsSummary, newItem: LearnerRequestsSummary) =
        oldItem == newItem

    /**
     * Asked only for rows with the same id but unequal contents. The list is empty when none of
     * these four parts differ.
     */
    override fun getChangePayload(oldItem: LearnerRequestsSummary, newItem: LearnerRequestsSummary): Any = buildList {
        // A name change marks the avatar too, so renaming a learner gives the payload [AVATAR,
        // NAME].
        if (oldItem.learner.avatarUrl != newItem.learner.avatarUrl || oldItem.learner.name != newItem.learner.name) add(Diff.AVATAR)
        if (oldItem.requestsCount != newItem.requestsCount) add(Diff.REQUEST_COUNT)
        if (oldItem.learner.name != newItem.learner.name) add(Diff.NAME)
        if (oldItem.lastRequestDate != newItem.lastRequestDate) add(Diff.LAST_REQUEST_DATE)
    }
}
