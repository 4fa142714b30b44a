/*
 * Gson shape of the reply to creating an answer: a result code and, when present, the created
 * answer.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

data class CreateAnswerResponseJson(
    @SerializedName("code") val code: Code,
    @SerializedName("answer") val answer: AnswerJson?,
) {
    /**
     * Gson matches the code value 0, 1 or 2, as a JSON string or number, to these constants by
     * their serialized names.
     */
    enum class Code {
        @SerializedName("0") SUCCESS,
        @SerializedName("1") UNKNOWN_ERROR,
        @SerializedName("2") ACCESS_DENIED,
    }
}
