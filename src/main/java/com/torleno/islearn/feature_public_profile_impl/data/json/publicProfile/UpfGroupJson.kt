/*
 * Gson model grouping ProfileFieldJson entries; its JSON id key is read into type.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile

import com.google.gson.annotations.SerializedName

data class UpfGroupJson(
    @SerializedName("id")
    val type: String,
    @SerializedName("fields")
    val fields: List<ProfileFieldJson>
)
