/*
 * Describes the navigation destination for a single chat. Its factory builds a BaseChatFragment
 * from the nullable chat id, the chat type and the optional course conversation. Its transaction
 * configuration attaches custom enter and exit animations.
 */
package com.torleno.islearn.feature_messaging_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_impl.presentation.chat.ChatType
import com.torleno.islearn.feature_messaging_impl.ui.chat.BaseChatFragment
import com.torleno.islearn.feature_messaging_res.R

data class ChatScreen(
    val chatId: String?,
    val chatType: ChatType,
    val courseConversation: CourseConversation? = null,
    override val clearContainer: Boolean = false,
) : IAppFragmentScreen {
    override val fragmentFactory: () -> Fragment
        get() = {
            BaseChatFragment.newInstance(
                chatId = chatId,
                chatType = chatType,
                courseConversation = courseConversation
            )
        }
    /**
     * setCustomAnimations takes enter, exit, popEnter and popExit in that order. The chat slides
     * in from start to end while the screen beneath fades out. Going back fades that screen in
     * while the chat slides out from end to start.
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
