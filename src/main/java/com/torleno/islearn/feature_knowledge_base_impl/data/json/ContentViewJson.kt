package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** Where a material opens from, by its type. */
class ContentViewJson(
    @SerializedName("content_type")
    val contentType: ContentTypeJson,
    @SerializedName("article_view_url")
    val articleViewUrl: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("document_download_url")
    val documentDownloadUrl: String?,
)
