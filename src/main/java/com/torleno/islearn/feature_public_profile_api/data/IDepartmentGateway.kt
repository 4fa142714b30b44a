/*
 * Loads departments for the profile screens, either one department by its id or a list of
 * summaries matching a text query, with each answer wrapped in Result so a failure arrives as an
 * ErrorType.
 */
package com.torleno.islearn.feature_public_profile_api.data

import com.torleno.islearn.feature_public_profile_api.domain.department.Department
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentSummary
import com.torleno.islearn.feature_public_profile_api.domain.result.Result

interface IDepartmentGateway {
    suspend fun getDepartment(departmentId: DepartmentId): Result<Department>

    suspend fun getDepartmentList(query: String): Result<List<DepartmentSummary>>
}
