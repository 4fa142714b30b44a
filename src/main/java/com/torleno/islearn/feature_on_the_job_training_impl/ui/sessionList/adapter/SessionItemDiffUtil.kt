/*
 * Gives a list differ the row identity and the changed fields of session list items. Identity
 * pairs only items of the same kind, so a session and a subtitle never match.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListItem

/**
 * A session is the same row while its id is; a subtitle while its group is.
 */
object SessionItemDiffUtil : BaseDiffUnit<SessionListItem, SessionItemDiff>() {

    override fun areItemsTheSame(oldItem: SessionListItem, newItem: SessionListItem): Boolean = when {
        oldItem is SessionListItem.Session && newItem is SessionListItem.Session -> oldItem.id == newItem.id
        oldItem is SessionListItem.Subtitle && newItem is SessionListItem.Subtitle -> oldItem.titleType == newItem.titleType
        else -> false
    }

    override fun getDiff(oldItem: SessionListItem, newItem: SessionListItem): List<SessionItemDiff> {
        // Only session pairs report changes, so subtitle pairs always give an empty list.
        if (oldItem !is SessionListItem.Session || newItem !is SessionListItem.Session) return emptyList()
        // A return inside this block leaves getDiff itself, because buildList is inline, and the
        // flags gathered so far are dropped.
        return buildList {
            // Day and month share one DATE flag; for example, a move from the 3rd to the 4th of
            // the same month raises DATE once.
            if (oldItem.day != newItem.day || oldItem.month != newItem.month) add(SessionItemDiff.Session.DATE)
            if (oldItem.time != newItem.time) add(SessionItemDiff.Session.TIME)
            if (oldItem.status != newItem.status) add(SessionItemDiff.Session.STATUS)
            if (oldItem.checklistName != newItem.checklistName) add(SessionItemDiff.Session.CHECKLIST_NAME)
            if (oldItem.employee != newItem.employee) add(SessionItemDiff.Session.EMPLOYEE)
            // The row's click holds the item, so any other change rebinds it in full.
            if (isEmpty() && oldItem != newItem) return emptyList()
        }
    }
}
