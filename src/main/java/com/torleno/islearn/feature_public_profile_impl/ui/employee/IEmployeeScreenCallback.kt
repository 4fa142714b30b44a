/*
 * Screen events for the employee profile: field taps, copy and complain actions, messaging,
 * avatar, supervisor, department and award clicks. Every method defaults to doing nothing, so an
 * implementation overrides only the events it handles.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField

interface IEmployeeScreenCallback {

    fun onClick(field: PublicUserField) = Unit

    fun onMessagingClick() = Unit

    fun onSupervisorClick(employeeId: EmployeeId, departmentId: DepartmentId?) = Unit

    fun onDepartmentClick(field: DepartmentId) = Unit

    fun onAvatarClick() = Unit

    fun onCopy(field: PublicUserField) = Unit

    fun onComplain(field: PublicUserField) = Unit

    fun onAwardClick(awardId: String) = Unit

}
