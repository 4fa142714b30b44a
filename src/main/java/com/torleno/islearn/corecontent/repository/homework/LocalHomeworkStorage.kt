/*
 * Stores homework attempts, their attachments and the user's unsent draft attempt in ObjectBox
 * boxes, and exposes them as queries, lists and Rx streams. Server data enters through
 * updateAttempts, which collects old local ids and new entities in a ContentDiff via updateAttempt
 * and updateAttachments; saveAttemptsToDb then applies removals and puts in one transaction.
 * Drafts are DbNewAttempt rows, and their attachments carry link type NEW_ATTEMPT with the draft's
 * content id as parent. moveDraftToAttempts turns a sent draft into a stored attempt, moves its
 * files and deletes the draft. The mutable isLinkedCopyAvailable flag decides whether attempt and
 * draft lookups also filter by course id.
 */
package com.torleno.islearn.corecontent.repository.homework

import android.content.Context
import com.torleno.islearn.corecontent.domain.ObservableDataType
import com.torleno.islearn.corecontent.domain.downloader.FileKey
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage
import com.torleno.islearn.corecontent.domain.homework.AttachmentLinkType
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.corecontent.domain.homework.HomeworkId
import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage
import com.torleno.islearn.corecontent.domain.homework.MediaFile
import com.torleno.islearn.corecontent.domain.model.consts.AttachmentSendState
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corecontent.domain.model.content.AttemptDraft
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.refresh.ContentDiff
import com.torleno.islearn.corecontent.repository.EasyMediaStorage
import com.torleno.islearn.corecontent.repository.asAttachment
import com.torleno.islearn.corecontent.repository.asAttempts
import com.torleno.islearn.corecontent.repository.content.ContentJsonDeserializerUtils
import com.torleno.islearn.corecontent.repository.observables.ObservableList
import com.torleno.islearn.corecontent.repository.observables.ObservableQueryList
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreobjectbox.db.DbAttachment
import com.torleno.islearn.coreobjectbox.db.DbAttachment_
import com.torleno.islearn.coreobjectbox.db.DbAttempt
import com.torleno.islearn.coreobjectbox.db.DbAttempt_
import com.torleno.islearn.coreobjectbox.db.DbNewAttempt
import com.torleno.islearn.coreobjectbox.db.DbNewAttempt_
import com.torleno.islearn.coreobjectbox.extensions.asRxObservable
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.coreobjectbox.extensions.idSet
import com.torleno.islearn.coreutils.FileUtils
import com.torleno.islearn.coreutils.Optional
import com.torleno.islearn.coreutils.asOptional
import com.torleno.islearn.coreutils.time.DateUtils
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.reactivex.Observable
import java.io.File

/**
 * isLinkedCopyAvailable is read each time a query is built, so streams returned earlier keep the
 * course filtering that applied when they were created.
 */
class LocalHomeworkStorage(
    context: Context,
    private val boxStore: BoxStore,
    private val fileStorage: ILocalFilesStorage,
    private var isLinkedCopyAvailable: Boolean
) : ILocalHomeworkStorage, ILocalAttemptDraftStorage {

    private val mEasyMediaStorage = EasyMediaStorage(context)
    /**
     * All three boxes come from the same BoxStore, which lets saveAttemptsToDb change attempts and
     * attachments inside a single runInTx.
     */
    private val mAttemptBox = boxStore.boxFor(DbAttempt::class.java)
    private val mAttemptDraftBox = boxStore.boxFor(DbNewAttempt::class.java)
    private val mAttachmentBox = boxStore.boxFor(DbAttachment::class.java)

    /**
     * Only affects queries built after this call; observables already handed out are not rebuilt.
     */
    override fun updateAttemptsSavingBehavior(isLinkedCopyAvailable: Boolean) {
        this.isLinkedCopyAvailable = isLinkedCopyAvailable
    }

    /**
     * Matches on the server attempt id, not the local box id. A null id gives an Observable that
     * completes without emitting, not an empty Optional.
     */
    override fun getAttemptObservable(attemptId: Long?): Observable<Optional<Attempt>> {
        return if (attemptId != null) {
            val query = mAttemptBox.query()
                .equal(DbAttempt_.attemptId, attemptId)
                .build()
            query.asRxObservable()
                .map { it.asAttempts().firstOrNull().asOptional() }
        } else {
            Observable.empty()
        }
    }

    /**
     * Non-pending attempts only. With linked copies on, a null courseId matches only rows without
     * a course, so course-bound and course-less attempts of one homework stay apart; with it off,
     * course is ignored. Sorting by server id descending puts the newest first, e.g. ids 12, 15, 9
     * come out as 15, 12, 9.
     */
    override fun getPreviousAttemptsObservable(homeworkId: Long, courseId: Long?): Observable<List<Attempt>> {
        val queryBuilder = mAttemptBox.query()
            .equal(DbAttempt_.contentId, homeworkId)
            .notEqual(DbAttempt_.status, ContentStatus.PENDING.value.toLong())
        if (isLinkedCopyAvailable) {
            if (courseId == null) {
                queryBuilder.isNull(DbAttempt_.courseId)
            } else {
                queryBuilder.equal(DbAttempt_.courseId, courseId)
            }
        }
        val query = queryBuilder.orderDesc(DbAttempt_.attemptId).build()
        return query.asRxObservable().map { it.asAttempts() }
    }

    /**
     * Uses the same course filtering as the previous-attempts query, but keeps only PENDING rows
     * and emits just the first match, wrapped in an Optional.
     */
    override fun getPendingAttemptObservable(homeworkId: Long, courseId: Long?): Observable<Optional<Attempt>> {
        val queryBuilder = mAttemptBox.query()
            .equal(DbAttempt_.contentId, homeworkId)
            .equal(DbAttempt_.status, ContentStatus.PENDING.value.toLong())
        if (isLinkedCopyAvailable) {
            if (courseId == null) {
                queryBuilder.isNull(DbAttempt_.courseId)
            } else {
                queryBuilder.equal(DbAttempt_.courseId, courseId)
            }
        }
        val query = queryBuilder.build()
        return query.asRxObservable()
            .map { it.asAttempts().firstOrNull().asOptional() }
    }

    /**
     * Attempt attachments are stored with parentId set to the server attempt id (updateAttempt
     * passes it as ownerId), so that id is what is matched here; courseId only goes to
     * asAttachment.
     */
    override fun getUserAttachmentsObservable(attemptId: Long?, courseId: Long?): Observable<List<Attachment>> {
        return if (attemptId != null) {
            getHomeworkAttachmentsQuery(attemptId, AttachmentLinkType.ATTEMPT)
                .asRxObservable()
                .map { attachments -> attachments.map { asAttachment(it, courseId) } }
        } else {
            Observable.empty()
        }
    }

    /**
     * Same lookup as the user attachments, but for rows linked as TEACHER, which updateAttempt
     * fills from the review attachments.
     */
    override fun getTeacherAttachmentsObservable(attemptId: Long?, courseId: Long?): Observable<List<Attachment>> {
        return if (attemptId != null) {
            getHomeworkAttachmentsQuery(attemptId, AttachmentLinkType.TEACHER)
                .asRxObservable()
                .map { attachments -> attachments.map { asAttachment(it, courseId) } }
        } else {
            Observable.empty()
        }
    }

    /**
     * Runs three separate removals, not one transaction, emptying attachments first, then drafts,
     * then attempts.
     */
    override fun clear() {
        mAttachmentBox.removeAll()
        mAttemptDraftBox.removeAll()
        mAttemptBox.removeAll()
    }

    /**
     * Returns the first stored row carrying this server attempt id, or null if none is stored.
     */
    private fun getAttemptByServerId(attemptServerId: Long): DbAttempt? =
        mAttemptBox.find(DbAttempt_.attemptId, attemptServerId).firstOrNull()

    override fun getAttachment(id: Long, courseId: Long?): Attachment = asAttachment(mAttachmentBox.get(id), courseId)

    /**
     * The list key is the link type's string form followed by the content id, so each parent and
     * link type pair gets its own key.
     */
    override fun getAttachmentsObservable(
        contentId: Long,
        courseId: Long?,
        attachedTo: AttachmentLinkType
    ): ObservableList<Attachment> {
        return ObservableQueryList(
            ObservableDataType.ATTACHMENTS_LIST,
            "$attachedTo$contentId",
            getHomeworkAttachmentsQuery(contentId, attachedTo)
        ) { attachments -> attachments.map { asAttachment(it, courseId) } }
    }

    override fun getAttachments(
        contentId: Long,
        courseId: Long?,
        attachedTo: AttachmentLinkType
    ): List<Attachment> {
        return getHomeworkAttachmentsQuery(contentId, attachedTo).find().map { asAttachment(it, courseId) }
    }

    /**
     * contentId here is the parent id. Draft attachments may have no server fileId until upload,
     * so they are ordered by local id; the other link types are ordered by server file id.
     */
    private fun getHomeworkAttachmentsQuery(contentId: Long, attachedTo: AttachmentLinkType): Query<DbAttachment> {
        return if (attachedTo == AttachmentLinkType.NEW_ATTEMPT) {
            mAttachmentBox.query()
                .equal(DbAttachment_.parentId, contentId)
                .equal(DbAttachment_.linkType, attachedTo.value)
                .order(DbAttachment_.id)
                .build()
        } else {
            mAttachmentBox.query()
                .equal(DbAttachment_.parentId, contentId)
                .equal(DbAttachment_.linkType, attachedTo.value)
                .order(DbAttachment_.fileId)
                .build()
        }
    }

    /**
     * Each incoming attachment reuses the first stored row with the same file id, whatever its
     * link type or parent, or a new row, and has its fields overwritten. URL and size go to file
     * storage at once, but the row is only queued in the diff, keyed by file id; saveAttemptsToDb
     * writes it. Removing its id from oldAttachmentIds keeps a reused row from being deleted. A
     * null list does nothing.
     */
    override fun updateAttachments(
        contentId: Long,
        attachments: List<AttachmentJson>?,
        ownerId: Long,
        attachedTo: AttachmentLinkType,
        diff: ContentDiff,
        fromCatalog: Boolean
    ) {
        attachments?.forEach { attachment ->
            val id = attachment.id
            val attachmentEntity = (getAttachmentByFileId(id) ?: DbAttachment()).apply {
                linkType = attachedTo.value
                parentId = ownerId
                fileId = id
                homeworkId = contentId
                date = DateUtils.iso8601toDate(attachment.date)
                title = attachment.fileName
            }
            val keyData = FileKey(FileType.ATTACHMENT, attachment.id)
            fileStorage.updateFileUrlAndSize(keyData, attachment.url, attachment.fileSize)
            diff.oldAttachmentIds.remove(attachmentEntity.id)
            diff.addNewAttachmentItems(id, attachmentEntity)
        }
    }

    /**
     * Local ids of every attachment of the homework, across all link types including draft ones.
     */
    override fun getAttachmentsIds(contentId: Long): Set<Long> {
        val query = mAttachmentBox.query().equal(DbAttachment_.homeworkId, contentId).build()
        return query.idSet()
    }

    /**
     * Server file ids; draft rows not yet uploaded have a null fileId and are dropped.
     */
    override fun getAttachmentsFileIds(contentId: Long): Set<Long> {
        return mAttachmentBox.query()
            .equal(DbAttachment_.homeworkId, contentId)
            .build()
            .find()
            .map {
                it.fileId
            }
            .filterNotNull()
            .toSet()
    }

    /**
     * Homeworks that came back with an error are left out both of the update and of the old-id
     * sets, so their cached attempts survive. Example: ids 1, 2, 3 with 2 failing give old ids
     * from 1 and 3 only. Ids with no entry in homeWorks at all still contribute old ids, so their
     * stored attempts are removed at save.
     */
    override fun updateAttempts(homeworkIds: List<HomeworkId>, homeWorks: List<HomeworkAttemptsJson>) {
        val failedIds = homeWorks.filter { !it.error.isNullOrEmpty() }.map { it.contentId }.toSet()
        val ls = homeworkIds.map { it.contentId }.filter { it !in failedIds }.toLongArray()
        val diff = ContentDiff.empty().copy(
            oldAttachmentIds = getAttemptsAttachmentsIds(ls),
            oldAttemptIds = getAttemptsIds(ls)
        )
        var homeworks = homeWorks.filter {
            it.error.isNullOrEmpty()
        }
        // With linked copies off, only the first entry per content id is kept, so the same
        // homework listed under several courses is written once.
        if (!isLinkedCopyAvailable)
            homeworks = homeworks.distinctBy { it.contentId }

        for (homework in homeworks) {
            val orderedAttempts = homework.attemptsList
            val homeworkId = homework.contentId
            val courseId = homework.courseId
            for (orderedAttempt in orderedAttempts.attempts) {
                updateAttempt(homeworkId, courseId, orderedAttempt, diff)
            }
        }
        saveAttemptsToDb(diff)
    }

    /**
     * Only main-content rows linked as ATTEMPT are collected, so TEACHER attachments are not
     * removed by this refresh.
     */
    private fun getAttemptsAttachmentsIds(contentIds: LongArray): Set<Long> {
        val query = mAttachmentBox.query()
            .equal(DbAttachment_.mainContent, true)
            .`in`(DbAttachment_.homeworkId, contentIds)
            .equal(DbAttachment_.linkType, AttachmentLinkType.ATTEMPT.value)
            .build()
        return query.idSet()
    }

    /**
     * All local attempt ids of these homeworks, regardless of course or status.
     */
    private fun getAttemptsIds(contentIds: LongArray): Set<Long> {
        val query = mAttemptBox.query()
            .`in`(DbAttempt_.contentId, contentIds)
            .build()
        return query.idSet()
    }

    private fun saveAttemptsToDb(diff: ContentDiff) {
        // Removals run before puts, and rows reused for this update were already taken out of the
        // old sets, so they are rewritten rather than deleted. An exception rolls back the whole
        // transaction.
        boxStore.runInTx {
            mAttachmentBox.removeByIds(diff.oldAttachmentIds)
            mAttemptBox.removeByIds(diff.oldAttemptIds)

            mAttemptBox.put(diff.newAttempts)
            mAttachmentBox.put(diff.newAttachmentItems.values)
        }
    }

    /**
     * A missing or negative dbId falls back to lookup by server id. Otherwise the local row is
     * used, or a fresh entity if that row is gone. For example, a null dbId becomes -1 and takes
     * the server-id path.
     */
    private fun updateAttempt(
        contentId: Long,
        courseId: Long?,
        attempt: HomeworkAttemptJson,
        diff: ContentDiff
    ) {
        val localChangeId = attempt.dbId ?: -1L
        val id = attempt.id
        val attemptEntity = if (localChangeId < 0) {
            getAttemptByServerId(id) ?: DbAttempt()
        } else {
            mAttemptBox.get(localChangeId) ?: DbAttempt()
        }

        attemptEntity.apply {
            attemptId = id
            comment = attempt.comment.orEmpty()
            this.contentId = contentId
            this.courseId = courseId
            creationDate = DateUtils.iso8601toDate(attempt.creationDate)
            modificationDate = DateUtils.iso8601toDate(attempt.modificationDate)
            score = attempt.score ?: 0
            // Status is stored as the ordinal of the parsed status.
            status = ContentJsonDeserializerUtils.parseStatus(attempt.status).ordinal
            statusDescription = attempt.statusDescription.orEmpty()
            // -1 marks an attempt with no reviewer.
            teacherId = attempt.reviewerId ?: (-1)
            teacherName = attempt.reviewerName.orEmpty()
            teacherAvatarUrl = attempt.reviewerAvatarUrl.orEmpty()
            teacherProfileModificationDate = attempt.reviewerProfileModificationDate.orEmpty()
            teacherComment = attempt.reviewerComment.orEmpty()
            teacherCreationDate = DateUtils.iso8601toDate(attempt.reviewCreationDate)
            teacherModificationDate = DateUtils.iso8601toDate(attempt.reviewModificationDate)
        }
        // Removing the id before queueing keeps saveAttemptsToDb from deleting a reused row.
        diff.oldAttemptIds.remove(attemptEntity.id)
        diff.addNewAttempt(attemptEntity)
        // The server attempt id is passed as owner, so attachments get it as parentId and the
        // attachment observables can find them by attempt id.
        updateAttachments(contentId, attempt.attachments, id, AttachmentLinkType.ATTEMPT, diff, false)
        updateAttachments(contentId, attempt.reviewAttachments, id, AttachmentLinkType.TEACHER, diff, false)
    }

    /**
     * Null when no draft exists.
     */
    override fun getDraft(contentId: Long, courseId: Long?): AttemptDraft? = getDraftEntity(contentId, courseId)?.asDraft()

    /**
     * Without linked copies the first draft for the content is returned, whatever its course.
     */
    private fun getDraftEntity(contentId: Long, courseId: Long?): DbNewAttempt? {
        val queryBuilder = mAttemptDraftBox
            .query()
            .equal(DbNewAttempt_.contentId, contentId)
        if (isLinkedCopyAvailable) {
            if (courseId == null) {
                queryBuilder.isNull(DbNewAttempt_.courseId)
            } else
                queryBuilder.equal(DbNewAttempt_.courseId, courseId)
        }
        return queryBuilder.build().findFirst()
    }

    /**
     * Draft attachment rows are matched by parent and link type only, so every course's draft
     * attachments for this content go. The draft row is always filtered by course, even with
     * linked copies off. Stored files are left in place.
     */
    override fun deleteDraft(contentId: Long, courseId: Long?) {
        mAttachmentBox
            .query()
            .equal(DbAttachment_.parentId, contentId)
            .equal(DbAttachment_.linkType, AttachmentLinkType.NEW_ATTEMPT.value)
            .build()
            .remove()

        val queryDraftBuilder = mAttemptDraftBox
            .query()
            .equal(DbNewAttempt_.contentId, contentId)
        if (courseId == null)
            queryDraftBuilder.isNull(DbNewAttempt_.courseId)
        else
            queryDraftBuilder.equal(DbNewAttempt_.courseId, courseId)
        queryDraftBuilder.build().remove()
    }

    /**
     * Does nothing when no draft exists; it never creates one.
     */
    override fun updateDraftComment(contentId: Long, courseId: Long?, comment: String) {
        val attemptDraft = getDraftEntity(contentId, courseId)
        if (attemptDraft != null) {
            attemptDraft.comment = comment
            mAttemptDraftBox.put(attemptDraft)
        }
    }

    /**
     * Falls back to an empty draft when no server id is given or that attempt isn't stored
     * locally.
     */
    override fun createDraft(contentId: Long, courseId: Long?, attemptServerId: Long?): AttemptDraft {
        return if (attemptServerId != null) {
            val attempt = getAttemptByServerId(attemptServerId)
            if (attempt != null) {
                createDraftFromAttempt(attempt, contentId, courseId)
            } else {
                createNewDraft(contentId, courseId)
            }
        } else {
            createNewDraft(contentId, courseId)
        }
    }

    /**
     * An existing draft is reused and saved again; the returned draft always has an empty
     * attachment list.
     */
    private fun createNewDraft(contentId: Long, courseId: Long?): AttemptDraft {
        val draftEntity = getDraftEntity(contentId, courseId) ?: DbNewAttempt(contentId = contentId, courseId = courseId)
        mAttemptDraftBox.put(draftEntity)
        return draftEntity.asDraft()
    }

    /**
     * Copies the attempt's ATTEMPT attachments into new NEW_ATTEMPT rows under contentId. Keeping
     * fileId lets them point at files already on the server. Rows already linked to the draft are
     * kept alongside the copies, and the draft's comment is replaced by the attempt's.
     */
    private fun createDraftFromAttempt(oldAttempt: DbAttempt, contentId: Long, courseId: Long?): AttemptDraft {
        val draftEntity: DbNewAttempt = getDraftEntity(contentId, courseId) ?: DbNewAttempt()
        draftEntity.contentId = contentId
        draftEntity.courseId = courseId
        mAttachmentBox.put(
            getHomeworkAttachmentsQuery(oldAttempt.attemptId, AttachmentLinkType.ATTEMPT)
                .find()
                .map { attachment ->
                    DbAttachment().apply {
                        linkType = AttachmentLinkType.NEW_ATTEMPT.value
                        parentId = contentId
                        homeworkId = attachment.homeworkId
                        fileId = attachment.fileId
                        fileSize = attachment.fileSize
                        date = attachment.date
                        title = attachment.title
                    }
                }
        )
        draftEntity.comment = oldAttempt.comment
        mAttemptDraftBox.put(draftEntity)
        return draftEntity.asDraft()
    }

    /**
     * The old attempt row and its main ATTEMPT attachments form the old sets, then updateAttempt
     * and saveAttemptsToDb store the server version. If the first row found for a sent file id is
     * the draft row, which updateLocalAttachmentFileId linked after upload, updateAttachments
     * relinks it as ATTEMPT. It then survives deleteDraft, which only removes NEW_ATTEMPT rows.
     */
    override fun moveDraftToAttempts(contentId: Long, courseId: Long?, attempt: HomeworkAttemptJson) {
        val oldAttempt = getAttemptByServerId(attempt.id)
        val oldAttemptIds = if (oldAttempt == null) hashSetOf() else hashSetOf(oldAttempt.id)
        val oldAttachmentIds = mAttachmentBox.query()
            .equal(DbAttachment_.mainContent, true)
            .equal(DbAttachment_.parentId, attempt.id)
            .equal(DbAttachment_.linkType, AttachmentLinkType.ATTEMPT.value)
            .build().idSet()

        val diff = ContentDiff.empty().copy(
            oldAttachmentIds = oldAttachmentIds,
            oldAttemptIds = oldAttemptIds
        )
        updateAttempt(contentId, courseId, attempt, diff)
        saveAttemptsToDb(diff)

        val newAttempt = getAttemptByServerId(attempt.id)
        // Files are moved and the draft deleted only once the attempt is confirmed stored;
        // otherwise the draft and its files stay.
        if (newAttempt != null) {
            attempt.attachments?.mapNotNull {
                getAttachmentByFileId(it.id)
            }?.forEach { attachment ->
                attachment.fileId?.let { fileId -> moveNewAttachmentIntoAttempt(attachment.id, fileId) }
            }
            deleteDraft(contentId, courseId)
        }
    }

    /**
     * The first argument is the local attachment id the file was kept under as NEW_ATTACHMENT; the
     * second is the server file id it is stored under as ATTACHMENT.
     */
    private fun moveNewAttachmentIntoAttempt(contentId: Long, attemptLocalId: Long) {
        fileStorage.moveFile(contentId, FileType.NEW_ATTACHMENT, attemptLocalId, FileType.ATTACHMENT)
    }

    /**
     * The row must match local id, parent and NEW_ATTEMPT link, so attempt or teacher attachments
     * can't be removed through this call.
     */
    override fun deleteLocalAttachment(contentId: Long, attachmentId: Long) {
        fileStorage.deleteStoredFile(FileKey(FileType.NEW_ATTACHMENT, attachmentId))
        mAttachmentBox.query()
            .equal(DbAttachment_.parentId, contentId)
            .equal(DbAttachment_.id, attachmentId)
            .equal(DbAttachment_.linkType, AttachmentLinkType.NEW_ATTEMPT.value)
            .build()
            .remove()
    }

    /**
     * Box.put returns the new local id, which is used as the NEW_ATTACHMENT file key; the row has
     * no server fileId yet. parentId and homeworkId are both the content id, matching draft
     * queries.
     */
    private fun addLocalAttachment(contentId: Long, file: File, title: String): Long {
        val newAttachment = mAttachmentBox.put(DbAttachment().apply {
            homeworkId = contentId
            parentId = contentId
            linkType = AttachmentLinkType.NEW_ATTEMPT.value
            this.title = title
            fileSize = file.length()
        })
        val keyData = FileKey(FileType.NEW_ATTACHMENT, newAttachment)
        fileStorage.updateFilePathAndSize(keyData, file.absolutePath, file.length())
        return newAttachment
    }

    /**
     * If the row is gone, only the size update is skipped; file storage is still repointed to the
     * new path.
     */
    private fun updateLocalAttachmentFileData(newAttachmentId: Long, file: File) {
        mAttachmentBox.get(newAttachmentId)?.let {
            it.fileSize = file.length()
            mAttachmentBox.put(it)
        }
        val keyData = FileKey(FileType.NEW_ATTACHMENT, newAttachmentId)
        fileStorage.updateFilePathAndSize(keyData, file.absolutePath, file.length())
    }

    /**
     * Does nothing if the row was deleted meanwhile; progress is stored as given.
     */
    override fun updateLocalAttachmentSendState(newAttachmentId: Long, state: AttachmentSendState, progress: Int) {
        mAttachmentBox.get(newAttachmentId)?.let {
            it.sendState = state.value
            it.uploadProgress = progress
            mAttachmentBox.put(it)
        }
    }

    /**
     * Linking the local draft row to its server file id lets getAttachmentByFileId find it in
     * updateAttachments and moveDraftToAttempts.
     */
    override fun updateLocalAttachmentFileId(newAttachmentId: Long, fileId: Long) {
        mAttachmentBox.get(newAttachmentId)?.let {
            it.fileId = fileId
            mAttachmentBox.put(it)
        }
    }

    /**
     * A null file id returns null without querying.
     */
    private fun getAttachmentByFileId(fileId: Long?): DbAttachment? {
        return fileId?.let { id ->
            mAttachmentBox.query()
                .equal(DbAttachment_.fileId, id)
                .build()
                .findFirst()
        }
    }

    /**
     * Returns local row ids, not server file ids.
     */
    override fun getDraftAttachmentIds(contentId: Long): HashSet<Long> {
        return mAttachmentBox.query()
            .equal(DbAttachment_.parentId, contentId)
            .equal(DbAttachment_.linkType, AttachmentLinkType.NEW_ATTEMPT.value)
            .build()
            .findIds()
            .toHashSet()
    }

    /**
     * The size check runs before any row or file entry is created. The row is registered with the
     * original file first, then repointed if the gallery copy ends up at another path.
     */
    override fun addMediaFileToAttachments(contentId: Long, mediaFile: MediaFile) {
        if (mediaFile.file.length() > ATTACHMENTS_MAX_SIZE) {
            throw DomainException(DomainError.MEDIA_MAX_SIZE)
        }
        val newAttachmentId = addLocalAttachment(contentId, mediaFile.file, mediaFile.name)
        // Datei im Gallery-Ordner speichern
        val outputMediaFile = mEasyMediaStorage.copyMediaFileToGallery(mediaFile)
        // Wenn Dateien nicht gleich sind, neu speichern
        if (outputMediaFile.absolutePath != mediaFile.file.absolutePath) {
            updateLocalAttachmentFileData(newAttachmentId, outputMediaFile)
            // The temporary source is deleted only after the row and file storage point at the
            // copy.
            if (mediaFile.isTmp && mediaFile.file.exists()) {
                FileUtils.deleteFile(mediaFile.file.absolutePath)
            }
        }
    }

    /**
     * Highest server attempt id for the content, across all statuses and courses; null if none is
     * stored.
     */
    override fun getLastServerAttemptId(contentId: Long): Long? =
        mAttemptBox.query()
            .equal(DbAttempt_.contentId, contentId)
            .orderDesc(DbAttempt_.attemptId)
            .build()
            .findFirst()
            ?.attemptId

    /**
     * Attachments are always empty here; callers read them via getAttachments with NEW_ATTEMPT.
     */
    private fun DbNewAttempt.asDraft(): AttemptDraft =
        AttemptDraft(id, contentId, courseId, comment, emptyList())

    companion object {
        // 500 * 1024 * 1024 = 524,288,000 bytes, which fits in Int before widening to Long.
        private const val ATTACHMENTS_MAX_SIZE: Long = 500 * 1024 * 1024
    }
}
