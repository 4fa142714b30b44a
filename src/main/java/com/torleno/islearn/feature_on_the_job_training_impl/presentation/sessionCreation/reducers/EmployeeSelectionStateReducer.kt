/*
 * Applies employee results and search text to the editor state's employee list. After each change
 * it rebuilds the shown rows from the values, the selected id and the query. Its methods are
 * member extensions, so callers need this reducer in scope as a receiver.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationResult.Employees
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.ItemsMapper
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import javax.inject.Inject

internal class EmployeeSelectionStateReducer @Inject constructor(
    private val itemsMapper: ItemsMapper,
) {
    fun SessionCreationState.reduce(result: Employees): SessionCreationState {
        val state = when (result) {
            is Employees.SetType -> employees.copy(type = result.type)
            is Employees.Update -> employees.copy(type = SessionCreationState.ListType.CONTENT, values = result.employees)
            is Employees.Select -> employees.copy(selectedId = result.id)
        }
        // Rows are rebuilt for every kind of result, so a new selection marks its row at once.
        return copy(employees = state.copy(items = itemsMapper.employees(state.values, state.selectedId, state.query)))
    }

    /**
     * The query is kept as typed; trimming happens only in the mapper.
     */
    fun SessionCreationState.search(query: String) =
        copy(employees = employees.copy(query = query, items = itemsMapper.employees(employees.values, employees.selectedId, query)))
}
