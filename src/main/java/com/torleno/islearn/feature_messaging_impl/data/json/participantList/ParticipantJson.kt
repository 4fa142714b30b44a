package com.torleno.islearn.feature_messaging_impl.data.json.participantList

import com.torleno.islearn.core_employee.data.EmployeeStatusJson

/**
 * An employee the user can start an older (v1) conversation with.
 */
class ParticipantJson(
    val uid: String = "",
    val name: String = "",
    val avatarUrl: String? = null,
    val status: EmployeeStatusJson? = null,
)
