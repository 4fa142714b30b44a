package com.torleno.islearn.feature_realtime_notifications_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_realtime_notifications_impl_common.CentrifugeSettings

interface IRealtimeNotificationsGateway {

    /**
     * Where and with which connection token the user connects, and the user's messaging channels.
     * The settings ask [getSubscriptionToken] for a private channel's token.
     */
    suspend fun getConnection(getSubscriptionToken: suspend (String) -> String?): ApiResult<CentrifugeSettings>

    /** Subscription tokens of [channels]: channel name → token. */
    suspend fun subscribeOnChannels(channels: Set<CentrifugeChannel>): ApiResult<Map<String, String>>
}
