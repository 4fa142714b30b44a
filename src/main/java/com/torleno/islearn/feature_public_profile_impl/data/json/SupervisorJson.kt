/*
 * The Gson model of a supervisor or co-supervisor entry, with an isHidden flag read from
 * is_hidden.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json

import com.google.gson.annotations.SerializedName

data class SupervisorJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
    @SerializedName("job_title")
    val jobTitle: String?,
    @SerializedName("is_hidden")
    val isHidden: Boolean,
)
