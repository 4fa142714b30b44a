/*
 * Gson shape of a question's or answer's attachment: numeric id and file name.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

data class AttachmentJson(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
)
