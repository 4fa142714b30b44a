package com.torleno.islearn.feature_awards_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * An employee read from snake_case keys. JsonMapper builds an Employee from it, turning a null
 * job_title into an empty position and keeping the other nullable fields.
 */
internal data class EmployeeJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("login")
    val login: String,
    @SerializedName("job_title")
    val jobTitle: String?,
    @SerializedName("avatar_url")
    val avatarUrl: String?
)
