/*
 * Tells the session info list differ which old and new rows match and what changed in them.
 * Employee rows and checklist section rows match by their own keys and report changed fields; any
 * other pair matches by type and reports no field changes.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionInfo.InfoItem

/**
 * An employee row is the same while it shows the same person in the same role; a section while
 * its id is.
 */
internal class InfoItemDiffUtil : BaseDiffUnit<InfoItem, InfoItemDiff>() {
    override fun areItemsTheSame(oldItem: InfoItem, newItem: InfoItem) = when {
        // For example, a row that keeps its id while isReviewer goes from true to false counts as
        // one removed row and one new row.
        oldItem is InfoItem.Employee && newItem is InfoItem.Employee -> oldItem.id == newItem.id && oldItem.isReviewer == newItem.isReviewer
        oldItem is InfoItem.ChecklistSection && newItem is InfoItem.ChecklistSection -> oldItem.id == newItem.id
        else -> oldItem.type == newItem.type
    }

    /**
     * Rows of any other kind, or a pair of mixed kinds, always give an empty list.
     */
    override fun getDiff(oldItem: InfoItem, newItem: InfoItem): List<InfoItemDiff> = when {
        oldItem is InfoItem.Employee && newItem is InfoItem.Employee -> buildList {
            if (oldItem.avatarUrl != newItem.avatarUrl) add(InfoItemDiff.Employee.AVATAR_URL)
            if (oldItem.name != newItem.name) add(InfoItemDiff.Employee.NAME)
            if (oldItem.departmentName != newItem.departmentName) add(InfoItemDiff.Employee.DEPARTMENT_NAME)
            if (oldItem.isReviewer != newItem.isReviewer) add(InfoItemDiff.Employee.IS_REVIEWER)
        }
        oldItem is InfoItem.ChecklistSection && newItem is InfoItem.ChecklistSection -> buildList {
            if (oldItem.title != newItem.title) add(InfoItemDiff.ChecklistItem.TITLE)
            // The criteria are compared as one value, so a change in any criterion raises the
            // single CRITERIA flag.
            if (oldItem.criteria != newItem.criteria) add(InfoItemDiff.ChecklistItem.CRITERIA)
            if (oldItem.isExpanded != newItem.isExpanded) add(InfoItemDiff.ChecklistItem.IS_EXPAND)
        }
        else -> emptyList()
    }
}
