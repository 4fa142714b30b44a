/*
 * A typed wrapper for a department's id string, kept apart from other ids.
 */
package com.torleno.islearn.feature_public_profile_api.domain.department

@JvmInline
value class DepartmentId(val value: String)
