/*
 * The folder view mode read from FoldersDesignJson.view; the JSON strings equal the names.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

enum class ViewStateJson {
    @SerializedName("COMPACT")
    COMPACT,

    @SerializedName("VISUAL")
    VISUAL
}
