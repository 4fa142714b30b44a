/*
 * Drives an editor for a homework attempt draft: it loads the draft's comment and attachment ids,
 * tracks edits against that starting snapshot, and tells the presenter when adding attachments and
 * sending are allowed. It observes the attachments list for this content under the NEW_ATTEMPT
 * link, and each change rereads the draft's attachment ids and refreshes the actions.
 * startObserving must run first so the snapshots exist, and stopObserving detaches the observer.
 * Sending marks the enrollment progress PENDING and hands the stored draft to the upload use case.
 * Its listener then moves or deletes the draft, refreshes the content list and closes the editor.
 */
package com.torleno.islearn.contentinfo.domain.homework

import com.torleno.islearn.contentinfo.presenter.IAttemptEditorPresenter
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.domain.ObservableDataType
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.downloader.FileKey
import com.torleno.islearn.corecontent.domain.downloader.IDownloader
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.IContentFileRepository
import com.torleno.islearn.corecontent.domain.homework.AttachmentLinkType
import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalHomeworkStorage
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.homework.MediaFile
import com.torleno.islearn.corecontent.domain.homework.SentAttemptCode
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.domain.progress.ProgressMode
import com.torleno.islearn.corecontent.repository.TaskType
import com.torleno.islearn.corecontent.repository.downloader.DownloadQueueTask
import com.torleno.islearn.corecontent.repository.downloader.DownloadServiceException
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptJson
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.corecontent.repository.observables.ObservableList
import com.torleno.islearn.corecontentui.ui.legacy.IProgressUseCase
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.FileType
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.interfaces.IDownloadFileListener
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.easymediapicker.MediaFileData

import java.io.File
import java.util.Observable
import java.util.Observer

/**
 * Implements Observer so that update is called when the attachments observable changes.
 */
class AttemptEditorUseCase(
    editData: AttemptEditData,
    private val contentRepository: IContentRepository,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val homeworkStorage: ILocalHomeworkStorage,
    private val draftStorage: ILocalAttemptDraftStorage,
    private val fileRepository: IContentFileRepository,
    private val downloader: IDownloader,
    private val presenter: IAttemptEditorPresenter,
    private val progressUseCase: IProgressUseCase,
    private val uploadAttemptUseCase: IUploadAttemptUseCase,
    private val analyticsLogger: IAnalyticsLogger
) : IAttemptEditorUseCase, Observer {

    private val mContentId = editData.contentId
    private val mCourseId = editData.courseId
    private val mAttemptId = editData.attemptServerId
    /**
     * The mOld* fields hold the snapshot taken in startObserving, and the others hold current
     * values; mHasChanges compares the two.
     */
    private var mOldComment = ""
    private var mComment = ""
    private var mOldAttachIds = HashSet<Long>()
    private var mAttachIds = HashSet<Long>()
    /**
     * Obtained once at construction, but this class only listens to it between startObserving and
     * stopObserving.
     */
    private val mAttemptAttachmentsObservable = homeworkStorage.getAttachmentsObservable(
        mContentId, mCourseId,
        AttachmentLinkType.NEW_ATTEMPT
    )
    /**
     * Set equality ignores order, so ids {1, 2} against {2, 1} count as unchanged. The comment
     * comparison is on trimmed text, because onUpdateComment stores it trimmed.
     */
    private val mHasChanges get() = mOldAttachIds != mAttachIds || !mOldComment.contentEquals(mComment)
    /**
     * Counts as 0 while the observable has no data yet.
     */
    private val mLocalAttachmentsCount: Int get() = mAttemptAttachmentsObservable.data?.size ?: 0

    override fun startObserving() {
        // createDraft's result supplies the comment, so both comment fields start equal and
        // mHasChanges is false right after this call.
        val draft = draftStorage.createDraft(mContentId, mCourseId, mAttemptId)
        mComment = draft.comment
        mOldComment = mComment
        presenter.updateComment(mOldComment)

        mOldAttachIds = draftStorage.getDraftAttachmentIds(mContentId)
        // A separate set instance, so later changes to the current ids never alter the snapshot.
        mAttachIds = HashSet(mOldAttachIds)

        refreshActions()
        // Added after the first refresh, so that refresh uses whatever data the observable already
        // holds.
        mAttemptAttachmentsObservable.addObserver(this)
    }

    override fun stopObserving() {
        mAttemptAttachmentsObservable.deleteObserver(this)
    }

    override fun update(o: Observable, arg: Any?) {
        if (o is ObservableList<*>) {
            when (o.type) {
                ObservableDataType.ATTACHMENTS_LIST ->
                    if (o.key == "${AttachmentLinkType.NEW_ATTEMPT}$mContentId") {
                        val data = mAttemptAttachmentsObservable.data
                        if (data != null) {
                            // Only the current ids are reread and the snapshot is kept, so added
                            // or deleted attachments register as changes.
                            mAttachIds = draftStorage.getDraftAttachmentIds(mContentId)
                            presenter.updateAttachments(data)
                            refreshActions()
                        }
                    }
                else -> {}
            }
        }
    }

    override fun onUpdateComment(comment: String) {
        // A comment of only spaces becomes empty, and enableSendAction then keeps sending
        // disabled.
        mComment = comment.trim()
        enableSendAction()
        // The draft is saved on every comment change, so leaving and reopening restores the text.
        draftStorage.updateDraftComment(mContentId, mCourseId, mComment)
    }

    override fun sendAttempt() {
        // The PENDING status is saved before the draft lookup, so it is set even when no draft
        // exists and nothing is uploaded.
        setHomeworkPending()
        val draft = draftStorage.getDraft(mContentId, mCourseId)
        if (draft != null) {
            uploadAttemptUseCase.invoke(
                draft,
                mAttemptId,
                UploadAttemptListener()
            )
        }
    }

    private fun showError(error: DomainError) {
        when (error) {
            // NO_INTERNET is replaced by NOTIFY_NO_INTERNET; every other error reaches the
            // presenter as it is.
            DomainError.NO_INTERNET -> {
                presenter.showError(AttemptEditorError.DomainError(DomainError.NOTIFY_NO_INTERNET))
            }
            else -> {
                presenter.showError(AttemptEditorError.DomainError(error))
            }
        }
    }

    private fun onRequestFailed(ex: Exception) {
        progressUseCase.hideProgress()
        // Only a DomainException shows an error; any other exception just hides progress and is
        // printed and logged.
        if (ex is DomainException) {
            showError(ex.error)
        }
        ex.printStackTrace()
        analyticsLogger.log(ex)
    }

    override fun downloadAttach(id: Long) {
        try {
            val key = ItemKey(ItemType.ATTACHMENT, id, mCourseId)
            // A DownloadServiceException from these calls shows its own error; any other failure
            // is reported as FILE_STORAGE_ERROR.
            downloader.checkDownloadRequirements(key, isRefreshing = false)
            downloader.addTask(DownloadQueueTask(key, TaskType.DOWNLOAD, true))
        } catch (e: DownloadServiceException) {
            showError(e.error)
        } catch (e: Exception) {
            showError(DomainError.FILE_STORAGE_ERROR)
        }
    }

    override fun openAttach(id: Long) {
        progressUseCase.showProgress()
        val attach = homeworkStorage.getAttachment(id, mCourseId)
        if (attach == null) {
            progressUseCase.hideProgress()
            showError(DomainError.FILE_STORAGE_ERROR)
            return
        }
        val savedFileId = attach.fileId
        // Without a file id the attachment is a new local one, addressed by its own id
        val fileType = if (savedFileId != null) FileType.ATTACHMENT else FileType.NEW_ATTACHMENT
        try {
            // For example, an attachment with fileId 77 is requested as (ATTACHMENT, 77), while
            // one with id 5 and no fileId is requested as (NEW_ATTACHMENT, 5).
            fileRepository.requestOfflineFile(
                FileKey(fileType, savedFileId ?: id),
                "open_attach",
                null,
                object : IDownloadFileListener {
                    override fun onStart() {
                        progressUseCase.showProgress()
                    }

                    override fun onProgress(bytesDownloaded: Long, bytesTotal: Long) {
                        progressUseCase.updateProgress(LoadingProgressData(bytesDownloaded, bytesTotal, 1, 1, ProgressMode.FILE_DOWNLOAD))
                    }

                    override fun onComplete(file: File) {
                        presenter.openFile(file.canonicalPath)
                        progressUseCase.hideProgress()
                    }

                    override fun onError(error: DomainError) {
                        progressUseCase.hideProgress()
                        showError(error)
                    }
                },
                { false })
        } catch (e: Exception) {
            e.printStackTrace()
            progressUseCase.hideProgress()
        }
    }

    override fun deleteAttach(id: Long) {
        // Refreshes the actions at once, before any observer update arrives.
        homeworkStorage.deleteLocalAttachment(mContentId, id)
        refreshActions()
    }

    override fun askToExit() {
        // Asks for confirmation only when the comment or attachment ids differ from the snapshot.
        if (mHasChanges) {
            presenter.warnOnExit()
        } else {
            presenter.exit(false)
        }
    }

    override fun clearLocalAttempt() {
        // Deletes the draft without any confirmation and closes the editor.
        draftStorage.deleteDraft(mContentId, mCourseId)
        presenter.exit(false)
    }

    private fun refreshActions() {
        enableAddAttachments()
        enableSendAction()
    }

    private fun enableSendAction() {
        // Sending needs a non-blank comment, plus either an edit or an attachment that can be
        // sent, and no more than 10 attachments. For example, comment "ok" with no edits and no
        // sendable attachment stays disabled.
        var canSend = mAttemptAttachmentsObservable.data?.any { it.canSend() } == true
        val maxAttachments = mLocalAttachmentsCount > MAX_ATTACHMENTS
        val sendEnabled = mComment.isNotBlank()
                && (mHasChanges || canSend)
                && !maxAttachments
        presenter.enableSendAction(sendEnabled)
        if (sendEnabled) {
            // Runs every time sending is enabled, which includes each comment change while it
            // stays enabled.
            saveLastEditTime()
        }
    }

    private fun saveLastEditTime() {
        var cId: Long? = mCourseId
        // A course id of -1 is passed on as null.
        if (cId != null && cId == -1L)
            cId = null

        contentRepository.saveContentLastViewTime(mContentId, cId)
    }

    private fun enableAddAttachments() {
        // Adding stops at 10, while sending still allows exactly 10 attachments.
        val attachmentsAreAllowed = mLocalAttachmentsCount < MAX_ATTACHMENTS
        presenter.enableAddAttachmentAction(attachmentsAreAllowed)
    }

    override fun onGetMediaResult(mediaFiles: List<MediaFileData>) {
        // The count rises before the limit check. With 8 stored attachments and 4 picked files,
        // the first two are added (9, 10), and each of the last two shows its own
        // MAX_ATTACHMENTS_EXCEED error.
        var count = mLocalAttachmentsCount
        for (data in mediaFiles) {
            count++
            try {
                if (count > MAX_ATTACHMENTS) {
                    throw DomainException(DomainError.MAX_ATTACHMENTS_EXCEED)
                }
                val file = MediaFile(data.file, data.name, data.isTmp)
                homeworkStorage.addMediaFileToAttachments(mContentId, file)
            } catch (ex: Exception) {
                if (ex is DomainException) {
                    presenter.showError(AttemptEditorError.DomainError(ex.error))
                } else {
                    presenter.showError(AttemptEditorError.CantGetMedia)
                }
                ex.printStackTrace()
                analyticsLogger.log(ex)
            }
        }
    }

    private fun setHomeworkPending() {
        // Reuses the stored progress record, or creates one when none exists.
        var data: DbProgressData? = enrollmentPropertiesStorage.get(mContentId, mCourseId)
        if (data == null) {
            data = DbProgressData.create(mContentId, mCourseId)
        }
        data.status = ContentStatus.PENDING.value
        enrollmentPropertiesStorage.save(data)
    }

    /**
     * success maps to a wrapper around NO_ERROR rather than to a separate case.
     */
    private fun SentAttemptCode.asError(): AttemptEditorError {
        return when (this) {
            SentAttemptCode.already_added -> AttemptEditorError.DomainError(DomainError.ATTEMPT_ALREADY_ADDED)
            SentAttemptCode.already_accepted -> AttemptEditorError.AttemptAlreadyAccepted
            SentAttemptCode.already_rated -> AttemptEditorError.AttemptAlreadyRated
            SentAttemptCode.limits_exceeded -> AttemptEditorError.DomainError(DomainError.ATTEMPTS_EXCEEDED)
            SentAttemptCode.unexpected_error -> AttemptEditorError.DomainError(DomainError.ATTEMPT_CANT_ADD)
            SentAttemptCode.success -> AttemptEditorError.DomainError(DomainError.NO_ERROR)
        }
    }

    /**
     * An inner class, so its callbacks reach the editor's fields and onRequestFailed.
     */
    inner class UploadAttemptListener() : IAttemptUploaderListener {
        override fun afterAttemptSent(attempt: HomeworkAttemptJson?, hasErrors: Boolean) {
            // A returned attempt is moved into the attempts even when hasErrors is true.
            if (attempt != null) {
                draftStorage.moveDraftToAttempts(mContentId, mCourseId, attempt)
            }

            // With errors the draft is not deleted and the editor stays open; only the progress is
            // hidden.
            if (hasErrors) {
                progressUseCase.hideProgress()
            } else {
                draftStorage.deleteDraft(mContentId, mCourseId)
                try {
                    // Failures reported through the callback go to onRequestFailed. exit(true)
                    // runs once this call returns without throwing, and a thrown exception skips
                    // the exit.
                    contentRepository.updateContentList(
                        true,
                        this@AttemptEditorUseCase::onRequestFailed,
                        {}
                    )
                    progressUseCase.hideProgress()
                    presenter.exit(true)
                } catch (ex: Exception) {
                    this@AttemptEditorUseCase.onRequestFailed(ex)
                }
            }
        }

        override fun showAttemptResultError(code: SentAttemptCode) {
            presenter.showError(code.asError())
        }

        override fun showExceptionError(error: DomainError) {
            showError(error)
        }

        override fun startShowProgress() {
            progressUseCase.showProgress()
        }

        override fun finishShowProgress() {
            progressUseCase.hideProgress()
        }

        override fun showProgress(data: LoadingProgressData) {
            progressUseCase.updateProgress(data)
        }
    }

    companion object {
        /**
         * Shared limit for adding attachments, for picked media and for enabling sending.
         */
        private const val MAX_ATTACHMENTS = 10
    }
}
