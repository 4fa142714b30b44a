/*
 * Pairs a department id and name with its position in a list.
 */
package com.torleno.islearn.feature_supervisor_dashboard_api.domain.models

data class DepartmentBreadCrumb(
        val departmentId: DepartmentId,
        val name: String,
        val listPosition: Int
)
