/*
 * Builds an employee list adapter whose click callback gets the employee's id and a department id,
 * which may be null.
 */
package com.torleno.islearn.feature_public_profile_api.ui

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId

interface IEmployeeListAdapterFactory {
    fun create(onEmployeeClick: (EmployeeId, DepartmentId?) -> Unit): BaseEmployeeListAdapter
}
