/*
 * Gson model that maps the JSON field has_new onto hasNew.
 */
package com.torleno.islearn.feature_pulse.data.json

import com.google.gson.annotations.SerializedName

data class NewSurveyResponseJson(
    @SerializedName("has_new") val hasNew: Boolean
)
