/*
 * The Gson model of a department reference in a public profile: its id and name.
 */
package com.torleno.islearn.feature_public_profile_impl.data.json.publicProfile

import com.google.gson.annotations.SerializedName

data class PublicProfileDepartmentJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
)
