/*
 * Gson model of a folder returned by search, with its location path, an optional description and
 * icon, and the full-text entries that matched it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json.search

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentPathJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.FolderIconJson

data class SearchedFolderJson(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("path")
    val path: List<ContentPathJson>,

    @SerializedName("description")
    val description: String?,

    @SerializedName("icon")
    val icon: FolderIconJson?,

    @SerializedName("searched_entries")
    val searchedEntries: List<FullTextSearchEntryJson>?
)
