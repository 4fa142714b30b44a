/*
 * Gson shape of an answer to send: its text and attachment ids.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

data class AnswerDraftJson(
    @SerializedName("text") val text: String,
    @SerializedName("attachments_ids") val attachmentsIds: List<Long>,
)
