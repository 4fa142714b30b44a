/*
 * The five states of an employee that the portal's status maps to.
 */
package com.torleno.islearn.core_employee.domain

enum class EmployeeStatus {
    ACTIVE,
    INACTIVE,
    UNCONFIRMED,
    TERMINATED,
    DELETED
}
