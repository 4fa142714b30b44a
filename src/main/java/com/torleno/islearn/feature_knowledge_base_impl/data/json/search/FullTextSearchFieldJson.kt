/*
 * Lists which part of a searched item a full-text hit came from.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json.search

import com.google.gson.annotations.SerializedName

enum class FullTextSearchFieldJson {
    /**
     * Each JSON name equals its constant name, and Gson reads any other string as null.
     */
    @SerializedName("TITLE")
    TITLE,

    @SerializedName("DESCRIPTION")
    DESCRIPTION,

    @SerializedName("CONTENT")
    CONTENT
}
