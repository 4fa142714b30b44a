/*
 * Describes the group chat creation destination, which passes hasPreselected (false by default) to
 * GroupChatCreationFragment.newInstance and returns TransactionConfiguration.None for any context.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_messaging_impl.ui.creation.GroupChatCreationFragment

data class GroupChatCreationScreen(val hasPreselected: Boolean = false) : IAppFragmentScreen {
    /**
     * Being a getter, each read yields a new lambda that creates a new fragment when it is
     * invoked.
     */
    override val fragmentFactory: () -> Fragment
        get() = {
            GroupChatCreationFragment.newInstance(hasPreselected)
        }
    override val transactionConfiguration: (Context) -> TransactionConfiguration
        get() = { TransactionConfiguration.None }
}
