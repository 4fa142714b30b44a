package com.torleno.islearn.feature_public_profile_api.data

import com.torleno.islearn.feature_public_profile_api.domain.employee.Employee

/**
 * A null [pageToken] means this was the last page.
 */
data class GetNextPageResult(
    val employees: List<Employee>,
    val pageToken: String?
)
