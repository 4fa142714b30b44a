package com.torleno.islearn.feature_profile_impl.data

import com.google.gson.annotations.SerializedName

/**
 * The body of user/profile_fields/update: the edited fields.
 */
internal data class UserFieldsJson(
    @SerializedName("fields")
    val fields: List<UserFieldJson>
)
