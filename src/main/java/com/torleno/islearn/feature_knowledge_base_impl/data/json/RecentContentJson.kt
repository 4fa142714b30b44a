package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** A material the user opened lately, with when. */
class RecentContentJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("last_access_time")
    val lastAccessTime: String,
    @SerializedName("file_size")
    val fileSize: Long,
    @SerializedName("content_data")
    val contentData: ContentDataJson,
    @SerializedName("thumbnail")
    val thumbnail: ThumbnailJson?,
)
