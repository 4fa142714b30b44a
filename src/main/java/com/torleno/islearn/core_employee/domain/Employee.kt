package com.torleno.islearn.core_employee.domain

data class Employee(
    val id: EmployeeId,
    val name: EmployeeName,
    val avatarUrl: String?,
    val position: EmployeePosition = EmployeePosition.default(),
    val status: EmployeeStatus = EmployeeStatus.ACTIVE,
)
