/*
 * Joins FilterState, FiltersExecutor and FiltersReducer into the shared MVI Store. Its constructor
 * takes the state first but passes the executor, reducer and state to Store in that order.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState
import javax.inject.Inject

class FiltersStore @Inject constructor(
    initialState: FilterState,
    executor: FiltersExecutor,
    reducer: FiltersReducer,
) : Store<FilterState, FiltersAction, FiltersEvent, FiltersResult>(executor, reducer, initialState)
