/*
 * Gson deserializers for the server's content answers. Both pass the root object to
 * ContentJsonDeserializerUtils.parseRoot, which fills an Output with content items, learning
 * tracks and training types. ContentJsonDeserializer also reads the full list's header fields. A
 * null or non-object root gives empty lists, and for the full list default header values, instead
 * of an exception.
 */
package com.torleno.islearn.corecontent.repository.content

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torleno.islearn.corecontent.repository.learningTrack.ParsedLearningTrack
import com.torleno.islearn.corecontent.repository.utils.JsonUtils
import com.torleno.islearn.feature_events_api.types.ParsedTrainingType
import java.lang.reflect.Type

/**
 * The answer for a few chosen items: {"items": [...]} in the shape of the content list.
 */
data class ContentItemsJson(
    val contentItems: List<ParsedContentItem>,
    val learningTracks: List<ParsedLearningTrack>,
    val trainingTypes: List<ParsedTrainingType>,
) {
    /**
     * Repackages the three parsed lists as a ParsedContentList, in the same order as the
     * constructor arguments.
     */
    fun contentList() = ParsedContentList(contentItems, learningTracks, trainingTypes)
}

class ContentItemsJsonDeserializer : JsonDeserializer<ContentItemsJson> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ContentItemsJson {
        val output = ContentJsonDeserializerUtils.Output()
        // A null or non-object root leaves output empty, so the result holds three empty lists.
        json?.takeIf { it.isJsonObject }?.asJsonObject?.let { root ->
            ContentJsonDeserializerUtils.parseRoot(root, output)
        }
        return ContentItemsJson(output.contentItems, output.learningTracks, output.trainingTypes)
    }
}

/**
 * The whole list, or what changed since a timestamp:
 * {"timeStamp", "sortType", "sortColumn", "orderAsc", "user_profile_changed",
 * "last_in_progress_content", "items", "trainingTypes"}.
 */
class ContentJsonDeserializer : JsonDeserializer<ContentListJson> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ContentListJson {
        val output = ContentJsonDeserializerUtils.Output()
        val root = json?.takeIf { it.isJsonObject }?.asJsonObject
        root?.let { ContentJsonDeserializerUtils.parseRoot(it, output) }
        // Present only when the object exists in the JSON. A missing material_id or course_id
        // inside it becomes -1.
        val lastInProgress = root?.let { JsonUtils.getJsonObject(it, "last_in_progress_content") }?.let {
            LastInProgressContentJson(
                materialId = JsonUtils.getJsonLong(it, "material_id") ?: -1L,
                courseId = JsonUtils.getJsonLong(it, "course_id") ?: -1L,
            )
        }
        // Missing header fields fall back as follows: timestamp, sortType and sortColumn to empty
        // strings, user_profile_changed to false, and orderAsc to true.
        return ContentListJson(
            timeStamp = root?.let { JsonUtils.getJsonString(it, "timeStamp") } ?: "",
            isUserProfileChanged = root?.let { JsonUtils.getJsonBoolean(it, "user_profile_changed") } ?: false,
            sortColumn = root?.let { JsonUtils.getJsonString(it, "sortColumn") } ?: "",
            orderAsc = root?.let { JsonUtils.getJsonBoolean(it, "orderAsc") } ?: true,
            contentItems = output.contentItems,
            learningTracks = output.learningTracks,
            trainingTypes = output.trainingTypes,
            sortType = root?.let { JsonUtils.getJsonString(it, "sortType") } ?: "",
            lastInProgressContent = lastInProgress,
        )
    }
}

/**
 * -1 means none.
 */
data class LastInProgressContentJson(
    val materialId: Long,
    val courseId: Long,
)
