/*
 * Combines every homework storage view into one local store and adds the write side. It replaces
 * attempts and attachments from server JSON and looks up attachments and their ids. It also tracks
 * local attachment file ids and send progress, and clears all stored data.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.consts.AttachmentSendState
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.refresh.ContentDiff
import com.torleno.islearn.corecontent.repository.homework.AttachmentJson
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptsJson

interface ILocalAssignmentStorage :
    IEditAttemptAttachmentStorage,
    IAssignmentAttachmentsStorage,
    IGalleryAttachmentsStorage,
    IAttemptAttachmentsStorage,
    IAttemptListStorage,
    ILocalAttemptDraftStorage {
    fun updateAttempts(
        homeworkIds: List<HomeworkId>,
        homeWorks: List<HomeworkAttemptsJson>
    )

    fun updateAttachments(
        contentId: Long,
        attachments: List<AttachmentJson>?,
        ownerId: Long,
        attachedTo: AttachmentLinkType,
        diff: ContentDiff,
        fromCatalog: Boolean
    )

    /**
     * Returns a single suspend read rather than a stream like the inherited getters, narrowed by
     * the attachment's link type.
     */
    suspend fun getAttachments(contentId: Long, courseId: Long?, attachedTo: AttachmentLinkType): List<Attachment>
    fun getAttachmentsIds(contentId: Long): Set<Long>
    /**
     * Returns file ids. These are separate from the attachment ids above and are set through
     * updateLocalAttachmentFileId.
     */
    fun getAttachmentsFileIds(contentId: Long): Set<Long>
    fun getAttachment(id: Long, courseId: Long?): Attachment?
    fun updateLocalAttachmentFileId(attachmentId: Long, fileId: Long)
    fun getLastServerAttemptId(contentId: Long): Long?
    fun updateLocalAttachmentSendState(attachmentId: Long, state: AttachmentSendState, progress: Int)
    fun clear()
}
