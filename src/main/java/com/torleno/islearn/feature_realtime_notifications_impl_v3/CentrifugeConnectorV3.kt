/*
 * Bridges the centrifuge-java client to the connector contract. connect builds a fresh Client with
 * the connection token, registers one subscription per configured channel and only then connects.
 * Client and subscription callbacks are turned into CentrifugeEvent values and pushed into one
 * shared flow without suspending. A private channel fetches its subscription token through a
 * coroutine that calls the settings' suspend getter and then answers the library's callback.
 * connect and disconnect lock on the connector, so a reconnect cannot interleave with a close.
 */
package com.torleno.islearn.feature_realtime_notifications_impl_v3

import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_realtime_notifications_impl.CentrifugeDebugLogger
import com.torleno.islearn.feature_realtime_notifications_impl_common.CentrifugeEvent
import com.torleno.islearn.feature_realtime_notifications_impl_common.CentrifugeSettings
import com.torleno.islearn.feature_realtime_notifications_impl_common.ICentrifugeConnector
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.ErrorEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionErrorEvent
import io.github.centrifugal.centrifuge.SubscriptionEventListener
import io.github.centrifugal.centrifuge.SubscriptionOptions
import io.github.centrifugal.centrifuge.SubscriptionTokenEvent
import io.github.centrifugal.centrifuge.SubscriptionTokenGetter
import io.github.centrifugal.centrifuge.TokenCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The connector of realtime notifications version 3: the current Centrifuge protocol, spoken by
 * the centrifuge-java client (protobuf over a websocket).
 */
class CentrifugeConnectorV3(
    private val coroutineScope: CoroutineScope,
    private val analyticsLogger: IAnalyticsLogger,
    debugLogger: CentrifugeDebugLogger,
) : ICentrifugeConnector {

    /**
     * tryEmit never suspends the library's callback threads. With a collector, up to 64 events are
     * buffered; once the buffer is full, tryEmit returns false and the event is dropped. With no
     * collector, the event is not kept at all.
     */
    private val mEvents = MutableSharedFlow<CentrifugeEvent>(extraBufferCapacity = 64)
    override val events: SharedFlow<CentrifugeEvent> = mEvents.asSharedFlow()

    /**
     * The one live client: replaced on each connect and set to null by disconnect.
     */
    private var mClient: Client? = null

    init {
        debugLogger.observe("CentrifugeV3", events)
    }

    @Synchronized
    override fun connect(settings: CentrifugeSettings) {
        // Closes the previous client, if any, before a new one is built, so a repeated connect
        // leaves no second client running.
        mClient?.close(0)
        val client = Client(settings.url, Options().apply { token = settings.token }, object : EventListener() {
            override fun onConnected(client: Client, event: ConnectedEvent) {
                mEvents.tryEmit(CentrifugeEvent.Connected)
            }

            override fun onDisconnected(client: Client, event: DisconnectedEvent) {
                mEvents.tryEmit(CentrifugeEvent.Disconnected(event.reason))
            }

            override fun onError(client: Client, event: ErrorEvent) {
                analyticsLogger.log(event.error)
                mEvents.tryEmit(CentrifugeEvent.Error(event.error.toString()))
            }
        })
        val tokenGetter = object : SubscriptionTokenGetter() {
            override fun getSubscriptionToken(event: SubscriptionTokenEvent, callback: TokenCallback) {
                coroutineScope.launch {
                    // runCatching turns a failing token getter into an error handed to the library
                    // rather than an exception thrown in the scope. Done gets either (null, token)
                    // or (exception, empty string), and a null token is also passed as an empty
                    // string.
                    val token = runCatching { settings.getSubscriptionToken(event.channel) }
                    callback.Done(token.exceptionOrNull(), token.getOrNull().orEmpty())
                }
            }
        }
        val listener = object : SubscriptionEventListener() {
            override fun onSubscribed(subscription: Subscription, event: SubscribedEvent) {
                mEvents.tryEmit(CentrifugeEvent.Subscribed(subscription.channel))
            }

            override fun onPublication(subscription: Subscription, event: PublicationEvent) {
                mEvents.tryEmit(CentrifugeEvent.Publication(subscription.channel, String(event.data)))
            }

            override fun onError(subscription: Subscription, event: SubscriptionErrorEvent) {
                mEvents.tryEmit(CentrifugeEvent.Error("${subscription.channel}: ${event.error}"))
            }
        }
        // Every channel is registered and asked to subscribe before client.connect runs. Only
        // names starting with "$" get the token getter, so a channel such as "news" subscribes
        // with no token.
        settings.channels.forEach { channel ->
            val options = SubscriptionOptions().apply { if (channel.startsWith(PRIVATE_PREFIX)) this.tokenGetter = tokenGetter }
            client.newSubscription(channel, options, listener).subscribe()
        }
        mClient = client
        client.connect()
    }

    @Synchronized
    override fun disconnect() {
        mClient?.close(0)
        mClient = null
    }

    private companion object {
        const val PRIVATE_PREFIX = "$"
    }
}
