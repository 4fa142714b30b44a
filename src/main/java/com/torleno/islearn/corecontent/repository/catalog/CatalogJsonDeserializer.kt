/*
 * Turns a catalog JSON payload into a ParsedCatalog. deserialize reads the timestamp, passes
 * "learningTrackItems" to the shared content-list parser, then walks the "items" array as
 * categories. parseCategories builds each category from entries produced by parseCategoryItem,
 * which parses chapters and attachments, tallies chapter items and may register a nested learning
 * track. All of these steps write into one ContentJsonDeserializerUtils.Output, whose categories,
 * content items and learning tracks form the returned catalog.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.ParsedCategory
import com.torleno.islearn.corecontent.domain.model.content.ParsedCategoryItem
import com.torleno.islearn.corecontent.domain.refresh.ParsedChapterItemContent
import com.torleno.islearn.corecontent.repository.content.ContentJsonDeserializerUtils
import com.torleno.islearn.corecontent.repository.content.LearningTrackJsonDeserializerUtils
import com.torleno.islearn.corecontent.repository.content.ParsedContentListItemParent
import com.torleno.islearn.corecontent.repository.utils.JsonUtils
import com.torleno.islearn.coreutils.extensions.separateBy

import java.lang.reflect.Type

class CatalogJsonDeserializer : JsonDeserializer<ParsedCatalog> {

    /**
     * A null json gives an empty timestamp and the collections of a fresh Output, while a non-null
     * root that is not an object makes asJsonObject throw.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ParsedCatalog {
        val output = ContentJsonDeserializerUtils.Output()
        var timeStamp = ""
        json?.asJsonObject?.apply {
            val items = JsonUtils.getJsonArray(this, "items") ?: JsonArray()
            timeStamp = JsonUtils.getJsonString(this, "timeStamp") ?: ""
            // Learning track items are parsed before any category, under a Folder parent with id
            // -1L, into the same output the categories use.
            ContentJsonDeserializerUtils.parseContentList(JsonUtils.getJsonArray(this, "learningTrackItems"), ParsedContentListItemParent.Folder(-1L), output)
            // The same array goes in twice: once as rootJson, which every category item hands on
            // to parseChapters, and once as the list of categories to walk; a missing "items" key
            // yields an empty array and no categories.
            parseCategories(items, items, output)
        }
        return ParsedCatalog(timeStamp, output.categories, output.contentItems, output.learningTracks)
    }

    companion object {

        /**
         * A null array is skipped, and every element must be a JSON object or asJsonObject throws.
         */
        private fun parseCategories(rootJson: JsonArray, jsonArray: JsonArray?, output: ContentJsonDeserializerUtils.Output) {
            jsonArray?.forEach { jsonElement ->
                val jsonObject = jsonElement.asJsonObject
                val items: ArrayList<ParsedCategoryItem> = arrayListOf()
                // Items are parsed before categoryId is checked, so chapters and learning tracks
                // of a category without an id still reach output even though the category itself
                // is dropped.
                JsonUtils.getJsonArray(jsonObject, "items")?.forEach { jsonElementItem ->
                    val element = jsonElementItem.asJsonObject
                    parseCategoryItem(rootJson, element, items, output)
                }

                // A missing or non-numeric categoryId gives null here, which the check below
                // leaves out of output.
                val category = JsonUtils.getJsonLong(jsonObject, "categoryId")?.let { id ->
                    ParsedCategory(
                            id = id,
                            uid = JsonUtils.getJsonString(jsonObject, "categoryUid"),
                            name = JsonUtils.getJsonString(jsonObject, "categoryName") ?: "",
                            thumbnail = JsonUtils.getJsonString(jsonObject, "categoryThumbnail") ?: "",
                            items = items
                    )
                }

                category?.let {
                    output.categories.add(category)
                }
            }
        }

        private fun parseCategoryItem(rootJson: JsonArray, jsonObject: JsonObject, items: ArrayList<ParsedCategoryItem>, output: ContentJsonDeserializerUtils.Output) {
            // Entries without a numeric "id" are skipped entirely, so none of their chapters,
            // attachments or learning tracks are parsed.
            JsonUtils.getJsonLong(jsonObject, "id")?.let { contentId ->
                val chapters = ContentJsonDeserializerUtils.parseChapters(rootJson, JsonUtils.getJsonArray(jsonObject, "chapters"), contentId, output)
                val attachments = ContentJsonDeserializerUtils.parseAttachments(JsonUtils.getJsonArray(jsonObject, "attachments"))

                // Sums, over all chapters, the items holding a content item and the remaining items
                val (completedQuestionsCount, totalQuestionsCount) = chapters.fold(0 to 0) { (totalCompleted, total), chapter ->
                    val (contentItems, assignmentItems) = chapter.items.separateBy { item -> item.content is ParsedChapterItemContent.ContentItem }
                    // The first count is the ContentItem items and the second is only the rest,
                    // not all items: two chapters each with 3 ContentItem and 2 other items fold
                    // to (6, 4), stored as materialCount and trainingsCount.
                    val (completedCount, totalCount) = contentItems.size to assignmentItems.size

                    totalCompleted + completedCount to total + totalCount
                }

                ParsedCategoryItem(
                        id = contentId,
                        uid = JsonUtils.getJsonString(jsonObject, "uuid"),
                        isAlreadyAssigned = JsonUtils.getJsonBoolean(jsonObject, "isAlreadyAssigned") ?: false,
                        needConfirmation = JsonUtils.getJsonBoolean(jsonObject, "needConfirmation") ?: false,
                        waitingForRequestApproving = JsonUtils.getJsonBoolean(jsonObject, "waitingForRequestApproving") ?: false,
                        type = ContentItemType.from(JsonUtils.getJsonString(jsonObject, "type") ?: ""),
                        title = JsonUtils.getJsonString(jsonObject, "title") ?: "",
                        description = JsonUtils.getJsonString(jsonObject, "description") ?: "",
                        duration = JsonUtils.getJsonLong(jsonObject, "duration"),
                        spentTime = JsonUtils.getJsonLong(jsonObject, "spentTime"),
                        status = ContentJsonDeserializerUtils.parseStatus(JsonUtils.getJsonString(jsonObject, "status")),
                        thumbnailUrl = JsonUtils.getJsonString(jsonObject, "thumbnailUrl") ?: "",
                        coverImageUrl = JsonUtils.getJsonString(jsonObject, "coverImageUrl") ?: "",
                        chapters = chapters,
                        attachments = attachments,
                        isProctoringEnabled = JsonUtils.getJsonBoolean(jsonObject, "proctoringEnabled") ?: false,
                        contentSource = JsonUtils.getJsonString(jsonObject, "contentSource"),
                        materialCount = completedQuestionsCount,
                        trainingsCount = totalQuestionsCount
                ).let { item ->
                    JsonUtils.getJsonObject(jsonObject, "learningTrack")?.apply {
                        // Only entries carrying a "learningTrack" object add a track, keyed by the
                        // parsed item's id, uid, title and description.
                        LearningTrackJsonDeserializerUtils.parseLearningTrack(item.id, item.uid, item.title, item.description, this, output.learningTracks)
                    }
                    // The item goes into the caller's list, which becomes the items of the
                    // enclosing category.
                    items.add(item)
                }
            }
        }
    }
}
