/*
 * Describes a navigation destination whose fragment factory builds an AddToGroupChatFragment from
 * the given employee ids, and whose transaction configuration is TransactionConfiguration.None for
 * any context.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_messaging_impl.ui.addToChat.AddToGroupChatFragment

data class AddToGroupChatScreen(
    val employeeIds: List<String>,
) : IAppFragmentScreen {
    override val transactionConfiguration: (Context) -> TransactionConfiguration =
        { TransactionConfiguration.None }
    /**
     * As a getter, this returns a new lambda on each read, and each call of that lambda creates a
     * new fragment.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            AddToGroupChatFragment.newInstance(employeeIds = employeeIds)
        }
}
