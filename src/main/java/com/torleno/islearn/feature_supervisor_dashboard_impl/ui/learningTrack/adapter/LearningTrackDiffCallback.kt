/*
 * Tells the list differ how learning track rows change and which parts of a changed row to redraw.
 * Two rows count as the same item whenever their itemType matches. Equality decides whether the
 * content changed, and the change payload lists the changed fields.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learningTrack.adapter

import androidx.recyclerview.widget.DiffUtil

internal object LearningTrackDiffCallback : DiffUtil.ItemCallback<LearningTrackItem>() {
    /**
     * Only the type is compared, so any two course rows count as the same item, and their
     * differences arrive as change payloads instead of removals and inserts.
     */
    override fun areItemsTheSame(oldItem: LearningTrackItem, newItem: LearningTrackItem): Boolean =
        oldItem.itemType == newItem.itemType

    override fun areContentsTheSame(
        oldItem: LearningTrackItem,
        newItem: LearningTrackItem,
    ): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: LearningTrackItem, newItem: LearningTrackItem): Any? {
        val diff = mutableListOf<LearningTrackItemDiff>()
        if (oldItem is CourseItem && newItem is CourseItem) {
            if (oldItem.iconType != newItem.iconType) diff.add(LearningTrackItemDiff.ICON)
            if (oldItem.title != newItem.title) diff.add(LearningTrackItemDiff.CONTENT_TITLE)
            if (oldItem.status != newItem.status) diff.add(LearningTrackItemDiff.CONTENT_STATUS)
            if (oldItem.restrictionStatus != newItem.restrictionStatus)
                diff.add(LearningTrackItemDiff.DUE_DATE_STATUS)
        } else if (oldItem is StageItem && newItem is StageItem) {
            if (oldItem.title != newItem.title) diff.add(LearningTrackItemDiff.STAGE_TITLE)
        }
        // Example: a course with a new title and a new status gives [CONTENT_TITLE,
        // CONTENT_STATUS]. Items of differing kinds add nothing and fall back to the base payload.
        return if (diff.isEmpty()) {
            super.getChangePayload(oldItem, newItem)
        } else diff
    }
}
