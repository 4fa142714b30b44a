/*
 * Gson shape of the questions list reply: a result code and an optional wrapper around the list.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

data class GetQuestionsListResponseJson(
    @SerializedName("code") val code: Code,
    @SerializedName("questions_info") val questionsInfo: QuestionsInfo?,
) {
    /**
     * Both this wrapper and its list are nullable, so no questions can arrive as a null wrapper, a
     * null list or an empty list.
     */
    data class QuestionsInfo(
        @SerializedName("questions") val questions: List<QuestionJson>?,
    )

    enum class Code {
        @SerializedName("0") SUCCESS,
        @SerializedName("1") UNKNOWN_ERROR,
        @SerializedName("2") ACCESS_DENIED,
    }
}
