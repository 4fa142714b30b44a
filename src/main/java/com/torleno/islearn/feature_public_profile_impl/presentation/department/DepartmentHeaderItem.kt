/*
 * Pairs a department with the employee tab shown in its header, where null means no tab is
 * selected.
 */
package com.torleno.islearn.feature_public_profile_impl.presentation.department

import com.torleno.islearn.feature_public_profile_api.domain.department.Department

data class DepartmentHeaderItem(val department: Department,
                                val selectedTab: DepartmentState.Tab?
)
