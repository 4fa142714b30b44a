/*
 * Gson model for a training entry: a nullable id plus a deletion flag defaulting to false.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

data class QuestionTrainingJson(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("is_deleted")
    val isDeleted: Boolean = false,
)
