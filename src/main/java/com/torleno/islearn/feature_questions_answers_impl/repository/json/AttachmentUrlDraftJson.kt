/*
 * Gson shape of a file to attach: its name and its size as a Long.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

data class AttachmentUrlDraftJson(
    @SerializedName("name") val name: String,
    @SerializedName("size") val size: Long,
)
