/*
 * Outcome of a channel subscription: subscribed, unsubscribed, or an error with optional text.
 */
package com.torleno.islearn.feature_messaging_legacy.data.centrifugo

sealed class SubscriptionChannelResult {
    object OnSubscribed : SubscriptionChannelResult()
    object OnUnsubscribe : SubscriptionChannelResult()
    class OnError(val error: String?) : SubscriptionChannelResult()
}
