package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * A folder's or a material's details: its path from the workspace's root, its share link and,
 * for a material, the user's feedback.
 */
class ContentInfoJson(
    @SerializedName("content_type")
    val contentType: ContentTypeJson,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("share_link")
    val shareLink: String,
    @SerializedName("path")
    val path: List<ContentPathJson>,
    @SerializedName("content_data")
    val contentData: ContentDataJson?,
    @SerializedName("thumbnail")
    val thumbnail: ThumbnailJson?,
    @SerializedName("size")
    val size: Long?,
    @SerializedName("feedback")
    val feedback: FeedbackJson?,
) {
    class FeedbackJson(
        @SerializedName("feedback_type")
        val type: FeedbackTypeJson?,
    )

    enum class FeedbackTypeJson {
        @SerializedName("POSITIVE")
        POSITIVE,

        @SerializedName("NEGATIVE")
        NEGATIVE
    }
}
