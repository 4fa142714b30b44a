/*
 * Declares opening of messaging, a direct chat from several kinds of input, and group chat
 * creation or member addition from employee ids.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.feature_messaging_api.CourseConversation

interface IMessengerNavigator {
  fun openMessaging()
  /**
   * The chat id is nullable while the employee id is required, so a chat can be opened before it
   * has an id.
   */
  fun openDirectChat(chatId: String?, employeeId: String, name: String, avatarUrl: String?)
  fun openDirectChat(chatId: String?, employee: Employee)
  fun openDirectChat(employee: Employee)
  fun openDirectChat(conversation: CourseConversation)
  fun openGroupChatMemberAddition(employeeIds: List<String>)
  fun openGroupChatCreation(employeeIds: List<String>)
}
