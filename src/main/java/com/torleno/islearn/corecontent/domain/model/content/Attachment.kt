package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.corecontent.domain.model.consts.AttachmentSendState
import com.torleno.islearn.coredomain.model.consts.LoadingState
import java.util.Date

/**
 * A file of an assignment or attempt. fileId is the server's id of the file, null until it is
 * uploaded; homeworkId is the assignment and courseId the learning path it is taken in.
 */
data class Attachment(
    val id: Long,
    val fileId: Long?,
    val homeworkId: Long,
    val courseId: Long?,
    val fileSize: Long,
    val title: String,
    val date: Date?,
    val sendState: AttachmentSendState,
    val uploadProgress: Int,
    val loadingState: LoadingState,
    val loadingPercent: Int,
)

/**
 * An attempt being written: its comment and the server ids of its uploaded files.
 */
data class AttemptDraft(
    val id: Long,
    val contentId: Long,
    val courseId: Long?,
    val comment: String,
    var attachmentsIds: List<Long>,
)
