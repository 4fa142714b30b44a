/*
 * Gson body of the portal's birthday list, under the key users.
 */
package com.torleno.islearn.feature_birthdays_impl.data.json

import com.google.gson.annotations.SerializedName

data class BirthdayUserListResponseJson(
    @SerializedName("users") val users: List<BirthdayUserJson>,
)
