package com.torleno.islearn.feature_org_chart_impl.ui.filters.root.adapter

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import org.threeten.bp.Month

/**
 * What a row of the root filter screen asks for: its filter's screen, its chips shown in full or not,
 * and a chosen value dropped.
 */
interface IDepartmentFilterCallback {
    fun open()
    fun changeCollapsedState()
    fun unselect(id: DepartmentId)
}

interface ISupervisorFilterCallback {
    fun open()
    fun changeCollapsedState()
    fun unselect(id: EmployeeId)
}

interface IUserFieldFilterCallback {
    fun open(userFieldId: String)
    fun changeCollapsedState(userFieldId: String)
    fun unselect(userFieldId: String, name: String)
}

interface IBirthdayFilterCallback {
    fun open()
    fun changeCollapsedState()
    fun unselect(month: Month)
}

interface ILeaveStatusFilterCallback {
    fun open()
    fun changeCollapsedState()
    fun unselect(type: UserLeaveStatusType)
}
