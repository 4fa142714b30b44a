/*
 * Drives the screen that shows one homework attempt. init saves the course, attempt and assignment
 * ids in state. It then starts flows for the signed-in user, the user's attachments, the teacher's
 * attachments and the attempt itself, and each flow rewrites its own part of the single state.
 * User actions either navigate (back, editor, image viewer) or fetch an attachment. Opening
 * streams download progress into state and hands the finished file to the file opener, while a
 * plain download only reports errors as events. All collectors and launches run in viewModelScope.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.attempt

import androidx.lifecycle.viewModelScope

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.homework.Attempt
import com.torleno.islearn.corecontent.domain.homework.IAttemptAttachmentsStorage
import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage
import com.torleno.islearn.corecontent.domain.model.content.Attachment
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_assignment_impl.domain.AttemptData
import com.torleno.islearn.feature_assignment_impl.domain.AttemptEditData
import com.torleno.islearn.feature_assignment_impl.domain.result.AttachmentDownloadProgress
import com.torleno.islearn.feature_assignment_impl.domain.result.AttachmentDownloadResult
import com.torleno.islearn.feature_assignment_impl.domain.usecase.DownloadAttachmentUseCase
import com.torleno.islearn.feature_assignment_impl.domain.usecase.GetAttachmentsPreviewUrlUseCase
import com.torleno.islearn.feature_assignment_impl.domain.usecase.OpenAttachmentUseCase
import com.torleno.islearn.feature_assignment_impl.navigation.AssignmentAttemptEditorScreen
import com.torleno.islearn.feature_assignment_impl.navigation.IAssignmentNavigator
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentMapper
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUiDataMapper
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttachmentImageSource
import com.torleno.islearn.feature_image_viewer_impl.presentation.GalleryMapper

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * One injected storage supplies the attempt and attachment flows; the gallery storage is only
 * passed on to the image source built in openInGallery.
 */
internal class AttemptViewModel @Inject constructor(
    initialState: AttemptState,
    private val userProvider: IUserProvider,
    private val assignmentStorage: IAttemptAttachmentsStorage,
    private val fileOpener: IFileOpener,
    private val downloadAttachment: DownloadAttachmentUseCase,
    private val openAttachment: OpenAttachmentUseCase,
    private val attachmentMapper: AttachmentMapper,
    private val navigator: IAssignmentNavigator,
    private val attemptUiDataMapper: AttemptUiDataMapper,
    private val getAttachmentsPreviewUrl: GetAttachmentsPreviewUrlUseCase,
    private val attachmentsStorage: IGalleryAttachmentsStorage,
) : SingleStateViewModel<AttemptState, AttemptEvent>(initialState) {


    /**
     * The ids must be in state before the subscriptions start, because both subscribe methods read
     * them from CurrentState. Calling init again starts a second set of collectors next to the
     * first.
     */
    fun init(data: AttemptData) {
        modifyState { copy(courseId = data.courseId, attemptId = data.attemptServerId, assignmentId = data.contentId) }

        subscribeUserData()
        subscribeAttachments()
    }

    fun back() {
        navigator.back()
    }

    fun openAttemptEditor() {
        // Builds the editor arguments from the ids that init saved, so it is only meaningful after
        // init.
        navigator.openScreen(AssignmentAttemptEditorScreen(AttemptEditData(CurrentState.assignmentId, CurrentState.courseId, CurrentState.attemptId, false)))
    }

    fun openInGallery(previewId: Long, isUserPreviews: Boolean) {
        // If the chosen list's state is anything other than AttachmentsState.Visible, the method
        // returns and nothing opens.
        val previews = (if (isUserPreviews) CurrentState.userAttachmentsState else CurrentState.teacherAttachmentsState) as? AttachmentsState.Visible ?: return
        // The gallery receives the ids of every preview in the chosen list as a set, and the
        // tapped preview is selected by its id turned into a string.
        val imgSource = AttachmentImageSource(
            courseId = CurrentState.courseId,
            previewIds = previews.previews.map { it.id }.toSet(),
            storage = attachmentsStorage,
            mapper = GalleryMapper(getAttachmentsPreviewUrl),
        )
        navigator.openImageViewer(imgSource, previewId.toString())
    }

    /**
     * isCancelled always returns false, so nothing here stops the flow early. Each call launches
     * its own collector in viewModelScope.
     */
    fun openAttachment(id: Long) {
        openAttachment(
            attachmentId = id,
            courseId = CurrentState.courseId,
            isCancelled = { false },
            isNewAttachment = false,
        )
            .onEach {
                when (it) {
                    is AttachmentDownloadProgress.Complete -> {
                        // Progress is cleared on both Complete and Error, so the indicator does
                        // not stay visible after the download ends.
                        updateProgress(null)
                        fileOpener.openWithCopyToCache(it.filePath, it.fileName)
                    }

                    is AttachmentDownloadProgress.Error -> {
                        updateProgress(null)
                        event { AttemptEvent.ShowErrorEvent(it.error) }
                    }

                    is AttachmentDownloadProgress.InProgress -> {
                        // Each InProgress value replaces loadingProgress; with overlapping
                        // downloads, the most recent emission wins.
                        updateProgress(it.data)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Unlike openAttachment, this shows no progress and opens no file. Every result except Error
     * is ignored.
     */
    fun downloadAttachment(id: Long) {
        viewModelScope.launch {
            when (val result = downloadAttachment(attachmentId = id, courseId = CurrentState.courseId)) {
                is AttachmentDownloadResult.Error -> event { AttemptEvent.ShowErrorEvent(result.error) }
                else -> {}
            }
        }
    }

    private fun updateProgress(progress: LoadingProgressData?) {
        // The state change is launched as a separate coroutine rather than applied directly inside
        // the caller.
        viewModelScope.launch { modifyState { copy(loadingProgress = progress) } }
    }

    // region init

    private fun subscribeUserData() {
        userProvider.userFlow.onEach {
            updateUserAvatar(it.name, it.avatarUrl)
        }.launchIn(viewModelScope)
    }

    private fun subscribeAttachments() {
        // The ids are read once here, so a later change to them in state does not resubscribe the
        // flows.
        val attemptId = CurrentState.attemptId
        val courseId = CurrentState.courseId

        // launchIn returns immediately, so the three flows run at the same time as children of
        // this one coroutine.
        viewModelScope.launch {
            assignmentStorage.getUserAttachmentsFlow(attemptId = attemptId, courseId = courseId)
                .onEach { updateAttachments(true, it.orEmpty()) }
                .launchIn(this)

            assignmentStorage.getTeacherAttachmentsFlow(attemptId = attemptId, courseId = courseId)
                .onEach { updateAttachments(false, it.orEmpty()) }
                .launchIn(this)

            // The attempt is looked up by assignment id and attempt id; the course id is not
            // passed.
            assignmentStorage.getAttemptFlow(CurrentState.assignmentId, attemptId)
                .onEach { handleAttempt(it) }
                .launchIn(this)
        }
    }


    internal fun handleAttempt(attempt: Attempt?) {
        // A null attempt leaves the previous attemptData and teacher avatar unchanged.
        attempt ?: return

        viewModelScope.launch {
            modifyState {
                // The teacher avatar state takes the avatar URL first and the name second, the
                // same order used for the user avatar.
                val teacherAvatar = AvatarView.State(attempt.teacherAvatarUrl, attempt.teacherName)
                val data = attemptUiDataMapper.map(attempt, showPercents = true)
                copy(attemptData = data, teacherAvatarState = teacherAvatar)
            }
        }
    }

    private fun updateUserAvatar(userName: String, avatarUrl: String) {
        modifyState { copy(userAvatarState = AvatarView.State(avatarUrl, userName)) }
    }

    /**
     * isUser chooses which state field to write: true writes the user attachments, false writes
     * the teacher's. Both lists are mapped with the VIEW preview type and INFO_VIEW items.
     */
    internal fun updateAttachments(isUser: Boolean, newAttachments: List<Attachment>) {
        viewModelScope.launch {
            val attachmentsState =
                attachmentMapper.map(AttachmentsState.PreviewType.VIEW, AttachmentsState.ItemType.INFO_VIEW, newAttachments)
            modifyState {
                if (isUser) {
                    copy(userAttachmentsState = attachmentsState)
                } else {
                    copy(teacherAttachmentsState = attachmentsState)
                }
            }
        }
    }

// endregion
}
