/*
 * Turns group-chat realtime events into local storage changes or refresh use cases.
 * startListenUpdates collects the event handler's messagingEventFlow in the injected scope and
 * keeps the job. List-level events refresh the whole chat list. Per-chat events refresh one chat,
 * and removal events delete a chat or messages from storage.
 */
package com.torleno.islearn.feature_messaging_impl.domain.realtime

import com.torleno.islearn.feature_messaging_impl.domain.interfaces.IChatLocalStorage
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatUseCase
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FeatureScope
@Named("GroupChat")
class GroupChatRealtimeUpdater @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val storage: IChatLocalStorage,
    private val refreshChat: RefreshChatUseCase,
    private val eventProvider: GroupChatRealtimeEventHandler,
    private val refreshChatList: RefreshChatListUseCase,
) : IMessagingUpdatesListener {

    private var mMessagingEventJob: Job? = null

    override fun listenEvent(flow: Flow<Any>) = Unit

    override fun startListenUpdates() {
        // Cancelling the previous job first keeps at most one collector, so a repeated call does
        // not handle each event twice.
        mMessagingEventJob?.cancel()
        mMessagingEventJob = eventProvider.messagingEventFlow
            .onEach { event ->
                when (event) {
                    is MessagingEvent.RefreshChatList,
                    is MessagingEvent.AddCurrentUserToChat,
                    -> {
                        // Joining a chat refreshes the whole list; the event's chatId is not used
                        // here.
                        refreshChatList()
                    }

                    is MessagingEvent.RemoveCurrentUserFromChat -> storage.deleteChat(event.chatId)
                    is MessagingEvent.SetCurrentUserOwner -> refreshChat(event.chatId)
                    is MessagingEvent.RemoveMessages -> storage.removeMessages(
                        event.chatId,
                        event.messageIds,
                    )

                    is MessagingEvent.RefreshChat -> refreshChat(event.chatId)
                    is MessagingEvent.RemoveChat -> storage.deleteChat(event.chatId)
                }
            }.launchIn(coroutineScope)
    }
}
