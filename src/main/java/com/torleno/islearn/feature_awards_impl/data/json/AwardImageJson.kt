package com.torleno.islearn.feature_awards_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * The image part of an award: the type is declared non-null, while the url may be null.
 */
internal data class AwardImageJson(
    @SerializedName("image_type")
    val imageType: String,
    @SerializedName("image_url")
    val imageUrl: String?
)
