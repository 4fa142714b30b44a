/*
 * Converts a score JSON object into a ScoreDataJson that pairs the overall progress with a list of
 * per-chapter progress. deserialize reads the top-level progress through
 * ContentJsonDeserializerUtils and then walks the "chapters" array. For each chapter,
 * parseChaptersProgressData calls parseItemsProgressData on that chapter's nested "items" array.
 * Chapters and items are built with the same defaulting rules.
 */
package com.torleno.islearn.corecontent.repository.progress

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torleno.islearn.corecontent.domain.progress.ChapterItemProgress
import com.torleno.islearn.corecontent.domain.progress.ChapterProgress
import com.torleno.islearn.corecontent.repository.content.ContentJsonDeserializerUtils
import com.torleno.islearn.corecontent.repository.utils.JsonUtils

import java.lang.reflect.Type

class ContentScoreJsonDeserializer : JsonDeserializer<ScoreDataJson> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ScoreDataJson {
        // A null element gives a ScoreDataJson with both parts null instead of throwing.
        if (json == null) return ScoreDataJson(null, null)
        val jsonObject = json.asJsonObject

        // The parsed progress is copied so that statusDescription comes from "description", or
        // from an empty string when that key is absent.
        val progress = ContentJsonDeserializerUtils.parseProgress(jsonObject).copy(
            statusDescription = JsonUtils.getJsonString(jsonObject, "description") ?: ""
        )

        val chapters = parseChaptersProgressData(JsonUtils.getJsonArray(jsonObject, "chapters"))
        return ScoreDataJson(progress, chapters)
    }

    companion object {
        /**
         * A missing "chapters" array gives an empty list, not null. Each element must be a JSON
         * object, because asJsonObject throws otherwise.
         */
        private fun parseChaptersProgressData(jsonArray: JsonArray?) = ArrayList<ChapterProgress>().apply {
            jsonArray?.forEach {
                with(it.asJsonObject) {
                    // A chapter whose "id" yields null from getJsonLong is skipped silently, so
                    // the list can be shorter than the array.
                    JsonUtils.getJsonLong(this, "id")?.let {
                        // When a flag is absent, "available" defaults to true and
                        // "restricted_by_commerce" defaults to false.
                        add(
                            ChapterProgress(
                                chapterId = it,
                                isAvailable = JsonUtils.getJsonBoolean(this, "available") ?: true,
                                isRestricted = JsonUtils.getJsonBoolean(
                                    this,
                                    "restricted_by_commerce"
                                ) ?: false,
                                progress = ContentJsonDeserializerUtils.parseChapterProgress(this),
                                itemsProgress = parseItemsProgressData(
                                    JsonUtils.getJsonArray(this, "items")
                                )
                            )
                        )
                    }
                }
            }
        }

        /**
         * Items follow the same skip and default rules as chapters. Their view progress is parsed
         * by the same helper that reads the top-level progress.
         */
        private fun parseItemsProgressData(jsonArray: JsonArray?) = ArrayList<ChapterItemProgress>().apply {
            jsonArray?.forEach {
                with(it.asJsonObject) {
                    JsonUtils.getJsonLong(this, "id")?.let {
                        add(
                            ChapterItemProgress(
                                id = it,
                                isAvailable = JsonUtils.getJsonBoolean(this, "available") ?: true,
                                isRestricted = JsonUtils.getJsonBoolean(
                                    this,
                                    "restricted_by_commerce"
                                ) ?: false,
                                viewProgress = ContentJsonDeserializerUtils.parseProgress(this)
                            )
                        )
                    }
                }
            }
        }
    }
}
