/*
 * Connects the list screen's executor and reducer to the shared Store, starting from the injected
 * state.
 */
package com.torleno.islearn.feature_new_employees_impl.presentation

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import com.torleno.islearn.feature_new_employees_impl.presentation.list.NewEmployeesState
import javax.inject.Inject

internal class NewEmployeesStore @Inject constructor(
    initialState: NewEmployeesState,
    executor: NewEmployeesExecutor,
    reducer: NewEmployeesReducer,
) : Store<NewEmployeesState, NewEmployeesAction, NewEmployeesEvent, NewEmployeesResult>(executor, reducer, initialState)
