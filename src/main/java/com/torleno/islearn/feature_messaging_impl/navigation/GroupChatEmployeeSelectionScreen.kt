/*
 * Describes the employee selection destination for a group chat. It hands the optional chat id and
 * the preselected employee ids to the fragment and uses TransactionConfiguration.None.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.ui.employeeSelection.GroupChatEmployeeSelectionFragment

data class GroupChatEmployeeSelectionScreen(
    val chatId: ChatId?,
    val preselectedEmployeeIds: List<String> = emptyList()
) : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = {
            GroupChatEmployeeSelectionFragment.newInstance(
                chatId = chatId,
                preselectedEmployeeIds = preselectedEmployeeIds
            )
        }

    override val transactionConfiguration: (Context) -> TransactionConfiguration
        get() = { context -> TransactionConfiguration.None }
}
