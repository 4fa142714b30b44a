/*
 * Applies checklist results and search text to the editor state's checklist list. After each
 * change it rebuilds the shown rows from the values, the selected id and the query, so the rows
 * match the data. Its methods are member extensions, so callers need this reducer in scope as a
 * receiver.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationResult.Checklists
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.ItemsMapper
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import javax.inject.Inject

internal class ChecklistStateReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
) {
    fun SessionCreationState.reduce(result: Checklists): SessionCreationState {
        val state = when (result) {
            is Checklists.SetType -> checklists.copy(type = result.type)
            is Checklists.Update -> checklists.copy(type = SessionCreationState.ListType.CONTENT, values = result.checklists)
            is Checklists.Select -> checklists.copy(selectedId = result.id)
        }
        // Rows are rebuilt for every kind of result, so a new selection marks its row at once.
        return copy(checklists = state.copy(items = itemsMapper.checklists(state.values, state.selectedId, state.query)))
    }

    /**
     * The query is stored as typed; it is trimmed only when matching.
     */
    fun SessionCreationState.search(query: String) =
        copy(checklists = checklists.copy(query = query, items = itemsMapper.checklists(checklists.values, checklists.selectedId, query)))
}
