/*
 * Gson maps one birthday entry from JSON through this class, matching the payload by each
 * SerializedName key rather than by the Kotlin property name.
 */
package com.torleno.islearn.feature_birthdays_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * Only avatarUrl is nullable here, and there is no isFuture field, unlike the domain BirthdayUser.
 */
data class BirthdayUserJson(
    @SerializedName("user_id") val userUid: String,
    @SerializedName("user_name") val name: String,
    @SerializedName("department_name") val departmentName: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("birthdate") val birthdate: String,
    @SerializedName("nearest_birthdate") val nearestBirthdate: String,
    @SerializedName("viewed") val viewed: Boolean,
)
