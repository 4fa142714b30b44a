/*
 * Gson fills this class from a supervisor JSON object; only avatar_url and job_title are declared
 * nullable.
 */
package com.torleno.islearn.feature_org_chart_impl.data.json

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
