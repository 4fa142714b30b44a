/*
 * Computes how two snapshots of a My Team row differ, for use by ListAdapter. Rows are paired by
 * itemType and compared with the items' equals. DiffUtil calls getChangePayload only for pairs
 * that are the same item but not equal in content. That method runs each per-subclass helper in
 * turn, and a helper acts only when both items are its subclass. A helper passes each diff value
 * it finds through a callback into one shared list, and MyTeamAdapter later hands that list to its
 * view holders.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.MyTeamItem

object LearnersDiffUtil : DiffUtil.ItemCallback<MyTeamItem>() {

    /**
     * Rows match on itemType alone, so any two rows of one kind, such as two Learner rows, count
     * as the same item. Whatever differs between them is then left to areContentsTheSame and the
     * payload.
     */
    override fun areItemsTheSame(oldItem: MyTeamItem, newItem: MyTeamItem): Boolean {
        return oldItem.itemType == newItem.itemType
    }

    override fun areContentsTheSame(oldItem: MyTeamItem, newItem: MyTeamItem): Boolean {
        // A false result here is what makes DiffUtil ask getChangePayload for a payload.
        return oldItem == newItem
    }

    /**
     * Only one helper can match, since each needs both items to be the same subclass. The result
     * is a list of diffs in emission order. For example, a Sort item whose count and sort type
     * both changed gives [LEARNER_COUNT, SORT_TYPE], and MyTeamAdapter reads that list from
     * the payloads.
     */
    override fun getChangePayload(oldItem: MyTeamItem, newItem: MyTeamItem): Any? {
        val payloads = mutableListOf<Any>()
        getSortItemChanges(oldItem, newItem) { payloads.add(it) }
        getDepartmentHeaderItemChanges(oldItem, newItem) { payloads.add(it) }
        getLearnerItemChanges(oldItem, newItem) { payloads.add(it) }
        getDiagramItemChanges(oldItem, newItem) { payloads.add(it) }
        getFilterItemChanges(oldItem, newItem) { payloads.add(it) }
        getDepartmentItemChanges(oldItem, newItem) { payloads.add(it) }
        getAttentionItemChanges(oldItem, newItem) { payloads.add(it) }
        // The default ItemCallback result is null, so the adapter gets no payload and binds the
        // row in full. This happens when no field checked by a helper changed, for example a
        // Filters item whose change lies outside items.
        return if (payloads.isEmpty()) super.getChangePayload(oldItem, newItem) else payloads
    }

    private fun getFilterItemChanges(
        oldItem: MyTeamItem,
        newItem: MyTeamItem,
        onHasChange: (MyTeamItemDiff) -> Unit
    ) {
        if (oldItem is MyTeamItem.Filters && newItem is MyTeamItem.Filters) {
            // Any change to items reports just one FiltersDiff, with no detail of which filter
            // changed.
            if (oldItem.items != newItem.items) {
                onHasChange.invoke(FiltersDiff)
            }
        }
    }

    private fun getDiagramItemChanges(
        oldItem: MyTeamItem,
        newItem: MyTeamItem,
        onHasChange: (MyTeamItemDiff) -> Unit
    ) {
        if (oldItem is MyTeamItem.Diagram && newItem is MyTeamItem.Diagram) {
            // The whole item is compared, so a change in any field yields DiagramDiff.
            if (oldItem != newItem) {
                onHasChange.invoke(DiagramDiff)
            }
        }
    }

    private fun getSortItemChanges(
        oldItem: MyTeamItem,
        newItem: MyTeamItem,
        onHasChange: (MyTeamItemDiff) -> Unit
    ) {
        if (oldItem is MyTeamItem.Sort && newItem is MyTeamItem.Sort) {
            // Each field is checked on its own, so one Sort update can add several diffs.
            if (oldItem.learnersCount != newItem.learnersCount) {
                onHasChange.invoke(SortDiff.LEARNER_COUNT)
            }
            if (oldItem.sortType != newItem.sortType) {
                onHasChange.invoke(SortDiff.SORT_TYPE)
            }
            // isSortEnabled reports the same SORT_TYPE value, so when it and sortType both change
            // the list holds SORT_TYPE twice.
            if (oldItem.isSortEnabled != newItem.isSortEnabled) {
                onHasChange.invoke(SortDiff.SORT_TYPE)
            }
        }
    }

    private fun getDepartmentHeaderItemChanges(
        oldItem: MyTeamItem,
        newItem: MyTeamItem,
        onHasChange: (MyTeamItemDiff) -> Unit
    ) {

        if (oldItem is MyTeamItem.DepartmentHeader && newItem is MyTeamItem.DepartmentHeader) {
            val oldDepartment = oldItem
            val newDepartment = newItem
            // A change in either field reports a single DepartmentHeaderDiff.
            if (oldDepartment.name != newDepartment.name
                || oldDepartment.learnersCount != newDepartment.learnersCount
            ) {
                onHasChange.invoke(DepartmentHeaderDiff)
            }
        }
    }

    private fun getLearnerItemChanges(
        oldItem: MyTeamItem,
        newItem: MyTeamItem,
        onHasChange: (MyTeamItemDiff) -> Unit
    ) {

        if (oldItem is MyTeamItem.Learner && newItem is MyTeamItem.Learner) {
            // Most fields are read from the nested learner, while attentionLabels and
            // supervisorState sit on the row item itself. Each difference adds its own value, so a
            // new avatar and name give [AVATAR, NAME].
            if (oldItem.learner.avatarUrl != newItem.learner.avatarUrl) {
                onHasChange.invoke(LearnerDiff.AVATAR)
            }
            if (oldItem.learner.name != newItem.learner.name) {
                onHasChange.invoke(LearnerDiff.NAME)
            }
            if (oldItem.learner.jobTitle != newItem.learner.jobTitle) {
                onHasChange.invoke(LearnerDiff.JOB_TITLE)
            }
            if (oldItem.learner.statistic != newItem.learner.statistic) {
                // A change in statistic is reported as STATUS.
                onHasChange.invoke(LearnerDiff.STATUS)
            }
            if (oldItem.attentionLabels != newItem.attentionLabels) {
                onHasChange.invoke(LearnerDiff.ATTENTIONS)
            }
            if (oldItem.supervisorState != newItem.supervisorState) {
                onHasChange.invoke(LearnerDiff.SUPERVISOR)
            }
            if (oldItem.learner.breadCrumbs != newItem.learner.breadCrumbs) {
                onHasChange.invoke(LearnerDiff.DEPARTMENT_BREAD_CRUMBS)
            }
        }
    }

    private fun getDepartmentItemChanges(
        oldItem: MyTeamItem,
        newItem: MyTeamItem,
        onHasChange: (MyTeamItemDiff) -> Unit
    ) {
        if (oldItem is MyTeamItem.Department && newItem is MyTeamItem.Department) {
            if (oldItem.name != newItem.name) {
                onHasChange.invoke(DepartmentDiff.NAME)
            }

            // A learnerCount change is reported under TYPE as well, so a count-only change yields
            // [TYPE].
            if (oldItem.type != newItem.type
                || oldItem.learnerCount != newItem.learnerCount
            ) {
                onHasChange.invoke(DepartmentDiff.TYPE)
            }

            if (oldItem.attentionLabels != newItem.attentionLabels) {
                onHasChange.invoke(DepartmentDiff.ATTENTIONS)
            }

            if (oldItem.supervisorState != newItem.supervisorState) {
                onHasChange.invoke(DepartmentDiff.SUPERVISOR)
            }
            if (oldItem.statistics != newItem.statistics) {
                onHasChange.invoke(DepartmentDiff.STATUS)
            }
        }
    }

    private fun getAttentionItemChanges(
        oldItem: MyTeamItem,
        newItem: MyTeamItem,
        onHasChange: (MyTeamItemDiff) -> Unit
    ) {
        if (oldItem is MyTeamItem.NeedAttention && newItem is MyTeamItem.NeedAttention) {
            // The four checks are independent, so a new count plus a changed image flag gives
            // [COUNT, IMAGE].
            if (oldItem.attentionFilters != newItem.attentionFilters) {
                onHasChange.invoke(AttentionDiff.LIST)
            }

            if (oldItem.selectedAttentionTypeCount != newItem.selectedAttentionTypeCount) {
                onHasChange.invoke(AttentionDiff.SELECTED_COUNT)
            }

            if (oldItem.count != newItem.count) {
                onHasChange.invoke(AttentionDiff.COUNT)
            }

            if (oldItem.isImageVisible != newItem.isImageVisible) {
                onHasChange.invoke(AttentionDiff.IMAGE)
            }
        }
    }
}
