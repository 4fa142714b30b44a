package com.torleno.islearn.corecontent.repository.homework

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.corecontent.domain.homework.SentAttemptCode

/**
 * A file attached to an assignment, an attempt or a review. date is ISO 8601.
 */
data class AttachmentJson(
    @SerializedName("id") val id: Long,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("url") val url: String?,
    @SerializedName("fileSize") val fileSize: Long,
    @SerializedName("date") val date: String?,
)

/**
 * The attempts of one assignment, in the learning path it is taken in; error is set when the
 * server could not give them.
 */
data class HomeworkAttemptsJson(
    @SerializedName("contentId") val contentId: Long,
    @SerializedName("courseId") val courseId: Long?,
    @SerializedName("error") val error: String?,
    @SerializedName("attemptsList") val attemptsList: AttemptsListJson,
)

data class AttemptsListJson(
    @SerializedName("attempts") val attempts: List<HomeworkAttemptJson>,
)

/**
 * One attempt and its review. dbId is the local row the attempt was sent from, when known.
 */
data class HomeworkAttemptJson(
    @SerializedName("id") val id: Long,
    @SerializedName("dbId") val dbId: Long?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("modificationDate") val modificationDate: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("status") val status: String?,
    @SerializedName("statusDescription") val statusDescription: String?,
    @SerializedName("reviewerId") val reviewerId: Long?,
    @SerializedName("reviewerName") val reviewerName: String?,
    @SerializedName("reviewerAvatarUrl") val reviewerAvatarUrl: String?,
    @SerializedName("reviewerProfileModificationDate") val reviewerProfileModificationDate: String?,
    @SerializedName("reviewerComment") val reviewerComment: String?,
    @SerializedName("reviewCreationDate") val reviewCreationDate: String?,
    @SerializedName("reviewModificationDate") val reviewModificationDate: String?,
    @SerializedName("attachments") val attachments: List<AttachmentJson>?,
    @SerializedName("reviewAttachments") val reviewAttachments: List<AttachmentJson>?,
)

/**
 * The answer to sending an attempt: a code, and the attempt as stored when it succeeded.
 */
data class AddAttemptResult(
    @SerializedName("code") val code: SentAttemptCode?,
    @SerializedName("attempt") val attempt: HomeworkAttemptJson?,
)

/**
 * The answer to announcing an attachment: where to upload its file, and its id.
 */
data class CreateAttachmentResultJson(
    @SerializedName("code") val code: SentAttachCode?,
    @SerializedName("id") val id: Long,
    @SerializedName("url") val url: String,
)

@Suppress("EnumEntryName")
enum class SentAttachCode {
    success,
    max_size,
    unexpected_error,
}

data class HomeworkIdJson(
    @SerializedName("contentId") val contentId: Long,
    @SerializedName("courseId") val courseId: Long?,
)

data class AttemptJson(
    @SerializedName("comment") val comment: String,
    @SerializedName("attachments") val attachments: List<Long>,
)

data class SendAttachmentJson(
    @SerializedName("title") val title: String,
    @SerializedName("fileSize") val fileSize: Long,
    @SerializedName("attachmentId") val attachmentId: Long,
)
