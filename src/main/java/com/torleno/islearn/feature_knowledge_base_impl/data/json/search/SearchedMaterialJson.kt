/*
 * Gson model of a material returned by search, holding its size, content data, location path, an
 * optional thumbnail and the full-text entries that matched it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json.search

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentDataJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentPathJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ThumbnailJson

data class SearchedMaterialJson(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("size")
    val size: Long,

    @SerializedName("content_data")
    val contentData: ContentDataJson,

    @SerializedName("path")
    val path: List<ContentPathJson>,

    @SerializedName("thumbnail")
    val thumbnail: ThumbnailJson?,

    @SerializedName("searched_entries")
    val searchedEntries: List<FullTextSearchEntryJson>?
)
