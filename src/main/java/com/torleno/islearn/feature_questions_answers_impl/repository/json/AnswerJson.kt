/*
 * Gson shape of an answer as the portal returns it: author fields, a creation date kept as an
 * unparsed string, the text, a consultant flag and the attachments.
 */
package com.torleno.islearn.feature_questions_answers_impl.repository.json

import com.google.gson.annotations.SerializedName

/**
 * The avatar URL and the deleted-author flag are nullable; a missing flag reads as null rather
 * than false, so readers must decide what null means.
 */
data class AnswerJson(
    @SerializedName("id") val id: String,
    @SerializedName("author_id") val authorId: Long,
    @SerializedName("author_uid") val authorUid: String,
    @SerializedName("author_name") val authorName: String,
    @SerializedName("author_avatar_url") val authorAvatarUrl: String?,
    @SerializedName("is_author_deleted") val isAuthorDeleted: Boolean?,
    @SerializedName("creation_date") val creationDate: String,
    @SerializedName("text") val text: String,
    @SerializedName("is_consultant") val isConsultant: Boolean,
    @SerializedName("attachments") val attachments: List<AttachmentJson>,
)
