/*
 * Turns each EmployeeSelectionResult into a new state by copying the current one with only that
 * result's fields replaced. The reducer keeps no state of its own.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.employeeSelection

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import javax.inject.Inject

class EmployeeSelectionReducer @Inject constructor() : IReducer<EmployeeSelectionResult, EmployeeSelectionState> {
    /**
     * SetPagerData and SetSelected both overwrite employees, so the rows come from whichever of
     * them arrives last.
     */
    override fun EmployeeSelectionState.reduce(result: EmployeeSelectionResult): EmployeeSelectionState = when (result) {
        is EmployeeSelectionResult.SetChatId -> copy(chatId = result.chatId)
        is EmployeeSelectionResult.SetQuery -> copy(searchQuery = result.query)
        is EmployeeSelectionResult.SetPagerData -> copy(pagerData = result.pagerData, employees = result.employees)
        is EmployeeSelectionResult.SetSelected -> copy(selected = result.selected, employees = result.employees)
        is EmployeeSelectionResult.SetLoading -> copy(isLoading = result.isLoading)
    }
}
