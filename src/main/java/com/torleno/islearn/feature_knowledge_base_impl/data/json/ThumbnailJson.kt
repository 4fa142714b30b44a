/*
 * Gson thumbnail model; thumbnailUrl may be null even when the object itself is present.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

class ThumbnailJson(
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
)
