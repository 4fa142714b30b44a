package com.torleno.islearn.feature_public_profile_api.domain.department

/**
 * How many people a department has with its child departments, and without them when the portal
 * says so.
 */
data class EmployeeCount(
    val includeChildren: Int,
    val excludeChildren: Int?
) {
    val onlyChildren: Int? get() = excludeChildren?.let { includeChildren - it }
}
