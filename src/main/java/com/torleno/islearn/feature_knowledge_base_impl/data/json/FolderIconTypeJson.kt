/*
 * Gson reads FolderIconJson.iconType as one of these; the names match the JSON strings.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

enum class FolderIconTypeJson {
    @SerializedName("EMOJI")
    EMOJI,

    @SerializedName("IMAGE")
    IMAGE
}
