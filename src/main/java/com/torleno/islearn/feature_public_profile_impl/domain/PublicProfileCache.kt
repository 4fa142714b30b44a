/*
 * Feature-scoped cache of employees and departments keyed by id, held in concurrent maps so
 * coroutines on different threads can read and write them. A department's child ids are stored
 * next to the department and are written only together with it.
 */
package com.torleno.islearn.feature_public_profile_impl.domain

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee

import ispring.islearn.core_dagger2.FeatureScope

import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

@FeatureScope
class PublicProfileCache @Inject constructor() {

    /**
     * ConcurrentHashMap rejects null keys and values, so saving a null throws.
     */
    private val mEmployees = ConcurrentHashMap<EmployeeId, Employee>()
    private val mDepartments = ConcurrentHashMap<DepartmentId, Department>()
    private val mChildDepartmentIds = ConcurrentHashMap<DepartmentId, Set<DepartmentId>>()

    fun getDepartment(id: DepartmentId): Department? = mDepartments[id]
    fun getEmployee(id: EmployeeId): Employee? = mEmployees[id]

    /**
     * Null means the department was never saved, while an empty set means it was saved with no
     * children.
     */
    fun getChildDepartmentIds(id: DepartmentId): Set<DepartmentId>? = mChildDepartmentIds[id]

    /**
     * Saving under an existing id replaces the earlier employee.
     */
    fun saveEmployee(id: EmployeeId, employee: Employee) {
        mEmployees[id] = employee
    }

    /**
     * Both maps are written on each save, so a child-id set exists only for departments saved
     * through this method.
     */
    fun saveDepartment(id: DepartmentId, department: Department, childDepartmentIds: Set<DepartmentId>) {
        mDepartments[id] = department
        mChildDepartmentIds[id] = childDepartmentIds
    }
}
