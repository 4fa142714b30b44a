/*
 * Models the rows of the attempt list. Each row passes one of two view-type constants to
 * BaseAdapterItem: Content for a filled attempt, and the single Placeholder object for a
 * placeholder row.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptId

sealed class AttemptItem(type: Int) : BaseAdapterItem(type) {
    // Constants
    companion object {
        const val TYPE_CONTENT = 1
        const val TYPE_PLACEHOLDER = 2
    }

    data class Content(
        val id: AttemptId,
        val attemptNumber: String,
        val status: AttemptStatus,
        val userAnswer: AttemptAnswerUiData,
        val evaluatorAnswer: AttemptAnswerUiData?,
        val buttonState: ButtonState,
        val isExpanded: Boolean
    ) : AttemptItem(TYPE_CONTENT) {
        /**
         * Gone hides the row's button. Visible shows it, and isEdit is false while the attempt has
         * no grade yet.
         */
        sealed interface ButtonState {
            object Gone : ButtonState
            data class Visible(val isEdit: Boolean) : ButtonState
        }
    }

    object Placeholder : AttemptItem(TYPE_PLACEHOLDER)
}
