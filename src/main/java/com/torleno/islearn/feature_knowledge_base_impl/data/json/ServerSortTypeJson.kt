package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** How the portal orders a folder's items: CUSTOM keeps the order it lists them in. */
enum class ServerSortTypeJson {
    @SerializedName("CUSTOM")
    CUSTOM,

    @SerializedName("NAME")
    NAME
}
