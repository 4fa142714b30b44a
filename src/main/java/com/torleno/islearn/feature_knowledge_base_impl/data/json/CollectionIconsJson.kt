/*
 * Gson reads the icon collection's JSON object straight into this map, one IconJson per key.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** The folder icon collection: each image by its id. */
class CollectionIconsJson : HashMap<String, CollectionIconsJson.IconJson>() {
    /**
     * Each image comes as a PNG set and an svg string, both declared non-null.
     */
    class IconJson(
        @SerializedName("png")
        val png: PngJson,
        @SerializedName("svg")
        val svg: String,
    )

    /**
     * Three PNG strings, under the keys x1, x2 and x4.
     */
    class PngJson(
        @SerializedName("x1")
        val x1: String,
        @SerializedName("x2")
        val x2: String,
        @SerializedName("x4")
        val x4: String,
    )
}
