/*
 * Lets a session list tell moves from changes: sessions with the same id are one row, redrawn when
 * they are no longer equal.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.ui.learner

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner.SessionItem

class SessionItemDiffCallback : DiffUtil.ItemCallback<SessionItem>() {
    override fun areItemsTheSame(oldItem: SessionItem, newItem: SessionItem) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: SessionItem, newItem: SessionItem) = oldItem == newItem
}
