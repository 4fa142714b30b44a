/*
 * Gson shape of a question as the portal returns it, with the same author and date fields as an
 * answer, the module and training it refers to, its attachments and its answers.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

/**
 * Attachments are a non-null list, while answers, module and training may be null, so a question
 * without answers can come with null or an empty list.
 */
data class QuestionJson(
    @SerializedName("id") val id: String,
    @SerializedName("author_id") val authorId: Long,
    @SerializedName("author_uid") val authorUid: String,
    @SerializedName("author_name") val authorName: String,
    @SerializedName("author_avatar_url") val authorAvatarUrl: String?,
    @SerializedName("is_author_deleted") val isAuthorDeleted: Boolean?,
    @SerializedName("creation_date") val creationDate: String,
    @SerializedName("text") val text: String,
    @SerializedName("module") val module: Module?,
    @SerializedName("training") val training: QuestionTrainingJson?,
    @SerializedName("attachments") val attachments: List<AttachmentJson>,
    @SerializedName("answers") val answers: List<AnswerJson>?,
) {
    /**
     * The module the question is about; its id and its deleted flag may both be missing.
     */
    data class Module(
        @SerializedName("id") val id: Long?,
        @SerializedName("is_deleted") val isDeleted: Boolean?,
    )
}
