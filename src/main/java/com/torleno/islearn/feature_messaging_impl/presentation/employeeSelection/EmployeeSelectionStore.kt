/*
 * Binds the employee-selection executor, reducer and initial state into one Store typed on this
 * screen's state, action, event and result.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection

import com.torleno.islearn.coreui.viewmodel.mvi.Store
import javax.inject.Inject

class EmployeeSelectionStore @Inject constructor(
    initialState: EmployeeSelectionState,
    executor: EmployeeSelectionExecutor,
    reducer: EmployeeSelectionReducer,
) : Store<EmployeeSelectionState, EmployeeSelectionAction, EmployeeSelectionEvent, EmployeeSelectionResult>(executor, reducer, initialState)
