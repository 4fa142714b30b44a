package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** A folder on an item's path. */
class ContentPathJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
