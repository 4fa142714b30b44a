/*
 * Holds one employee together with an award as a single domain value.
 */
package com.torleno.islearn.feature_awards_impl.domain

import com.torleno.islearn.core_employee.domain.Employee

data class AwardedEmployeeInfo(
    val employee: Employee,
    val award: Award,
)
