/*
 * Gson shape of a question to send: its text and attachment ids, plus a module id and a training
 * id that may be null.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

data class QuestionDraftJson(
    @SerializedName("text") val text: String,
    @SerializedName("module_id") val moduleId: Long?,
    @SerializedName("attachments_ids") val attachmentsIds: List<Long>,
    @SerializedName("training_id") val trainingId: String?,
)
