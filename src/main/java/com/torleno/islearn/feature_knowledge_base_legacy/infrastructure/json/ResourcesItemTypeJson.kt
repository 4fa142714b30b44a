/*
 * Maps the numeric strings "0" to "6" in resource JSON onto resource kinds when Gson reads or
 * writes them.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.infrastructure.json

import com.google.gson.annotations.SerializedName

enum class ResourcesItemTypeJson {
    @SerializedName("0")
    FOLDER,

    @SerializedName("1")
    LINK,

    @SerializedName("2")
    UNKNOWN_FILE,

    @SerializedName("3")
    WORD,

    @SerializedName("4")
    EXCEL,

    @SerializedName("5")
    POWERPOINT,

    @SerializedName("6")
    PDF
}
