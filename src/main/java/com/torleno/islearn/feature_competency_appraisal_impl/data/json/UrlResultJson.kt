/*
 * Gson model of a response that carries a single url string.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.data.json

import com.google.gson.annotations.SerializedName

data class UrlResultJson(
    @SerializedName("url") val url: String,
)
