/*
 * Lists the kinds of change for assignment list rows, with one enum per row kind, so that a view
 * holder can redraw a single part of a row.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.assignmentList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

sealed interface AssignmentListDiff: BaseDiff {
    enum class Title: AssignmentListDiff {
        TYPE,
        COLLAPSED_STATE,
    }

    enum class Attempt: AssignmentListDiff {
        NAME,
        PARENT_COURSE,
        ATTEMPT,
        USER,
    }
}
