/*
 * Opens the messaging list, direct chats and group chat screens through the root navigator. Every
 * direct chat overload ends up asking DirectChatScreenProvider for the screen, either from a chat
 * id with an Employee or from a course conversation. The provider is called inside the lambda
 * passed to open, so the screen is built only when the navigator invokes it.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_impl.navigation.AddToGroupChatScreen
import com.torleno.islearn.feature_messaging_impl.navigation.GroupChatEmployeeSelectionScreen
import com.torleno.islearn.feature_messaging_impl.navigation.MessagingScreen
import com.torleno.islearn.navigation.DirectChatScreenProvider

import javax.inject.Inject

class MessengerNavigator @Inject constructor(
    private val navigator: RootNavigatorProvider,
    private val directChatScreenProvider: DirectChatScreenProvider
) : IMessengerNavigator {

  override fun openMessaging() {
    navigator.open { MessagingScreen(true) }
  }

  override fun openDirectChat(chatId: String?, employeeId: String, name: String, avatarUrl: String?) {
    // The raw id, name and avatar are wrapped into an Employee, with the name built through
    // EmployeeName.from, and the chat id is passed on unchanged, possibly null.
    openDirectChat(chatId, Employee(id = EmployeeId(employeeId), name = EmployeeName.from(name), avatarUrl = avatarUrl))
  }

  override fun openDirectChat(chatId: String?, employee: Employee) {
    navigator.open {
      directChatScreenProvider.getScreen(chatId, employee)
    }
  }

  override fun openDirectChat(employee: Employee) {
    // A null chat id leaves it to the provider to choose the screen for an employee with no known
    // chat.
    openDirectChat(null, employee)
  }

  override fun openDirectChat(conversation: CourseConversation) {
    navigator.open {
      directChatScreenProvider.getScreen(conversation)
    }
  }

  override fun openGroupChatMemberAddition(employeeIds: List<String>) {
    navigator.open { AddToGroupChatScreen(employeeIds) }
  }

  override fun openGroupChatCreation(employeeIds: List<String>) {
    // Only the employee ids are supplied: a new chat has no id yet.
    navigator.open { GroupChatEmployeeSelectionScreen(null, employeeIds) }
  }
}
