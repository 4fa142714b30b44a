/*
 * Builds the root public profile screen for a department or an employee, passing the raw id value
 * and using isEmployee to tell the root fragment which kind it is; both paths mark the fragment as
 * root.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.profile

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.ui.IPublicProfileFragmentProvider
import javax.inject.Inject

internal class PublicProfileFragmentProvider @Inject constructor() : IPublicProfileFragmentProvider {
    override fun provideDepartment(departmentId: DepartmentId): Fragment =
        PublicProfileRootFragment.newInstance(departmentId.value, isEmployee = false, isRoot = true)

    override fun provideEmployee(employeeId: EmployeeId): Fragment =
        PublicProfileRootFragment.newInstance(employeeId.value, isEmployee = true, isRoot = true)
}
