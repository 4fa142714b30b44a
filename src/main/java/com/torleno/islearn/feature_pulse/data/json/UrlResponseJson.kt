/*
 * Gson body with one url field, read from the JSON key url.
 */
package com.torleno.islearn.feature_pulse.data.json

import com.google.gson.annotations.SerializedName

data class UrlResponseJson(
    @SerializedName("url") val url: String
)
