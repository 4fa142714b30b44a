/*
 * Lets the session list animate changes: two rows are the same session when their sessionIds are
 * equal, and are redrawn when the items are not equal.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.completedSessions.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.competencyAppraisal.CompletedSessionItem

internal object CompletedSessionDiffUtil : DiffUtil.ItemCallback<CompletedSessionItem>() {
    override fun areItemsTheSame(oldItem: CompletedSessionItem, newItem: CompletedSessionItem) =
        oldItem.session.sessionId == newItem.session.sessionId

    override fun areContentsTheSame(oldItem: CompletedSessionItem, newItem: CompletedSessionItem) = oldItem == newItem
}
