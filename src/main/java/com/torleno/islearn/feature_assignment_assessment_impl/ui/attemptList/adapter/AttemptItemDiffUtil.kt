/*
 * Decides how the attempt adapter updates rows. Content items match by id and placeholders only by
 * identity. getDiff lists each changed part of a Content item, so the holder redraws just those
 * parts. When either side is not Content it returns an empty list.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.ui.attemptList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items.AttemptItem

/**
 * An attempt is itself by its id; a changed one is redrawn in the parts that changed.
 */
class AttemptItemDiffUtil : BaseDiffUnit<AttemptItem, AttemptItemDiff>() {
    override fun areItemsTheSame(oldItem: AttemptItem, newItem: AttemptItem): Boolean =
        if (oldItem is AttemptItem.Content && newItem is AttemptItem.Content) oldItem.id == newItem.id else oldItem === newItem

    override fun getDiff(oldItem: AttemptItem, newItem: AttemptItem): List<AttemptItemDiff> {
        if (oldItem !is AttemptItem.Content || newItem !is AttemptItem.Content) return emptyList()
        return listOfNotNull(
            AttemptItemDiff.NUMBER.takeIf { oldItem.attemptNumber != newItem.attemptNumber },
            AttemptItemDiff.STATUS.takeIf { oldItem.status != newItem.status },
            AttemptItemDiff.USER_ANSWER.takeIf { oldItem.userAnswer != newItem.userAnswer },
            when {
                // Order matters. A null-to-present answer is caught first as ADDED. Any other
                // inequality, including an answer that is removed, falls to CHANGED. Example: null
                // then A gives ADDED, and A then B gives CHANGED.
                oldItem.evaluatorAnswer == null && newItem.evaluatorAnswer != null -> AttemptItemDiff.EVALUATOR_ANSWER_ADDED
                oldItem.evaluatorAnswer != newItem.evaluatorAnswer -> AttemptItemDiff.EVALUATOR_ANSWER_CHANGED
                else -> null
            },
            AttemptItemDiff.BUTTON.takeIf { oldItem.buttonState != newItem.buttonState },
            AttemptItemDiff.IS_EXPANDED.takeIf { oldItem.isExpanded != newItem.isExpanded },
        )
    }
}
