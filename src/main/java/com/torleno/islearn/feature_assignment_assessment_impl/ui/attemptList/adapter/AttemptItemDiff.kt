/*
 * Names the parts of an attempt row that can change between updates, so that a holder can redraw
 * each part on its own.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

enum class AttemptItemDiff: BaseDiff {
    NUMBER,
    STATUS,
    USER_ANSWER,
    EVALUATOR_ANSWER_CHANGED,
    EVALUATOR_ANSWER_ADDED,
    BUTTON,
    IS_EXPANDED,
}
