/*
 * Navigation screen for the participant list, a singleton without arguments, whose transaction
 * style depends on the layout.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.feature_messaging_impl.ui.participantList.ParticipantListFragment

object ParticipantListScreen : IAppFragmentScreen {

    override val fragmentFactory: () -> Fragment
        get() = { ParticipantListFragment.newInstance() }

    /**
     * Chosen per Context: a tablet layout gets TransactionConfiguration.None, any other layout
     * gets Default.
     */
    override val transactionConfiguration: (Context) -> TransactionConfiguration
        get() = { context ->
            if (context.isTabletLayout) {
                TransactionConfiguration.None
            } else {
                TransactionConfiguration.Default
            }
        }
}
