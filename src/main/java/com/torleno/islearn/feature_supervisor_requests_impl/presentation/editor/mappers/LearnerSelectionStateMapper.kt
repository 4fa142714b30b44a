/*
 * Builds new RequestsEditorState values for the learner-selection part of the editor, copying the
 * state and never changing it in place. Loading items sets the list type, and it applies any
 * pending preselected learner ids once. After that the ids are cleared, so later reloads keep no
 * preselection. The other functions switch the section to loading or to an error type, flip a
 * department's expanded flag, or update a single learner's selection. They are extension
 * functions, so callers must bring this mapper into scope, for example with `with(mapper)`.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.mappers

import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.DepartmentId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.Learner
import com.torleno.islearn.feature_supervisor_requests_impl.domain.learners.LearnerId
import com.torleno.islearn.feature_supervisor_requests_impl.domain.result.ErrorType
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.LearnerSelectionState
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.RequestsEditorState

import javax.inject.Inject

class LearnerSelectionStateMapper @Inject constructor() {

    /**
     * An empty list gives the EMPTY type and any other list gives DEFAULT. Preselection runs only
     * after the new items are in place, so it can match their ids.
     */
    fun RequestsEditorState.updateItemsState(
        items: List<LearnerSelectionState.Item>
    ): RequestsEditorState {
        // This is read before the copy below sets the field to null. That way the ids are used
        // exactly once, and a later call with fresh items does not select them again.
        val preselectedLearnerIds = learnerSelectionState.preselectedLearnerIds
        return copy(
            learnerSelectionState = learnerSelectionState.copy(
                type = when {
                    items.isEmpty() -> LearnerSelectionState.Type.EMPTY
                    else -> LearnerSelectionState.Type.DEFAULT
                },
                items = items,
                preselectedLearnerIds = null
            )
        ).let { state ->
            when (preselectedLearnerIds != null) {
                // Preselection replaces selectedLearners outright. For example, ids {a, b} with
                // only learner a in the items leave just a selected, and b is dropped without
                // notice.
                true -> state.preselectLearners(preselectedLearnerIds)
                else -> state
            }
        }
    }

    /**
     * Only the list type changes, and the items stay as they were. NoConnection maps to
     * NO_INTERNET and every other ErrorType maps to SERVER_ERROR.
     */
    fun RequestsEditorState.setErrorState(
        error: ErrorType
    ): RequestsEditorState {
        return copy(
            learnerSelectionState = learnerSelectionState.copy(
                type = when (error) {
                    ErrorType.NoConnection -> LearnerSelectionState.Type.NO_INTERNET
                    else -> LearnerSelectionState.Type.SERVER_ERROR
                },
            )
        )
    }

    /**
     * This flips isExpanded on each department item whose id matches. If no item matches, the
     * items come back with the same content.
     */
    fun RequestsEditorState.changeExpandedState(departmentId: DepartmentId): RequestsEditorState {
        return copy(
            learnerSelectionState = learnerSelectionState.copy(
                items = (learnerSelectionState.items).map { itemState ->
                    when (itemState) {
                        is LearnerSelectionState.Item.DepartmentItemState -> {
                            when (itemState.department.id == departmentId) {
                                true -> itemState.copy(isExpanded = itemState.isExpanded.not())
                                else -> itemState
                            }
                        }
                        else -> itemState
                    }
                }
            )
        )
    }

    /**
     * The selected-learners list and the learner row are both updated in one copy. This keeps them
     * from drifting apart between two separate state emissions.
     */
    fun RequestsEditorState.changeSelectionState(
        learner: Learner,
        isSelected: Boolean
    ): RequestsEditorState {
        return copy(
            learnerSelectionState = learnerSelectionState.copy(
                selectedLearners = learnerSelectionState.selectedLearners.changeSelectionState(
                    learner,
                    isSelected
                ),
                items = (learnerSelectionState.items).map { itemState ->
                    when (itemState) {
                        is LearnerSelectionState.Item.LearnerItemState -> {
                            when (itemState.learner.id == learner.id) {
                                true -> itemState.copy(isSelected = isSelected.not())
                                else -> itemState
                            }
                        }
                        else -> itemState
                    }
                }
            )
        )
    }

    /**
     * Only the type changes, so the existing items and selections are kept while loading.
     */
    fun RequestsEditorState.setFetchState(): RequestsEditorState {
        return copy(
            learnerSelectionState = learnerSelectionState.copy(
                type = LearnerSelectionState.Type.FETCH,
            )
        )
    }

    /**
     * Each learner item whose id is in learnerIds is marked selected and collected in item order.
     * Ids with no matching item are ignored.
     */
    private fun RequestsEditorState.preselectLearners(
        learnerIds: Set<LearnerId>
    ): RequestsEditorState {
        val selectedLearners = mutableListOf<Learner>()
        val updatedState = copy(
            learnerSelectionState = learnerSelectionState.copy(
                items = learnerSelectionState.items.map { state ->
                    when (state) {
                        is LearnerSelectionState.Item.LearnerItemState -> {
                            if (state.learner.id in learnerIds) {
                                selectedLearners.add(state.learner)
                                state.copy(isSelected = true)
                            } else state
                        }
                        else -> state
                    }
                }
            )
        )
        // This second copy takes the list filled while mapping above, so it must run after that
        // map is done.
        return updatedState.copy(
            learnerSelectionState = updatedState.learnerSelectionState.copy(
                selectedLearners = selectedLearners,
            ),
        )
    }
}
