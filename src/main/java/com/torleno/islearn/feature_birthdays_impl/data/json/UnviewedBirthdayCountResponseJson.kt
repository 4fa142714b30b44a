/*
 * Gson body carrying the portal's number under the key count.
 */
package com.torleno.islearn.feature_birthdays_impl.data.json

import com.google.gson.annotations.SerializedName

data class UnviewedBirthdayCountResponseJson(
    @SerializedName("count") val count: Int,
)
