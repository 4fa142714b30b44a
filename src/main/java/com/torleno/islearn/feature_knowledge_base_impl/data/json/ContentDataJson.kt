package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * What a material is: link is given for links, documentType (a MIME type) for documents.
 */
class ContentDataJson(
    @SerializedName("content_type")
    val contentType: ContentTypeJson,
    @SerializedName("link")
    val link: String?,
    @SerializedName("document_type")
    val documentType: String?,
)
