/*
 * Applies reviewer results and search text to the editor state's reviewer list. It works the same
 * way as the employee reducer, and its methods are member extensions used with this reducer as a
 * receiver.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationResult.Reviewers
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.ItemsMapper
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import javax.inject.Inject

internal class ReviewerSelectionStateReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
) {
    fun SessionCreationState.reduce(result: Reviewers): SessionCreationState {
        val state = when (result) {
            is Reviewers.SetType -> reviewers.copy(type = result.type)
            is Reviewers.Update -> reviewers.copy(type = SessionCreationState.ListType.CONTENT, values = result.reviewers)
            is Reviewers.Select -> reviewers.copy(selectedId = result.id)
        }
        // Reviewers are Employee values, so their rows come from the employee mapping, with
        // avatars and the same name filter.
        return copy(reviewers = state.copy(items = itemsMapper.employees(state.values, state.selectedId, state.query)))
    }

    /**
     * Stores the query as typed and refilters the rows at once; the reviewer list's selection is
     * not changed.
     */
    fun SessionCreationState.search(query: String) =
        copy(reviewers = reviewers.copy(query = query, items = itemsMapper.employees(reviewers.values, reviewers.selectedId, query)))
}
