/*
 * The Gson model of a supervisor in a public profile. First and last name may be null, while login
 * is declared non-null.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile

import com.google.gson.annotations.SerializedName

data class PublicProfileSupervisorJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("login")
    val login: String,
    @SerializedName("avatar_url")
    val avatarUrl: String?,
)
