/*
 * Gson model of a single full-text hit: which field of an item matched, plus the highlighted text
 * for that match.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json.search

import com.google.gson.annotations.SerializedName

data class FullTextSearchEntryJson(
    @SerializedName("field")
    val field: FullTextSearchFieldJson,

    @SerializedName("highlight")
    val highlight: String
)
