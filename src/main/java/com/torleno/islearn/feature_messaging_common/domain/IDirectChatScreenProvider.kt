package com.torleno.islearn.feature_messaging_common.domain

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_navigation.IAppFragmentScreen

/**
 * The screen of a direct chat with [employee]: the chat of the current messaging version, or the
 * older conversation.
 */
interface IDirectChatScreenProvider {
    fun getScreen(chatId: String?, employee: Employee, clearContainer: Boolean = false): IAppFragmentScreen
}
