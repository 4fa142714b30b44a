package com.torleno.islearn.feature_knowledge_base_impl.data.json

import com.google.gson.annotations.SerializedName

/** A folder's icon: an emoji, or an image of the icon collection in a colour. */
class FolderIconJson(
    @SerializedName("icon_type")
    val iconType: FolderIconTypeJson?,
    @SerializedName("emoji_text")
    val emojiText: String?,
    @SerializedName("image_id")
    val imageId: String?,
    @SerializedName("color")
    val color: String?,
)
