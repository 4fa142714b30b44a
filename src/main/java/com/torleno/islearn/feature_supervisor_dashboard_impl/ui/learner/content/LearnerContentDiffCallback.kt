/*
 * Compares learner content rows for a DiffUtil-driven list. Every old and new pair is treated as
 * the same item, so rows are matched by position and only equality decides whether a row changed.
 * For a changed row, the payload lists which displayed fields differ so that a partial rebind can
 * update just those views.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.content

import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.content.LearnerContentItem

object LearnerContentDiffCallback : DiffUtil.ItemCallback<LearnerContentItem>() {
    override fun areItemsTheSame(oldItem: LearnerContentItem, newItem: LearnerContentItem): Boolean {
        // Every pair counts as the same item; changes are detected through the contents
        return true
    }

    /**
     * Relies on the equals of LearnerContentItem, so every property counts, including isPublic and
     * originalItem.
     */
    override fun areContentsTheSame(oldItem: LearnerContentItem, newItem: LearnerContentItem): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only after areContentsTheSame returned false. For example, a new title
     * and status give the payload [TITLE, CONTENT_STATUS].
     */
    override fun getChangePayload(oldItem: LearnerContentItem, newItem: LearnerContentItem): Any? {
        val payload = mutableListOf<ItemsDiff>()
        if (oldItem.iconType != newItem.iconType) payload.add(ItemsDiff.ICON)
        if (oldItem.title != newItem.title) payload.add(ItemsDiff.TITLE)
        if (oldItem.status != newItem.status) payload.add(ItemsDiff.CONTENT_STATUS)
        if (oldItem.restrictionStatus != newItem.restrictionStatus) payload.add(ItemsDiff.DUE_DATE_STATUS)
        if (oldItem.dateStatus != newItem.dateStatus) payload.add(ItemsDiff.DATE_STATUS)
        // If only untracked fields changed, such as isPublic or originalItem, the list is empty
        // and the default null is returned, which asks for a full rebind of the row.
        return if (payload.isEmpty()) super.getChangePayload(oldItem, newItem) else payload
    }
}
