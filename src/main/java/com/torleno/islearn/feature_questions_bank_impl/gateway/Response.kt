/*
 * Holds a Gson-mapped body with a single url field, read from the JSON key "url".
 */
package com.torleno.islearn.feature_questions_bank_impl.gateway

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("url")
    val url: String
)
