package com.torleno.islearn.feature_knowledge_base_impl.data.comments.json

import com.google.gson.annotations.SerializedName

/** The id the portal gave a new comment or reply. */
class CommentIdJson(
    @SerializedName("id")
    val id: String,
)
