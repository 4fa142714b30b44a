package com.torleno.islearn.feature_supervisor_dashboard_api

/**
 * @param total the employees of a department and its sub-departments
 * @param filtered those that the filters keep
 * @param withResult those that have a result to count
 */
data class EmployeeCount(
    val total: Int,
    val filtered: Int,
    val withResult: Int,
) {
    operator fun plus(other: EmployeeCount) =
        EmployeeCount(total + other.total, filtered + other.filtered, withResult + other.withResult)
}
