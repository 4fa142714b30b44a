/*
 * Gives a Fragment that shows one department or one employee, each picked by its own typed id.
 */
package com.torleno.islearn.feature_public_profile_api.ui

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId

interface IPublicProfileFragmentProvider {
    fun provideDepartment(departmentId: DepartmentId): Fragment

    fun provideEmployee(employeeId: EmployeeId): Fragment
}
