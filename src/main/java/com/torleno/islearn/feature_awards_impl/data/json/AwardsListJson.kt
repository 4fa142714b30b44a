package com.torleno.islearn.feature_awards_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * The top-level wrapper whose "awards" array JsonMapper turns into domain awards.
 */
internal data class AwardsListJson(
    @SerializedName("awards")
    val awards: List<AwardJson>
)
