/*
 * Picks which chat screen opens a direct conversation with an expert or employee. It returns the
 * newer ChatScreen when the user's preferred messaging version is at least V_2, and the legacy
 * ConversationScreen otherwise. Both overloads read that flag afresh on each call.
 */
package com.torleno.islearn.navigation

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_common.domain.IDirectChatScreenProvider
import com.torleno.islearn.feature_messaging_impl.navigation.ChatScreen
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.feature_messaging_legacy.navigation.ConversationScreen
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * One instance is shared within the feature's Dagger scope, and it keeps no state beyond the user
 * provider.
 */
@FeatureScope
class DirectChatScreenProvider @Inject constructor(
  private val userProvider: IUserProvider
) : IDirectChatScreenProvider {

    /**
     * Declared as a getter rather than a stored value, so a change in the user's messaging
     * settings applies to the next screen requested.
     */
    private val isMDirectChatMigrated: Boolean
        get() = userProvider.features.messagingSettings.preferredVersion >= MessagingVersion.V_2

    override fun getScreen(chatId: String?, employee: Employee, clearContainer: Boolean): IAppFragmentScreen =
        if (isMDirectChatMigrated) {
          ChatScreen(
              chatId = chatId,
              chatType = ChatType.Direct(employee),
              clearContainer = clearContainer
          )
        } else {
          // The legacy screen takes no chatId, so the passed id is used only on the migrated path.
          ConversationScreen(
              expertUser = employee,
              isFromListMentor = true,
              clearContainer = clearContainer
          )
        }

  fun getScreen(courseConversation: CourseConversation): IAppFragmentScreen =
      if (isMDirectChatMigrated) {
        // The new chat needs an Employee, built here from the conversation's expert id, name and
        // avatar URL; chatId stays null.
        ChatScreen(
            chatId = null,
            chatType = ChatType.Direct(
                employee = Employee(
                    id = EmployeeId(courseConversation.expertId),
                    name = EmployeeName.from(courseConversation.expertName),
                    avatarUrl = courseConversation.expertAvatarURL
                )
            ),
            courseConversation = courseConversation
        )
      } else {
        ConversationScreen(
            courseConversation = courseConversation,
            isFromCourse = true,
        )
      }
}
