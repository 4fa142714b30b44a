/*
 * Fetches the realtime connection settings and channel subscription tokens over HTTP.
 * RequestWrapper runs each request and passes the parsed JSON to the mapping lambda, which builds
 * the ApiResult value. The Json classes below are the response shapes, with their JSON field
 * names.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.gateway

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.coreremote.api.HttpRequest
import com.torleno.islearn.coreremote.networkState.RequestWrapper
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_realtime_notifications_impl.domain.CentrifugeChannel
import com.torleno.islearn.feature_realtime_notifications_impl.domain.IRealtimeNotificationsGateway
import com.torleno.islearn.feature_realtime_notifications_impl_common.CentrifugeSettings
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

class RealtimeNotificationsGateway @Inject constructor(
    private val requestWrapper: RequestWrapper,
) : IRealtimeNotificationsGateway {

    /**
     * getSubscriptionToken is not called here; it is only stored in the returned
     * CentrifugeSettings.
     */
    override suspend fun getConnection(getSubscriptionToken: suspend (String) -> String?): ApiResult<CentrifugeSettings> =
        requestWrapper({ json: RealtimeConnectionJson ->
            CentrifugeSettings(json.url, json.token, json.channels, getSubscriptionToken)
        }) {
            HttpRequest.get(RealtimeConnectionJson::class.java, "realtime/connection")
        }

    override suspend fun subscribeOnChannels(channels: Set<CentrifugeChannel>): ApiResult<Map<String, String>> =
        requestWrapper({ json: SubscriptionTokensJson -> json.channels.associate { it.channel to it.token } }) {
            // The body lists channel names, e.g. {"channels":["a","b"]}. The reply's channel and
            // token pairs become a map; if a channel appears twice in the reply, its last token
            // wins.
            HttpRequest.post(
                SubscriptionTokensJson::class.java,
                "realtime/subscribe",
                body = JSONObject().put("channels", JSONArray(channels.map { it.name })),
            )
        }
}

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and a field missing from
 * the response stays empty rather than null.
 */
class RealtimeConnectionJson(
    @SerializedName("url") val url: String = "",
    @SerializedName("token") val token: String = "",
    @SerializedName("channels") val channels: List<String> = emptyList(),
)

class SubscriptionTokensJson(
    @SerializedName("channels") val channels: List<ChannelTokenJson> = emptyList(),
) {
    class ChannelTokenJson(
        @SerializedName("channel") val channel: String = "",
        @SerializedName("token") val token: String = "",
    )
}
