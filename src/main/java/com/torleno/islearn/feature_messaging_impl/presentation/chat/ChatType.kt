package com.torleno.islearn.feature_messaging_impl.presentation.chat

import com.torleno.islearn.core_employee.domain.Employee

/**
 * A direct chat, with the employee it is with, or a group chat.
 */
sealed interface ChatType {
    data class Direct(val employee: Employee) : ChatType

    object Group : ChatType
}
