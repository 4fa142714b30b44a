package com.torleno.islearn.corecontent.repository.contentView

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.torleno.islearn.corecontent.repository.utils.JsonUtils
import java.lang.reflect.Type

/**
 * The address a player opens the content at; null when offline.
 */
data class ContentViewUrlJson(
    @SerializedName("url") val url: String?,
)

/**
 * An address of the content that stays valid for ttl seconds, unless prolonged with accessToken.
 */
data class ExpirableContentUrlJson(
    @SerializedName("url") val url: String,
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("ttl") val ttl: Long,
)

data class ProlongContentUrlResultJson(
    @SerializedName("ttl") val ttl: Long,
)

/**
 * The server's record of the learner's last view of an item.
 */
data class ContentViewStateJson(
    val keyAccess: String?,
    val lastState: String?,
    val lastViewEndTime: Int?,
    val contentItemViewId: Long?,
)

/**
 * lastState may come as a JSON object instead of its text; it is kept as text either way.
 */
class ContentViewStateJsonDeserializer : JsonDeserializer<ContentViewStateJson> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ContentViewStateJson {
        val root = json?.takeIf { it.isJsonObject }?.asJsonObject
            ?: return ContentViewStateJson(null, null, null, null)
        val lastState = root.get("lastState")?.let { state ->
            when {
                state.isJsonNull -> null
                state.isJsonPrimitive -> state.asString
                else -> state.toString()
            }
        }
        return ContentViewStateJson(
            keyAccess = JsonUtils.getJsonString(root, "keyAccess"),
            lastState = lastState,
            lastViewEndTime = JsonUtils.getJsonInt(root, "lastViewEndTime"),
            contentItemViewId = JsonUtils.getJsonLong(root, "contentItemViewId"),
        )
    }
}
