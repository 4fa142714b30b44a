/*
 * Supplies the subscription token for one channel and keeps tokens per channel in memory for the
 * life of the feature scope. On a cache miss it asks the gateway once for tokens for every private
 * channel in the requested set. It stores every returned token, then answers from the cache. A
 * failed call, or a channel the response does not include, gives null.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_realtime_notifications_impl.domain.CentrifugeChannel
import com.torleno.islearn.feature_realtime_notifications_impl.domain.IRealtimeNotificationsGateway
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class GetSubscriptionTokenUseCase @Inject constructor(
    private val gateway: IRealtimeNotificationsGateway,
) {
    private val mCached: MutableMap<CentrifugeChannel, String> = mutableMapOf()
    /**
     * The timestamp is refreshed on every call, not only after a fetch, so the cache is cleared
     * only when more than a minute passes between two calls; calls at 0s, 50s and 100s never clear
     * it.
     */
    private var mCachedTimestamp = System.currentTimeMillis()

    suspend operator fun invoke(
        channel: CentrifugeChannel,
        subscribeChannels: Set<CentrifugeChannel>,
    ): String? {

        // Only private channels are sent; the requested channel is not added, so if it is public
        // or missing from subscribeChannels, it is found only if already cached.
        val serverChannels = subscribeChannels.filter { it.isPrivate }.toSet()

        // Сбрасываем кэш, если с момента обновления прошла минута
        if (System.currentTimeMillis() - mCachedTimestamp > CACHE_EXPIRATION_TIME_MS) {
            mCached.clear()
        }
        mCachedTimestamp = System.currentTimeMillis()

        mCached[channel]?.let {
            return it
        }

        val res = gateway.subscribeOnChannels(serverChannels)

        if (res is ApiResult.Success) {
            // Response keys are wrapped back into CentrifugeChannel so later lookups by channel
            // match; returned entries overwrite old ones and the rest are kept.
            mCached.putAll(res.data.mapKeys { CentrifugeChannel(it.key) })
        }

        return mCached[channel]
    }

    companion object {
        /**
         * Время жизни кэша.
         */
        private const val CACHE_EXPIRATION_TIME_MS = 60_000
    }
}
