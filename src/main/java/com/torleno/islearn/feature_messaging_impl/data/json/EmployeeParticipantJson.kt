package com.torleno.islearn.feature_messaging_impl.data.json

import com.torleno.islearn.core_employee.data.EmployeeStatusJson

/**
 * An employee as messaging sends it: a chat's participant or member, or one who can join a chat.
 * [directChatId] is the current user's direct chat with the employee, where there is one.
 */
class EmployeeParticipantJson(
    val id: String = "",
    val firstName: String? = null,
    val lastName: String? = null,
    val login: String = "",
    val avatarUrl: String? = null,
    val jobTitle: String? = null,
    val departmentName: String? = null,
    val status: EmployeeStatusJson? = null,
    val directChatId: String? = null,
    val deletedFromChat: Boolean = false,
)
