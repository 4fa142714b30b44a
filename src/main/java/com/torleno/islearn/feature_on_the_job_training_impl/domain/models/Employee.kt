/*
 * An employee as this feature shows one; the avatar URL and department name may be null.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.models

import com.torleno.islearn.core_employee.domain.EmployeeId

data class Employee(
    val id: EmployeeId,
    val name: String,
    val avatarUrl: String?,
    val departmentName: String?,
)
