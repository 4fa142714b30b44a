/*
 * Maps each notification of the messaging subscription to the MessagingEvent values that act on
 * it, so consumers see only events. flatMapConcat keeps the notifications in order: all events of
 * one notification are emitted before the next notification is handled. The flow is built again on
 * each read of messagingEventFlow, although the handler itself is one per feature scope.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime

import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageId
import com.torleno.islearn.feature_realtime_notifications_api.ChatMessage
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

/**
 * The chats' realtime notifications as what they change in messaging.
 */
@FeatureScope
class GroupChatRealtimeEventHandler @Inject constructor(
    private val messagingSubscription: IMessagingSubscription,
) {
    /**
     * A MessagesRemoved notification gives two events in order: first the messages are removed,
     * then the chat is refreshed. For example, chat "c1" with ids ["m1", "m2"] yields
     * RemoveMessages(c1, [m1, m2]) and then RefreshChat(c1). Any notification type not listed maps
     * to an empty flow and is dropped.
     */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    val messagingEventFlow: Flow<MessagingEvent>
        get() = messagingSubscription.messagingNotificationFlow.flatMapConcat { notification ->
            when (notification) {
                is ChatMessage.MessageAdded -> flowOf(MessagingEvent.RefreshChat(ChatId(notification.chatId)))
                is ChatMessage.MessagesRemoved -> flowOf(
                    MessagingEvent.RemoveMessages(ChatId(notification.chatId), notification.messageIds.map { ChatMessageId(it) }),
                    MessagingEvent.RefreshChat(ChatId(notification.chatId)),
                )
                is ChatMessage.ChatRemoved -> flowOf(MessagingEvent.RemoveChat(ChatId(notification.chatId)))
                is ChatMessage.CurrentUserRemovedFromChat -> flowOf(MessagingEvent.RemoveCurrentUserFromChat(ChatId(notification.chatId)))
                is ChatMessage.CurrentUserBecameOwner -> flowOf(MessagingEvent.SetCurrentUserOwner(ChatId(notification.chatId)))
                is ChatMessage.CurrentUserAddedToChat -> flowOf(MessagingEvent.AddCurrentUserToChat(ChatId(notification.chatId)))
                is ChatMessage.UnreadChatCounterUpdated -> flowOf(MessagingEvent.RefreshChatList)
                else -> flowOf()
            }
        }
}
