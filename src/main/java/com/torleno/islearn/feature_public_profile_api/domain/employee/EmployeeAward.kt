/*
 * Award shown on an employee's profile; its image URL may be null.
 */
package com.torleno.islearn.feature_public_profile_api.domain.employee

data class EmployeeAward(
    val id: String,
    val name: String,
    val imageUrl: String?
)
