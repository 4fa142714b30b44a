/*
 * Funnels older-conversation events from two sources into one handler: any flow given to
 * listenEvent, filtered to LegacyMessagingEvent, and the realtime handler's event flow started by
 * startListenUpdates. A list update refreshes the chat list; every other event is emitted to a
 * shared flow that open conversation screens read through getConversationUpdateListener. Calling a
 * start method again replaces its job, and stop cancels both.
 */
package com.torleno.islearn.feature_messaging_impl.data

import com.torleno.islearn.feature_messaging_common.legacy.IConversationUpdater
import com.torleno.islearn.feature_messaging_common.legacy.LegacyMessagingEvent
import com.torleno.islearn.feature_messaging_impl.domain.realtime.IMessagingUpdatesListener
import com.torleno.islearn.feature_messaging_impl.domain.realtime.MessagingRealtimeNotificationsHandler
import com.torleno.islearn.feature_messaging_impl.domain.useCase.RefreshChatListUseCase
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the older (v1) conversations up to date: the list is reloaded, and the open conversation
 * told, on each event.
 */
@FeatureScope
class MessagingUpdater @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val refreshChatList: RefreshChatListUseCase,
    private val realtimeNotificationsHandler: MessagingRealtimeNotificationsHandler,
) : IMessagingUpdatesListener, IConversationUpdater {

    /**
     * No replay, so only screens collecting at emit time get an event; up to 16 events can wait
     * for slow collectors before emit suspends.
     */
    private val mEvents = MutableSharedFlow<LegacyMessagingEvent>(extraBufferCapacity = 16)
    private var mEventJob: Job? = null
    private var mRealtimeJob: Job? = null

    override fun listenEvent(flow: Flow<Any>) {
        // Cancel the earlier subscription so a repeated call does not handle each event twice.
        mEventJob?.cancel()
        mEventJob = flow.filterIsInstance<LegacyMessagingEvent>().onEach(::handle).launchIn(coroutineScope)
    }

    override fun startListenUpdates() {
        mRealtimeJob?.cancel()
        mRealtimeJob = realtimeNotificationsHandler.messagingEventFlow.onEach(::handle).launchIn(coroutineScope)
    }

    /** Stops taking events (another way of updating took over). */
    fun stop() {
        mEventJob?.cancel()
        mRealtimeJob?.cancel()
    }

    override fun getConversationUpdateListener(conversationId: Long): Flow<Unit> =
        mEvents.filter {
            // A visible-conversation event reaches every listener; an UpdateConversation only the
            // one whose id matches, e.g. an id with value 7 reaches
            // getConversationUpdateListener(7) alone.
            it == LegacyMessagingEvent.UpdateVisibleConversation ||
                (it as? LegacyMessagingEvent.UpdateConversation)?.conversationId?.value == conversationId
        }.map { }

    override fun onCleared() = Unit

    private suspend fun handle(event: LegacyMessagingEvent) {
        when (event) {
            // Runs inside the collecting job, so later events from the same source wait until the
            // refresh returns.
            LegacyMessagingEvent.UpdateListConversation -> refreshChatList()
            else -> mEvents.emit(event)
        }
    }
}
