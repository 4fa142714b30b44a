/*
 * Drives the screen for editing a homework attempt: it opens a local draft, tracks the comment and
 * attachments against the draft's starting values, and submits the attempt. init must run before
 * anything else, because it stores editData in state, records the starting comment and attachment
 * ids, and subscribes to the debounced attachment stream that feeds updateAttachments. Each change
 * to the comment or attachments re-runs enableSendAction, which recomputes canSend. While
 * sendAttempt runs, mAttachmentsStateToSend is non-null and attachment updates are dropped.
 * Results reach the UI as AttemptEditorEvent values, and screen changes go through the navigator.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.homework.IEditAttemptAttachmentStorage
import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage
import com.torleno.islearn.corecontent.domain.homework.MediaFile
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.domain.AttemptEditData
import com.torleno.islearn.feature_assignment_impl.domain.result.AttachmentDownloadProgress
import com.torleno.islearn.feature_assignment_impl.domain.result.AttemptEditorError
import com.torleno.islearn.feature_assignment_impl.domain.result.SendAttemptResult
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase
import com.torleno.islearn.feature_assignment_impl.domain.usecase.SendAttemptUseCase
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState
import com.torleno.islearn.feature_assignment_impl.presentation.canSend
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryMapper
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class AttemptEditorViewModel @Inject constructor(
    initialState: AttemptEditorState,
    private val fileOpener: IFileOpener,
    private val contentRepository: IContentRepository,
    private val assignmentStorage: IEditAttemptAttachmentStorage,
    private val draftStorage: ILocalAttemptDraftStorage,
    private val openAttachment: OpenAttachmentUseCase,
    private val sendAttempt: SendAttemptUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val attachmentMapper: AttachmentMapper,
    private val navigator: IAssignmentNavigator,
    private val aBTestingEventLogger: IABTestingEventLogger,
    private val getAttachmentsPreviewUrl: GetAttachmentsPreviewUrlUseCase,
    private val attachmentsStorage: IGalleryAttachmentsStorage,
) : SingleStateViewModel<AttemptEditorState, AttemptEditorEvent>(initialState) {
    companion object {
        /**
         * Debounce window in milliseconds: if the attachment flow emits several lists within 50
         * ms, only the last one reaches updateAttachments.
         */
        private const val ATTACHMENTS_UPDATE_DELAY = 50L
    }

    /**
     * Read from the current state, so it only holds a real id after init has copied editData into
     * state.
     */
    private val mContentId: Long
        get() = CurrentState.editData.contentId

    private val mCourseId: Long?
        get() = CurrentState.editData.courseId

    /**
     * True when the draft's attachment id set differs from the one recorded at init, or when the
     * state comment differs from the draft's starting comment. The state keeps untrimmed text
     * while the draft stores trimmed text, so "abc " against a stored "abc" counts as a change.
     */
    private val mHasChanges: Boolean
        get() = mOldAttachIds != mAttachIds || !mOldComment.contentEquals(CurrentState.comment)

    /**
     * Snapshot taken when sending starts and cleared when the send flow completes; while it is
     * set, updateAttachments ignores new lists.
     */
    private var mAttachmentsStateToSend: AttachmentsState? = null
    /**
     * Latest list from the attachment flow; the count limit and the sendability check both read
     * it.
     */
    private var mAttachments = listOf<Attachment>()
    private var mAttachIds = hashSetOf<Long>()
    private var mOldComment = ""
    /**
     * Baseline id set from the draft at init, compared against mAttachIds.
     */
    private var mOldAttachIds = hashSetOf<Long>()

    fun init(editData: AttemptEditData) {
        viewModelScope.launch {
            val draft = draftStorage.createDraft(editData.contentId, editData.courseId, editData.attemptServerId)

            // State must hold editData before the next lines, since mContentId reads it from
            // state.
            modifyState { it.copy(editData = editData, comment = draft.comment) }

            mOldComment = draft.comment
            mOldAttachIds = draftStorage.getDraftAttachmentIds(mContentId)

            if (editData.isNewAttempt) {
                event { AttemptEditorEvent.ShowKeyboard }
            }

            // launchIn(this) runs the collection as a child of this coroutine in viewModelScope,
            // so it lasts as long as that scope. A null emission is treated as an empty list.
            assignmentStorage
                .getEditedAttachmentsFlow(editData.contentId, editData.courseId)
                .debounce(ATTACHMENTS_UPDATE_DELAY)
                .onEach { updateAttachments(it.orEmpty()) }
                .launchIn(this)
        }
    }

    private fun updateAttachments(attachments: List<Attachment>) {
        // Returns before launching, so a send in progress keeps its attachment list unchanged.
        if (mAttachmentsStateToSend != null) return
        viewModelScope.launch {
            mAttachments = attachments
            mAttachIds = draftStorage.getDraftAttachmentIds(mContentId)

            val attachmentsState = attachmentMapper.map(
                previewType = AttachmentsState.PreviewType.EDITOR,
                itemType = AttachmentsState.ItemType.EDITOR,
                attachments = attachments,
            )

            modifyState { it.copy(attachmentsState = attachmentsState) }
            // Runs after mAttachments and mAttachIds are refreshed, so the send check sees the new
            // list.
            enableSendAction()
        }
    }

    fun openInGallery(previewId: Long) {
        // Does nothing unless attachments are in the Visible state; the gallery receives every
        // preview id, and the tapped id, as a string, marks where it opens.
        val attachmentsState = CurrentState.attachmentsState as? AttachmentsState.Visible ?: return

        val attachmentsSource = AttachmentImageSource(
            courseId = CurrentState.editData.courseId,
            previewIds = attachmentsState.previews
                .map { it.id }
                .toSet(),
            storage = attachmentsStorage,
            mapper = GalleryMapper(getAttachmentsPreviewUrl),
        )

        navigator.openImageViewer(attachmentsSource, previewId.toString())
    }

    fun sendAttempt() {
        // Freezes the attachment state for the whole send; onCompletion clears it on success,
        // error or cancellation alike.
        mAttachmentsStateToSend = CurrentState.attachmentsState

        sendAttempt(CurrentState.editData)
            .onEach { result ->
                when (result) {
                    is SendAttemptResult.AttemptNotFound -> event { AttemptEditorEvent.HideLoadingDialog }

                    is SendAttemptResult.InProgress -> {
                        event { AttemptEditorEvent.ShowLoadingDialog(result.data) }
                    }

                    is SendAttemptResult.Complete -> {
                        // The A/B testing event is logged only for new attempts, not for edits.
                        if (CurrentState.editData.isNewAttempt) {
                            aBTestingEventLogger.log(ABTestingEvent.Learning.HomeworkSendAttempt)
                        }
                        event { AttemptEditorEvent.HideLoadingDialog }
                        // Leaves the editor only after a Complete result; after an error the user
                        // stays on the screen with the error shown.
                        navigator.back()
                    }

                    is SendAttemptResult.Error -> {
                        event { AttemptEditorEvent.HideLoadingDialog }
                        showError(result.error)
                    }
                }
            }
            .onCompletion { mAttachmentsStateToSend = null }
            .launchIn(viewModelScope)
    }

    fun openAttachment(id: Long) {
        // Download progress is shown in the loading dialog; when it completes, the dialog is
        // hidden and the downloaded file is passed to fileOpener.
        openAttachment(id, mCourseId, { false }, true)
            .onEach { progress ->
                when (progress) {
                    is AttachmentDownloadProgress.InProgress -> {
                        event { AttemptEditorEvent.ShowLoadingDialog(progress.data) }
                    }

                    is AttachmentDownloadProgress.Complete -> {
                        event { AttemptEditorEvent.HideLoadingDialog }
                        fileOpener.openWithCopyToCache(progress.filePath, progress.fileName)
                    }

                    is AttachmentDownloadProgress.Error -> {
                        event { AttemptEditorEvent.HideLoadingDialog }
                        event { AttemptEditorEvent.ShowDomainError(progress.error) }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onUpdateComment(comment: String) {
        // Skips identical text, so repeated callbacks neither recompute send state nor rewrite the
        // draft.
        if (comment == CurrentState.comment) return

        modifyState { it.copy(comment = comment) }
        enableSendAction()

        viewModelScope.launch {
            // The draft stores the trimmed comment, while state keeps the raw text the user typed.
            draftStorage.updateDraftComment(mContentId, mCourseId, comment.trim())
        }
    }

    fun askToExit() {
        // Without changes it leaves at once; otherwise the UI is asked to warn first.
        if (mHasChanges) {
            event { AttemptEditorEvent.ShowWarningOnExit }
        } else {
            navigator.back()
        }
    }

    fun clearLocalAttempt() {
        viewModelScope.launch {
            // Both calls run in one coroutine, so navigation happens only after the draft deletion
            // finishes.
            draftStorage.deleteDraft(mContentId, mCourseId)
            navigator.back()
        }
    }

    fun onGetMediaResult(mediaFiles: List<MediaFileData>) {
        // The count starts from the attachments already shown and rises before each check. With 8
        // attachments and 3 picked files, the counts are 9, 10 and 11, so two files are added and
        // the third raises MAX_ATTACHMENTS_EXCEED. Each file over the limit shows its own error.
        var currentAttachmentsCount = mAttachments.size

        for (mediaFileData in mediaFiles) {
            currentAttachmentsCount++
            try {
                if (currentAttachmentsCount > 10) {
                    showError(AttemptEditorError.DomainError(DomainError.MAX_ATTACHMENTS_EXCEED))
                    continue
                }

                val mediaFile = MediaFile(
                    file = mediaFileData.file,
                    name = mediaFileData.name,
                    isTmp = mediaFileData.isTmp,
                )

                // Each file is added in its own coroutine; mAttachments changes only later, when
                // the storage flow emits.
                viewModelScope.launch {
                    try {
                        assignmentStorage.addMediaFileToAttachments(contentId = mContentId, mediaFile = mediaFile)
                    } catch (e: Exception) {
                        when (e) {
                            is DomainException -> showError(AttemptEditorError.DomainError(e.error))
                            else -> showError(AttemptEditorError.CantGetMedia)
                        }
                        analyticsLogger.log(e)
                    }
                }
            } catch (e: Exception) {
                when (e) {
                    is DomainException -> showError(AttemptEditorError.DomainError(e.error))
                    else -> showError(AttemptEditorError.CantGetMedia)
                }
                analyticsLogger.log(e)
            }
        }
    }

    fun deleteAttachment(id: Long) {
        viewModelScope.launch {
            assignmentStorage.deleteLocalAttachment(contentId = mContentId, attachmentId = id)
            // This runs on mAttachments as it stood before the flow delivers the list without the
            // deleted item; updateAttachments recomputes the check once that list arrives.
            enableSendAction()
        }
    }

    private fun enableSendAction() {
        // Sending is allowed when there are changes or a sendable attachment, and at most 10
        // attachments. When isImprovementEnabled is false, the comment must also be non-empty. For
        // example, 11 attachments always disable sending; with the flag off, a new attachment and
        // an empty comment also disable it.
        val hasAnySendable = mAttachments.any(Attachment::canSend)
        val notDeletedAttachmentsExceedTheLimit = mAttachments.size > 10
        var isSendEnabled = (mHasChanges || hasAnySendable) && notDeletedAttachmentsExceedTheLimit.not()
        isSendEnabled = if (CurrentState.isImprovementEnabled) isSendEnabled else (isSendEnabled && CurrentState.comment.isNotEmpty())

        modifyState { it.copy(canSend = isSendEnabled) }
        // The last view time is saved only when the computed result enables sending.
        if (isSendEnabled) saveLastEditTime()
    }

    private fun saveLastEditTime() {
        // A course id of -1 is passed on as null.
        contentRepository.saveContentLastViewTime(mContentId, mCourseId.takeIf { it != -1L })
    }

    private fun showError(error: AttemptEditorError) {
        // Domain errors carry their own value; the other cases map to fixed string resources.
        event {
            when (error) {
                is AttemptEditorError.DomainError -> AttemptEditorEvent.ShowDomainError(error.value)
                AttemptEditorError.AttemptAlreadyAccepted -> AttemptEditorEvent.ShowError(R.string.attempt_already_accepted)
                AttemptEditorError.AttemptAlreadyRated -> AttemptEditorEvent.ShowError(R.string.attempt_already_rated)
                AttemptEditorError.CantGetMedia -> AttemptEditorEvent.ShowError(com.torleno.islearn.coreres.R.string.cant_get_media)
            }
        }
    }
}
