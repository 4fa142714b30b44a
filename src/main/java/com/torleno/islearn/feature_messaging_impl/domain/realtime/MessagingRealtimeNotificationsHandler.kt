/*
 * Turns realtime messaging notifications into legacy messaging events and exposes them as one
 * shared stream. Each notification becomes an inner flow of zero, one or two events, and
 * flattenConcat keeps those events in arrival order. An edit refreshes both its conversation and
 * the conversation list. A new or deleted message refreshes only its conversation, and an
 * unread-count change refreshes only the list.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime

import com.torleno.islearn.feature_messaging_common.legacy.ConversationId
import com.torleno.islearn.feature_messaging_common.legacy.LegacyMessagingEvent
import com.torleno.islearn.feature_realtime_notifications_api.ChatMessage
import com.torleno.islearn.feature_realtime_notifications_api.ConversationMessage
import com.torleno.islearn.feature_realtime_notifications_api.IMessagingSubscription

import ispring.islearn.core_dagger2.FeatureScope

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * Each handler instance collects the subscription once, no matter how many subscribers attach to
 * messagingEventFlow.
 */
@FeatureScope
class MessagingRealtimeNotificationsHandler @Inject constructor(
    private val messagingSubscription: IMessagingSubscription
) {

    /**
     * Built once per handler as a shared flow that starts collecting the subscription at once in
     * GlobalScope. It has no replay, so events that arrive before a collector attaches are
     * dropped.
     */
    val messagingEventFlow: SharedFlow<LegacyMessagingEvent> =
        messagingSubscription.messagingNotificationFlow
            .map { notification ->
                flow {
                    // Notification types not matched here, including any other ChatMessage
                    // subtype, emit nothing and are skipped.
                    when (notification) {
                        is ConversationMessage.MessageEdited -> {
                            // The conversation update is emitted before the list update, so
                            // collectors see them in that order. For example, an edit in
                            // conversation 7 yields UpdateConversation(7) and then
                            // UpdateListConversation.
                            emit(LegacyMessagingEvent.UpdateConversation(ConversationId(notification.conversationId)))
                            emit(LegacyMessagingEvent.UpdateListConversation)
                        }

                        is ConversationMessage.UnreadConversationCountChanged ->
                            emit(LegacyMessagingEvent.UpdateListConversation)

                        is ChatMessage.UnreadChatCounterUpdated ->
                            emit(LegacyMessagingEvent.UpdateListConversation)

                        is ConversationMessage.NewMessages ->
                            emit(
                                LegacyMessagingEvent.UpdateConversation(
                                    conversationId = ConversationId(notification.conversationId)
                                )
                            )

                        is ConversationMessage.MessageDeleted ->
                            emit(
                                LegacyMessagingEvent.UpdateConversation(
                                    conversationId = ConversationId(notification.conversationId)
                                )
                            )

                        else -> Unit
                    }
                }
            }
            .flattenConcat()
            .shareIn(GlobalScope, SharingStarted.Eagerly)
}
