package com.torleno.islearn.feature_supervisor_dashboard_api.domain.useCase

import com.torleno.islearn.feature_supervisor_dashboard_api.BaseEmployee
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department

/**
 * The departments shown as folders and the employees shown as rows at one level of the tree.
 */
data class VisibleItems<T : BaseEmployee>(
    val departments: List<Department<T>>,
    val employees: List<T>,
)
