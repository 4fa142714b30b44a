/*
 * Gson model of an award image: a non-null type string and a nullable URL.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile

import com.google.gson.annotations.SerializedName

data class AwardImageJson (

    @SerializedName("image_type")
    val imageType: String,
    @SerializedName("image_url")
    val imageUrl: String?,
)
