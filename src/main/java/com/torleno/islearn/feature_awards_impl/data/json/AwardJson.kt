package com.torleno.islearn.feature_awards_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * One award as the server sends it. Snake_case keys such as award_title and
 * personal_congratulation are renamed to the field names that JsonMapper copies across.
 */
internal data class AwardJson(
    @SerializedName("award_id")
    val id: String,
    @SerializedName("award_title")
    val name: String,
    @SerializedName("award_image")
    val image: AwardImageJson,
    @SerializedName("description")
    val description: String?,
    @SerializedName("personal_congratulation")
    val personalDescription: String?
)
