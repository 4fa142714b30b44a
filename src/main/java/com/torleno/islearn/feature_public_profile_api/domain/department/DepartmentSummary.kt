/*
 * Short reference to a department; parentId is null when no parent is set.
 */
package com.torleno.islearn.feature_public_profile_api.domain.department

data class DepartmentSummary (
    val id: DepartmentId,
    val name: String,
    val hexColor: String,
    val parentId: DepartmentId?
)
