/*
 * Selects whether the screen's header presents the award or the employee.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee

enum class HeaderType {
    AWARD,
    EMPLOYEE
}
