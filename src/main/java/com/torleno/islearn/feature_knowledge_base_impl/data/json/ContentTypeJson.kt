/*
 * The kind of a knowledge base item as Gson reads it; the JSON strings equal the constant names.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

enum class ContentTypeJson {
    @SerializedName("ARTICLE")
    ARTICLE,

    @SerializedName("LINK")
    LINK,

    @SerializedName("DOCUMENT")
    DOCUMENT,

    @SerializedName("FOLDER")
    FOLDER
}
