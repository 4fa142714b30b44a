/*
 * A type of its own for an employee's id string, kept inline as that string.
 */
package com.torleno.islearn.core_employee.domain

@JvmInline
value class EmployeeId(val value: String)
