/*
 * Gson model of one award; the JSON key award_title fills name, and award_image nests an
 * AwardImageJson.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile

import com.google.gson.annotations.SerializedName

data class AwardJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("award_title")
    val name: String,
    @SerializedName("award_image")
    val image: AwardImageJson
)
