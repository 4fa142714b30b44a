/*
 * A row of the employee list: id, name, avatar url and whether it is chosen.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.items

import com.torleno.islearn.core_employee.domain.EmployeeId

internal data class EmployeeItem(
    val id: EmployeeId,
    val name: String,
    val avatarUrl: String,
    val isSelected: Boolean,
)
