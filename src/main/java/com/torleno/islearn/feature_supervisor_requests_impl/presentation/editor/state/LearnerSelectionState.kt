/*
 * Immutable state for the learner step, with the same flat header-and-rows layout as the course
 * step. ItemStateMapper.mapSubordinate produces these rows with every department expanded. default
 * starts in FETCH with no rows, no chosen learners and preselectedLearnerIds set to null.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state

import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Subordinate

/**
 * The learner step: the departments, each followed by its learners, and the learners chosen.
 * [preselectedLearnerIds] are chosen once the learners have loaded.
 */
data class LearnerSelectionState(
    val type: Type,
    val items: List<Item>,
    val selectedLearners: List<Learner>,
    val preselectedLearnerIds: Set<LearnerId>?,
) {
    enum class Type {
        FETCH,
        DEFAULT,
        EMPTY,
        NO_INTERNET,
        SERVER_ERROR
    }

    sealed interface Item {
        data class DepartmentItemState(
            val department: Subordinate.Department,
            val isExpanded: Boolean,
        ) : Item

        data class LearnerItemState(
            val learner: Learner,
            val isSelected: Boolean,
        ) : Item
    }

    /**
     * This is the state before any load. FETCH means the learner rows have not arrived yet.
     */
    companion object {
        fun default() = LearnerSelectionState(
            type = Type.FETCH,
            items = emptyList(),
            selectedLearners = emptyList(),
            preselectedLearnerIds = null,
        )
    }
}
