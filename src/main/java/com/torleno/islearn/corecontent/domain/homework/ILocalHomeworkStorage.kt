/*
 * Declares the local store for homework attempts and their attachments. It exposes reads both as
 * RxJava Observable or ObservableList streams and as one-shot snapshots such as getAttachments and
 * getAttachmentsIds. Server JSON comes in through updateAttempts and updateAttachments. Local
 * attachments are added from media files and then advanced by send state, progress and file id,
 * keyed on the attachment id. Many queries take nullable owner, course or attempt ids, so
 * implementations have to handle null.
 */
package com.torleno.islearn.corecontent.domain.homework

import com.torleno.islearn.corecontent.domain.model.consts.AttachmentSendState
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.refresh.ContentDiff
import com.torleno.islearn.corecontent.repository.homework.AttachmentJson
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptsJson
import com.torleno.islearn.corecontent.repository.observables.ObservableList
import com.torleno.islearn.coreutils.Optional

import io.reactivex.Observable

interface ILocalHomeworkStorage {
    fun updateAttempts(homeworkIds: List<HomeworkId>, homeWorks: List<HomeworkAttemptsJson>)
    fun getAttemptObservable(attemptId: Long?): Observable<Optional<Attempt>>
    fun getUserAttachmentsObservable(assessmentId: Long?,
                                     attemptId: Long?): Observable<List<Attachment>>
    fun getTeacherAttachmentsObservable(assessmentId: Long?,
                                        attemptId: Long?): Observable<List<Attachment>>

    fun getPreviousAttemptsObservable(homeworkId: Long,
                                      courseId: Long?): Observable<List<Attempt>>
    fun getPendingAttemptObservable(homeworkId: Long,
                                    courseId: Long?): Observable<Optional<Attempt>>
    /**
     * Unlike the List-returning getAttachments below, this returns an ObservableList that can be
     * watched for changes.
     */
    fun getAttachmentsObservable(contentId: Long, ownerId: Long?,
                                 type: AttachmentLinkType): ObservableList<Attachment>

    fun deleteLocalAttachment(contentId: Long, localId: Long)

    fun updateAttachments(contentId: Long,
                          data: List<AttachmentJson>,
                          ownerId: Long,
                          type: AttachmentLinkType,
                          diff: ContentDiff,
                          isFinal: Boolean)

    fun getLastServerAttemptId(contentId: Long): Long?
    fun addMediaFileToAttachments(contentId: Long, mediaFile: MediaFile)

    /**
     * Progress is a plain Int with no range set by the signature; the file id is not set here but
     * separately through updateLocalAttachmentFileId.
     */
    fun updateLocalAttachmentSendState(newAttachmentId: Long,
                                       newSendState: AttachmentSendState,
                                       progress: Int)

    fun updateLocalAttachmentFileId(newAttachmentId: Long, fileId: Long)
    fun getAttachmentsFileIds(contentId: Long): Set<Long>
    fun getAttachments(contentId: Long,
                       ownerId: Long?,
                       type: AttachmentLinkType): List<Attachment>

    fun getAttachmentsIds(contentId: Long): Set<Long>
    fun getAttachment(id: Long, ownerId: Long?): Attachment?
    fun clear()
    fun updateAttemptsSavingBehavior(isIOSAttemptPingAvailable: Boolean)
}
