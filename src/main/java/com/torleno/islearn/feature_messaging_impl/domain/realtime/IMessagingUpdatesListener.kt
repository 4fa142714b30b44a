package com.torleno.islearn.feature_messaging_impl.domain.realtime

import kotlinx.coroutines.flow.Flow

/**
 * Keeps messaging's data up to date: from the realtime subscription ([startListenUpdates]) or from
 * another source of events ([listenEvent]: the first version's realtime notifications, or the
 * refresh producer when there is no realtime connection).
 */
interface IMessagingUpdatesListener {
    fun listenEvent(flow: Flow<Any>)

    fun startListenUpdates()
}
