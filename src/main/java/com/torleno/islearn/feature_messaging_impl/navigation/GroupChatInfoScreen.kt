/*
 * Navigation screen for a group chat's info page, keyed by chat id, that builds its fragment on
 * demand and sets custom animations for the transaction.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.ui.info.GroupChatInfoFragment
import com.torleno.islearn.feature_messaging_res.R

data class GroupChatInfoScreen(
    val id: ChatId
) : IAppFragmentScreen {

    /**
     * Each call creates a new fragment carrying this screen's chat id.
     */
    override val fragmentFactory: () -> Fragment
        get() = { GroupChatInfoFragment.newInstance(id) }

    /**
     * setCustomAnimations takes enter, exit, popEnter, popExit in that order, so the slide
     * resources play on the info screen and the fades on the screen beneath it.
     */
    override val transactionConfiguration: (Context) -> TransactionConfiguration
        get() = {
            TransactionConfiguration.Custom { transaction ->
                transaction.setCustomAnimations(
                    R.anim.slide_start_to_end,
                    com.torleno.islearn.core_navigation.R.anim.fade_out,
                    com.torleno.islearn.core_navigation.R.anim.fade_in,
                    R.anim.slide_end_to_start
                )
            }
        }
}
