package com.torleno.islearn.core_employee.domain

/**
 * A person of the portal as lists and chats show them; the public profile's employees and
 * supervisors add their own fields to it.
 */
interface Employee {
    val id: EmployeeId
    val name: EmployeeName
    val avatarUrl: String?
    val position: EmployeePosition get() = EmployeePosition.default()
    val status: EmployeeStatus get() = EmployeeStatus.ACTIVE
}

fun Employee(
    id: EmployeeId,
    name: EmployeeName,
    avatarUrl: String?,
    position: EmployeePosition = EmployeePosition.default(),
    status: EmployeeStatus = EmployeeStatus.ACTIVE,
): Employee = SimpleEmployee(id, name, avatarUrl, position, status)

private data class SimpleEmployee(
    override val id: EmployeeId,
    override val name: EmployeeName,
    override val avatarUrl: String?,
    override val position: EmployeePosition,
    override val status: EmployeeStatus,
) : Employee
