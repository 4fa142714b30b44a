/*
 * Gson model of one department's details: name, color and employee_count are required, while
 * description, both supervisors and current_department_employee_count are nullable, so readers
 * must handle their absence.
 */
package com.torleno.islearn.feature_org_chart_impl.data.json

import com.google.gson.annotations.SerializedName

data class DepartmentResponseJson(
    @SerializedName("name") val name: String,
    @SerializedName("color") val color: String,
    @SerializedName("description") val description: String?,
    @SerializedName("supervisor") val supervisor: SupervisorJson?,
    @SerializedName("co_supervisor") val coSupervisor: SupervisorJson?,
    @SerializedName("employee_count") val employeeCount: Int,
    @SerializedName("current_department_employee_count") val currentDepartmentEmployeeCount: Int?,
)
