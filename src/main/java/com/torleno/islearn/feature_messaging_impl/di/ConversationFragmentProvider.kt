/*
 * Supplies the messaging API with a conversation screen by building a ConversationFragment for a
 * given course conversation through its newInstance factory, returned as the concrete fragment
 * type.
 */
package com.torleno.islearn.feature_messaging_impl.di

import com.torleno.islearn.feature_messaging_api.CourseConversation
import com.torleno.islearn.feature_messaging_api.presentation.IConversationFragmentProvider
import com.torleno.islearn.feature_messaging_impl.ui.conversation.ConversationFragment

class ConversationFragmentProvider : IConversationFragmentProvider {
    override fun getConversationFragment(conversation: CourseConversation): ConversationFragment {
        return ConversationFragment.newInstance(conversation)
    }
}
