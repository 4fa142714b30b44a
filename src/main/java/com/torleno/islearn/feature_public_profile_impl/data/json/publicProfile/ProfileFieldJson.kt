/*
 * Gson model of one profile field: id, name, value and icon, all non-null strings; key id fills
 * fieldId.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile

import com.google.gson.annotations.SerializedName

data class ProfileFieldJson(
    @SerializedName("id")
    val fieldId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("icon")
    val icon: String
)
