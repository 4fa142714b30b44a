package com.torleno.islearn.feature_profile_impl.data

import com.google.gson.annotations.SerializedName

/**
 * One edited field: the field's id on the portal and its new value.
 */
internal data class UserFieldJson(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
