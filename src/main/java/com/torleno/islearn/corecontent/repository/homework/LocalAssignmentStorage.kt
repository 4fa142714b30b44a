/*
 * Keeps assignment attempts, their attachments and the learner's drafts in ObjectBox and exposes
 * them as flows that emit again whenever the queried rows change. A server sync builds a
 * ContentDiff seeded with the ids of the rows that may go; updateAttempt and updateAttachments
 * take back out the ids they reuse and queue the new entities; saveAttempts then applies the whole
 * diff in one transaction. A draft collects local files as NEW_ATTEMPT rows whose row id keys a
 * NEW_ATTACHMENT file record. Once the server has stored the sent attempt, moveDraftToAttempts
 * turns the draft into an ATTEMPT row set and moves the files to ATTACHMENT records.
 */
package com.torleno.islearn.corecontent.repository.homework

import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.corecontent.domain.homework.AttachmentLinkType
import com.torleno.islearn.corecontent.domain.homework.HomeworkId
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.homework.MediaFile
import com.torleno.islearn.corecontent.domain.model.consts.AttachmentSendState
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.refresh.ContentDiff
import com.torleno.islearn.corecontent.repository.EasyMediaStorage
import com.torleno.islearn.corecontent.repository.asAttachment
import com.torleno.islearn.corecontent.repository.asAttempts
import com.torleno.islearn.corecontent.repository.asDbModel
import com.torleno.islearn.corecontent.repository.content.ContentJsonDeserializerUtils
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreobjectbox.db.DbAttempt
import com.torleno.islearn.coreobjectbox.db.DbAttempt_
import com.torleno.islearn.coreobjectbox.db.DbNewAttempt
import com.torleno.islearn.coreobjectbox.db.DbNewAttempt_
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachmentLinkType
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment_
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_downloader_api.domain.FileKey
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import ispring.islearn.core_dagger2.FeatureScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Assignment attempts, their attachments and the learner's attempt drafts in ObjectBox.
 * Attachments hang on a parent by link type: the assignment (CONTENT), a server attempt (ATTEMPT,
 * TEACHER) or the draft of an assignment (NEW_ATTEMPT).
 */
@FeatureScope
class LocalAssignmentStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val fileStorage: ILocalFilesStorage,
    private val easyMediaStorage: EasyMediaStorage,
    private val coroutineContextProvider: CoroutineContextProvider,
) : ILocalAssignmentStorage {

    /**
     * The three boxes come from one BoxStore, so saveAttempts can write attempts and attachments
     * in a single transaction of that store.
     */
    private val mAttemptBox = boxStore.boxFor(DbAttempt::class.java)
    private val mAttemptDraftBox = boxStore.boxFor(DbNewAttempt::class.java)
    private val mAttachmentBox = boxStore.boxFor(DbAttachment::class.java)

    override suspend fun addMediaFileToAttachments(contentId: Long, mediaFile: MediaFile) =
        withContext(coroutineContextProvider.io) {
            // An oversized file leaves no row or file record behind.
            if (mediaFile.file.length() > ATTACHMENTS_MAX_SIZE) {
                // The limit is 500 MiB, that is 524,288,000 bytes; a file of 524,288,001 bytes
                // throws here.
                throw DomainException(DomainError.MEDIA_MAX_SIZE)
            }
            // The row is written with the original file first, so the attachment exists even if
            // the gallery copy that follows fails.
            val newAttachmentId = addLocalAttachment(contentId, mediaFile.file, mediaFile.name)
            val outputMediaFile = easyMediaStorage.copyMediaFileToGallery(mediaFile)
            // When the gallery copy is the same file, nothing more changes. Otherwise the row size
            // and the file record are repointed to the copy before the original is deleted, so the
            // record never names a file that was already deleted.
            if (outputMediaFile.absolutePath != mediaFile.file.absolutePath) {
                updateLocalAttachmentFileData(newAttachmentId, outputMediaFile)
                // Only a file marked as temporary is deleted; any other source file stays where it
                // was.
                if (mediaFile.isTmp && mediaFile.file.exists()) {
                    FileUtils.deleteFile(mediaFile.file.absolutePath)
                }
            }
        }

    /**
     * Draft attachments are parented by the assignment id, not by an attempt. The mapping always
     * yields a list; the nullable element type only fits the interface.
     */
    override suspend fun getEditedAttachmentsFlow(contentId: Long, courseId: Long?): Flow<List<Attachment>?> =
        attachmentsFlow(attachmentsQuery(contentId, AttachmentLinkType.NEW_ATTEMPT), courseId)

    override suspend fun deleteLocalAttachment(contentId: Long, attachmentId: Long) =
        withContext(coroutineContextProvider.io) {
            // The NEW_ATTACHMENT file record is keyed by the attachment's row id, the same id
            // addLocalAttachment returned.
            fileStorage.deleteStoredFile(FileKey(FileType.NEW_ATTACHMENT, attachmentId))
            // The parentId and linkType conditions limit the removal to a draft row of this
            // assignment.
            mAttachmentBox.query()
                .equal(DbAttachment_.parentId, contentId)
                .equal(DbAttachment_.id, attachmentId)
                .equal(DbAttachment_.linkType, AttachmentLinkType.NEW_ATTEMPT.asDbModel().value.toLong())
                .build()
                .remove()
            // Makes the block return Unit instead of the count that remove() gives back.
            Unit
        }

    override suspend fun getAssignmentAttachmentsFlow(contentId: Long, courseId: Long?): Flow<List<Attachment>?> =
        attachmentsFlow(attachmentsQuery(contentId, AttachmentLinkType.CONTENT), courseId)

    /**
     * Matches rows by local id alone, whatever their parent or link type.
     */
    override suspend fun getGalleryAttachmentsFlow(courseId: Long?, attachmentIds: Set<Long>): Flow<List<Attachment>> =
        mAttachmentBox.query()
            .`in`(DbAttachment_.id, attachmentIds.toLongArray())
            .build()
            .subscribe()
            .toFlow()
            .map { attachments -> attachments.map { it.asAttachment(courseId) } }
            .flowOn(coroutineContextProvider.io)

    /**
     * Learner attachments of a server attempt: updateAttempt stores them with parentId set to the
     * attempt's server id.
     */
    override suspend fun getUserAttachmentsFlow(attemptId: Long, courseId: Long?): Flow<List<Attachment>?> =
        attachmentsFlow(attachmentsQuery(attemptId, AttachmentLinkType.ATTEMPT), courseId)

    /**
     * Review attachments are parented the same way as learner ones, by the attempt's server id,
     * and differ only in link type.
     */
    override suspend fun getTeacherAttachmentsFlow(attemptId: Long, courseId: Long?): Flow<List<Attachment>?> =
        attachmentsFlow(attachmentsQuery(attemptId, AttachmentLinkType.TEACHER), courseId)

    /**
     * A null attemptId becomes -1, so it matches only rows whose attemptId is -1. The flow emits
     * null when no row matches.
     */
    override suspend fun getAttemptFlow(assignmentId: Long, attemptId: Long?): Flow<Attempt?> =
        mAttemptBox.query()
            .equal(DbAttempt_.contentId, assignmentId)
            .equal(DbAttempt_.attemptId, attemptId ?: -1)
            .build()
            .subscribe()
            .toFlow()
            .map { it.asAttempts().firstOrNull() }
            .flowOn(coroutineContextProvider.io)

    /**
     * Newest first.
     */
    override suspend fun getAttemptsFlow(assignmentId: Long, courseId: Long?): Flow<List<Attempt>> =
        attemptsQuery(assignmentId, courseId)
            .subscribe()
            .toFlow()
            .map { it.asAttempts() }
            .flowOn(coroutineContextProvider.io)

    /**
     * The returned draft always has an empty attachment list; its files are read through
     * getEditedAttachmentsFlow.
     */
    override fun getDraft(contentId: Long, courseId: Long?): AttemptDraft? = getDraftEntity(contentId, courseId)?.asDraft()

    /**
     * Reuses the draft stored for this assignment and course, or starts a new one. The attempt is
     * looked up by its server id alone.
     */
    override fun createDraft(contentId: Long, courseId: Long?, attemptServerId: Long?): AttemptDraft {
        val attempt = attemptServerId?.let { getAttemptByServerId(it) }
        val draftEntity = getDraftEntity(contentId, courseId) ?: DbNewAttempt(contentId = contentId, courseId = courseId)
        // When no server id is given or the attempt is not stored, the draft is saved as it is,
        // keeping any earlier comment.
        if (attempt != null) {
            // The attempt's files are copied into the draft; send state and progress start anew.
            mAttachmentBox.put(
                attachmentsQuery(attempt.attemptId, AttachmentLinkType.ATTEMPT).find().map { attachment ->
                    DbAttachment().apply {
                        linkType = DbAttachmentLinkType.NEW_ATTEMPT
                        parentId = contentId
                        homeworkId = attachment.homeworkId
                        // fileId is copied, so the draft row refers to the same server file as the
                        // attempt's attachment.
                        fileId = attachment.fileId
                        fileSize = attachment.fileSize
                        date = attachment.date
                        title = attachment.title
                    }
                }
            )
            // The attempt's comment replaces any comment the draft already had.
            draftEntity.comment = attempt.comment
        }
        // put assigns the id of a new draft entity, which asDraft then reads.
        mAttemptDraftBox.put(draftEntity)
        return draftEntity.asDraft()
    }

    override fun updateDraftComment(contentId: Long, courseId: Long?, comment: String) {
        // No draft stored means the comment is dropped; createDraft must come first.
        val draft = getDraftEntity(contentId, courseId) ?: return
        draft.comment = comment
        mAttemptDraftBox.put(draft)
    }

    /**
     * These ids are also the keys of the drafts' NEW_ATTACHMENT file records.
     */
    override fun getDraftAttachmentIds(contentId: Long): HashSet<Long> =
        attachmentsQuery(contentId, AttachmentLinkType.NEW_ATTEMPT).findIds().toHashSet()

    override fun deleteDraft(contentId: Long, courseId: Long?) {
        // Attachment rows are matched by assignment only, while the draft row below is matched by
        // assignment and course. File records are not touched, which is why moveDraftToAttempts
        // moves the files before calling this.
        attachmentsQuery(contentId, AttachmentLinkType.NEW_ATTEMPT).remove()
        getDraftEntity(contentId, courseId)?.let { mAttemptDraftBox.remove(it) }
    }

    override fun moveDraftToAttempts(contentId: Long, courseId: Long?, attempt: HomeworkAttemptJson) {
        // Only this attempt and its attachments are replaced; other attempts stay as they are.
        val oldAttempt = getAttemptByServerId(attempt.id)
        // The diff offers for removal only this attempt's row and its ATTEMPT attachments;
        // whatever updateAttempt reuses is taken back out.
        val diff = ContentDiff.empty().copy(
            oldAttachmentIds = attachmentsQuery(attempt.id, AttachmentLinkType.ATTEMPT).findIds().toHashSet(),
            oldAttemptIds = if (oldAttempt == null) hashSetOf() else hashSetOf(oldAttempt.id),
        )
        updateAttempt(contentId, courseId, attempt, diff)
        saveAttempts(diff)
        // The draft is kept when the attempt could not be stored.
        getAttemptByServerId(attempt.id)?.let { _ ->
            attempt.attachments?.mapNotNull { getAttachmentByFileId(it.id) }?.forEach { attachment ->
                attachment.fileId?.let { fileStorage.moveFile(attachment.id, FileType.NEW_ATTACHMENT, it, FileType.ATTACHMENT) }
            }
            deleteDraft(contentId, courseId)
        }
    }

    /**
     * Every stored attempt of these assignments is replaced by what the server sent.
     */
    override fun updateAttempts(homeworkIds: List<HomeworkId>, homeWorks: List<HomeworkAttemptsJson>) {
        // Assignments whose response has a non-empty error keep their stored attempts. Example:
        // homeworkIds for 10 and 11, with 11 answered with an error: only 10 goes into contentIds,
        // and the rows of 11 are neither removed nor updated. An assignment in homeworkIds with no
        // response at all loses every candidate row.
        val failedIds = homeWorks.filter { !it.error.isNullOrEmpty() }.map { it.contentId }.toSet()
        val contentIds = homeworkIds.map { it.contentId }.filter { it !in failedIds }.toLongArray()
        // Removal candidates are the ATTEMPT-linked attachment rows and the attempt rows of the
        // assignments that did not fail.
        val diff = ContentDiff.empty().copy(
            oldAttachmentIds = mAttachmentBox.query()
                .`in`(DbAttachment_.homeworkId, contentIds)
                .equal(DbAttachment_.linkType, AttachmentLinkType.ATTEMPT.asDbModel().value.toLong())
                .build()
                .findIds()
                .toHashSet(),
            oldAttemptIds = mAttemptBox.query().`in`(DbAttempt_.contentId, contentIds).build().findIds().toHashSet(),
        )
        // Only responses without an error are written, matching the ids left out of the removal
        // sets above.
        homeWorks.filter { it.error.isNullOrEmpty() }.forEach { homework ->
            homework.attemptsList.attempts.forEach { attempt ->
                updateAttempt(homework.contentId, homework.courseId, attempt, diff)
            }
        }
        // Removals and writes of the whole sync happen in one transaction.
        saveAttempts(diff)
    }

    override fun updateAttachments(
        contentId: Long,
        attachments: List<AttachmentJson>?,
        ownerId: Long,
        attachedTo: AttachmentLinkType,
        diff: ContentDiff,
        fromCatalog: Boolean
    ) {
        // Entities are only collected in diff here; nothing is written until the caller saves the
        // diff.
        attachments?.forEach { attachment ->
            // The row with the same server file id is reused, so its local id stays the same.
            val entity = (getAttachmentByFileId(attachment.id) ?: DbAttachment()).apply {
                linkType = attachedTo.asDbModel()
                parentId = ownerId
                fileId = attachment.id
                homeworkId = contentId
                date = DateUtils.iso8601toDate(attachment.date)
                title = attachment.fileName
                // Only one of the two flags is set; the other keeps its stored value, so a reused
                // row can carry both.
                if (fromCatalog) catalogContent = true else mainContent = true
            }
            // The file record is keyed by the server file id and gets the url and size from the
            // response.
            fileStorage.updateFileUrlAndSize(FileKey(FileType.ATTACHMENT, attachment.id), attachment.url, attachment.fileSize)
            // Removing the row id keeps a reused row from being deleted when the diff is saved.
            diff.oldAttachmentIds.remove(entity.id)
            diff.addNewAttachmentItems(attachment.id, entity)
        }
    }

    override suspend fun getAttachments(contentId: Long, courseId: Long?, attachedTo: AttachmentLinkType): List<Attachment> =
        withContext(coroutineContextProvider.io) {
            // A blocking query, so it runs on the io context.
            attachmentsQuery(contentId, attachedTo).find().map { it.asAttachment(courseId) }
        }

    /**
     * Matches by assignment across every link type and parent, drafts and review files included.
     */
    override fun getAttachmentsIds(contentId: Long): Set<Long> =
        mAttachmentBox.query().equal(DbAttachment_.homeworkId, contentId).build().findIds().toSet()

    /**
     * Rows that have no server file id yet are skipped.
     */
    override fun getAttachmentsFileIds(contentId: Long): Set<Long> =
        mAttachmentBox.query().equal(DbAttachment_.homeworkId, contentId).build().find().mapNotNull { it.fileId }.toSet()

    override fun getAttachment(id: Long, courseId: Long?): Attachment? = mAttachmentBox.get(id)?.asAttachment(courseId)

    /**
     * Links a local row to its server file id; a missing row is ignored.
     */
    override fun updateLocalAttachmentFileId(attachmentId: Long, fileId: Long) {
        val attachment = mAttachmentBox.get(attachmentId) ?: return
        attachment.fileId = fileId
        mAttachmentBox.put(attachment)
    }

    /**
     * The highest server attempt id of the assignment in any course, or null when none is stored.
     */
    override fun getLastServerAttemptId(contentId: Long): Long? = mAttemptBox.query()
        .equal(DbAttempt_.contentId, contentId)
        .orderDesc(DbAttempt_.attemptId)
        .build()
        .findFirst()
        ?.attemptId

    /**
     * A missing row is ignored; the progress is stored exactly as given.
     */
    override fun updateLocalAttachmentSendState(attachmentId: Long, state: AttachmentSendState, progress: Int) {
        val attachment = mAttachmentBox.get(attachmentId) ?: return
        attachment.sendState = state.asDbModel()
        attachment.uploadProgress = progress
        mAttachmentBox.put(attachment)
    }

    /**
     * The three boxes are emptied one after another, not in one transaction, and file records are
     * left as they are.
     */
    override fun clear() {
        mAttachmentBox.removeAll()
        mAttemptDraftBox.removeAll()
        mAttemptBox.removeAll()
    }

    private fun updateAttempt(contentId: Long, courseId: Long?, attempt: HomeworkAttemptJson, diff: ContentDiff) {
        // A known local row (dbId) is updated in place; otherwise the row with the server id.
        val entity = attempt.dbId?.let { mAttemptBox.get(it) } ?: getAttemptByServerId(attempt.id) ?: DbAttempt()
        entity.apply {
            attemptId = attempt.id
            comment = attempt.comment.orEmpty()
            this.contentId = contentId
            this.courseId = courseId
            creationDate = DateUtils.iso8601toDate(attempt.creationDate)
            modificationDate = DateUtils.iso8601toDate(attempt.modificationDate)
            // Missing values get fixed defaults: score 0, teacher id -1 and empty strings.
            score = attempt.score ?: 0
            status = ContentJsonDeserializerUtils.parseStatus(attempt.status).asDbModel()
            statusDescription = attempt.statusDescription.orEmpty()
            teacherId = attempt.reviewerId ?: -1
            teacherName = attempt.reviewerName.orEmpty()
            teacherAvatarUrl = attempt.reviewerAvatarUrl.orEmpty()
            teacherProfileModificationDate = attempt.reviewerProfileModificationDate.orEmpty()
            teacherComment = attempt.reviewerComment.orEmpty()
            teacherCreationDate = DateUtils.iso8601toDate(attempt.reviewCreationDate)
            teacherModificationDate = DateUtils.iso8601toDate(attempt.reviewModificationDate)
        }
        // Taking the row id out of the removal set keeps the updated row from being deleted.
        diff.oldAttemptIds.remove(entity.id)
        diff.addNewAttempt(entity)
        // Learner and review attachments are both parented by the server attempt id and told apart
        // by link type.
        updateAttachments(contentId, attempt.attachments, attempt.id, AttachmentLinkType.ATTEMPT, diff, false)
        updateAttachments(contentId, attempt.reviewAttachments, attempt.id, AttachmentLinkType.TEACHER, diff, false)
    }

    private fun saveAttempts(diff: ContentDiff) {
        // Old ids go first, then the new rows. A reused row was taken out of the old sets, so it
        // is never deleted and written back in the same pass.
        boxStore.runInTx {
            mAttachmentBox.removeByIds(diff.oldAttachmentIds)
            mAttemptBox.removeByIds(diff.oldAttemptIds)
            mAttemptBox.put(diff.newAttempts)
            mAttachmentBox.put(diff.newAttachmentItems.values)
        }
    }

    private fun attemptsQuery(contentId: Long, courseId: Long?): Query<DbAttempt> {
        val builder = mAttemptBox.query().equal(DbAttempt_.contentId, contentId)
        // A null courseId matches only rows with no course, not rows of every course.
        if (courseId == null) builder.isNull(DbAttempt_.courseId) else builder.equal(DbAttempt_.courseId, courseId)
        return builder.orderDesc(DbAttempt_.attemptId).build()
    }

    /**
     * Draft attachments have no server id yet and keep the order they were added in.
     */
    private fun attachmentsQuery(parentId: Long, attachedTo: AttachmentLinkType): Query<DbAttachment> =
        mAttachmentBox.query()
            .equal(DbAttachment_.parentId, parentId)
            .equal(DbAttachment_.linkType, attachedTo.asDbModel().value.toLong())
            .order(if (attachedTo == AttachmentLinkType.NEW_ATTEMPT) DbAttachment_.id else DbAttachment_.fileId)
            .build()

    private fun attachmentsFlow(query: Query<DbAttachment>, courseId: Long?): Flow<List<Attachment>?> =
        query.subscribe()
            .toFlow()
            .map<List<DbAttachment>, List<Attachment>?> { attachments -> attachments.map { it.asAttachment(courseId) } }
            .flowOn(coroutineContextProvider.io)

    /**
     * Searches by server id across every assignment and returns the first match.
     */
    private fun getAttemptByServerId(attemptServerId: Long): DbAttempt? =
        mAttemptBox.query().equal(DbAttempt_.attemptId, attemptServerId).build().findFirst()

    /**
     * Searches every link type, so a draft row whose server file id is set can match as well.
     */
    private fun getAttachmentByFileId(fileId: Long): DbAttachment? =
        mAttachmentBox.query().equal(DbAttachment_.fileId, fileId).build().findFirst()

    private fun getDraftEntity(contentId: Long, courseId: Long?): DbNewAttempt? {
        val builder = mAttemptDraftBox.query().equal(DbNewAttempt_.contentId, contentId)
        // Same null rule as attemptsQuery: a null courseId finds only the draft that has no
        // course.
        if (courseId == null) builder.isNull(DbNewAttempt_.courseId) else builder.equal(DbNewAttempt_.courseId, courseId)
        return builder.build().findFirst()
    }

    /**
     * The row goes first, because its id names the file record of the new attachment.
     */
    private fun addLocalAttachment(contentId: Long, file: File, title: String): Long {
        // put returns the id ObjectBox assigns to the new row.
        val attachmentId = mAttachmentBox.put(DbAttachment().apply {
            homeworkId = contentId
            parentId = contentId
            linkType = DbAttachmentLinkType.NEW_ATTEMPT
            this.title = title
            fileSize = file.length()
        })
        // The file record is keyed by the new row id under NEW_ATTACHMENT.
        fileStorage.updateFilePathAndSize(FileKey(FileType.NEW_ATTACHMENT, attachmentId), file.absolutePath, file.length())
        return attachmentId
    }

    /**
     * If the row is gone, its size stays unset, but the file record is still repointed.
     */
    private fun updateLocalAttachmentFileData(attachmentId: Long, file: File) {
        mAttachmentBox.get(attachmentId)?.let {
            it.fileSize = file.length()
            mAttachmentBox.put(it)
        }
        fileStorage.updateFilePathAndSize(FileKey(FileType.NEW_ATTACHMENT, attachmentId), file.absolutePath, file.length())
    }

    /**
     * Attachments are left empty; the draft's files are read through getEditedAttachmentsFlow.
     */
    private fun DbNewAttempt.asDraft() = AttemptDraft(id, contentId, courseId, comment, emptyList())

    companion object {
        private const val ATTACHMENTS_MAX_SIZE: Long = 500L * 1024 * 1024
    }
}
