package com.torleno.islearn.core_employee.data

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.core_employee.domain.EmployeeStatus

/**
 * An employee's status as the portal sends it.
 */
enum class EmployeeStatusJson {
    @SerializedName("active") ACTIVE,
    @SerializedName("inactive") INACTIVE,
    @SerializedName("unconfirmed") UNCONFIRMED,
    @SerializedName("terminated") TERMINATED,
    @SerializedName("deleted") DELETED,
}

/** A status the portal left out counts as active. */
fun EmployeeStatusJson?.toDomain(): EmployeeStatus = when (this) {
    null, EmployeeStatusJson.ACTIVE -> EmployeeStatus.ACTIVE
    EmployeeStatusJson.INACTIVE -> EmployeeStatus.INACTIVE
    EmployeeStatusJson.UNCONFIRMED -> EmployeeStatus.UNCONFIRMED
    EmployeeStatusJson.TERMINATED -> EmployeeStatus.TERMINATED
    EmployeeStatusJson.DELETED -> EmployeeStatus.DELETED
}
