/*
 * Runs the attempt-rating screen's actions: it loads an attempt and its assignment summary,
 * restores a cached draft, edits score, text and attachments, and sends the rating. execute routes
 * each action to a helper, and those helpers change state only through reduce and emit events.
 * init has to run first, because back and send do nothing while mAttempt or mAssignment is null.
 * The draft lives in the state read through getState. back saves it to the in-memory cache, and a
 * completed send clears it. Sending collects a flow of progress, error and completion states.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAssignmentSummaryStorage
import com.torleno.islearn.feature_assignment_assessment_impl.domain.interfaces.IAttemptsStorage
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.AttemptRatingSender
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.sendRating.SendAttemptRatingState
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import com.torleno.islearn.feature_image_viewer_api.IImageSource
import com.torleno.islearn.feature_image_viewer_api.Image
import com.torleno.islearn.feature_image_viewer_api.ImageId
import com.torleno.islearn.feature_media_picker_api.infrastructure.MediaFileData
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachmentSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AttemptRatingExecutor @Inject constructor(
    private val navigator: IAssignmentAssessmentNavigator,
    private val attachmentsMapper: AttachmentsMapper,
    private val attemptsStorage: IAttemptsStorage,
    private val assignmentSummaryStorage: IAssignmentSummaryStorage,
    private val attemptRatingSender: AttemptRatingSender,
    private val stateImMemoryCache: AttemptRatingStateImMemoryCache
) : Executor<AttemptRatingAction, AttemptRatingState, AttemptRatingResult, AttemptRatingEvent>() {

    /**
     * Set by init, and stays null until an attempt is found in storage; while it is null, back
     * neither saves nor navigates and send returns at once.
     */
    private var mAttempt: Attempt? = null
    /**
     * Can be null even when the attempt exists; send then does nothing, and the required percent
     * falls back to 0.
     */
    private var mAssignment: AssignmentSummary? = null

    override suspend fun execute(
        action: AttemptRatingAction,
        getState: () -> AttemptRatingState
    ) {
        when (action) {
            AttemptRatingAction.Back -> back(getState)
            AttemptRatingAction.SendRating -> send(getState)
            is AttemptRatingAction.Init -> init(action.attemptId)
            is AttemptRatingAction.AttachMediaFiles -> attachFiles(action.mediaFiles, getState)
            is AttemptRatingAction.RemovePickedAttachment -> removePickedAttachment(action.id, getState)
            is AttemptRatingAction.SaveScore -> reduce(AttemptRatingResult.SetScore(action.score))
            is AttemptRatingAction.SaveText -> reduce(AttemptRatingResult.SetText(action.text))
            is AttemptRatingAction.OpenImageViewer -> openPickedImageViewer(action.id, getState)
        }
    }

    /**
     * Order matters: the cached draft is applied first, then the previous grade (only when the
     * attempt has one), then the required percent.
     */
    private suspend fun init(attemptId: String) {
        mAttempt = attemptsStorage.get(attemptId)
        // A missing attempt leaves the state untouched and does not reset mAssignment from an
        // earlier init.
        if (mAttempt == null) return
        mAssignment = assignmentSummaryStorage.get(mAttempt!!.enrollmentId)
        reduceSuspend(AttemptRatingResult.SetInitialState(stateImMemoryCache.get(attemptId)))
        mAttempt?.grade?.let { reduce(AttemptRatingResult.SetPreviousGrade(it)) }
        reduce(AttemptRatingResult.SetRequiredPercent(mAssignment?.requiredPercent ?: 0))
    }

    /**
     * Saving under the attempt id lets a later init with the same id restore this draft.
     */
    private fun back(getState: () -> AttemptRatingState) {
        mAttempt?.let {
            stateImMemoryCache.save(it.id, getState())
            navigator.back()
        }
    }

    private suspend fun send(getState: () -> AttemptRatingState) {
        val assNotNull = mAssignment ?: return
        val attemptNotNull = mAttempt ?: return
        // The score is worked out like this: "12" becomes 12, "abc" makes toInt throw and is
        // caught as 0, and null becomes 0.
        val draft = AttemptRatingSender.Draft(
            attemptId = attemptNotNull.id,
            assignmentId = assNotNull.id,
            enrollmentId = assNotNull.enrollmentId,
            text = getState().draft.text,
            attachments = getState().draft.attachments,
            // An empty or unparsable score is sent as 0
            score = runCatching { getState().draft.score?.toInt() ?: 0 }.getOrDefault(0)
        )

        // Launched so that send returns without waiting; launchIn(this) collects the sender's flow
        // inside this launched coroutine.
        coroutineScope.launch {
            attemptRatingSender.invoke(draft).onEach { state ->
                when (state) {
                    is SendAttemptRatingState.Error -> {
                        // Progress is cleared before the event, so the screen stops showing that
                        // sending is in progress.
                        reduce(AttemptRatingResult.SetSendingProgress(null))
                        // NoInternet and ServerError get their own events, and every other error
                        // type becomes the unknown-error event.
                        when (state.type) {
                            ApiResult.ErrorType.NoInternet -> AttemptRatingEvent.ShowNoInternetError
                            ApiResult.ErrorType.ServerError -> AttemptRatingEvent.ShowServerError
                            else -> AttemptRatingEvent.ShowUnknownError
                        }.let { event(it) }
                    }

                    is SendAttemptRatingState.InProgress -> {
                        reduce(AttemptRatingResult.SetSendingProgress(state.data))
                    }

                    SendAttemptRatingState.Complete -> {
                        reduce(AttemptRatingResult.SetSendingProgress(null))
                        // If mAttempt has become null, return@onEach skips both clearing the cache
                        // and navigating back.
                        stateImMemoryCache.clear(mAttempt?.id ?: return@onEach)
                        navigator.back()
                    }
                }
            }.launchIn(this)
        }
    }

    private fun openPickedImageViewer(id: AttachmentId, getState: () -> AttemptRatingState) {
        // An id that is not among the attachments opens nothing.
        val clickedAttachment = getState().draft.attachments.find { it.id == id } ?: return
        // Local attachments use their numeric id as text and remote ones use uid; observe follows
        // the same rule, so selectedImageId matches the id of one of the listed images.
        val clickedImageId = when (clickedAttachment.source) {
            is PickedAttachmentSource.Local -> ImageId(clickedAttachment.id.id.toString())
            is PickedAttachmentSource.Remote -> ImageId(clickedAttachment.id.uid)
        }

        navigator.openImageViewer(
            source = object : IImageSource {
                // Reads the state when observe is called and emits that list once; only
                // imageAttachments are included, and none of them can be deleted.
                override suspend fun observe(): Flow<List<Image>> {
                    val images = getState().draft.imageAttachments.map {
                        val imageId = when (it.source) {
                            is PickedAttachmentSource.Local -> ImageId(it.id.id.toString())
                            is PickedAttachmentSource.Remote -> ImageId(it.id.uid)
                        }
                        Image(
                            id = imageId,
                            name = it.name,
                            url = when (val s = it.source) {
                                is PickedAttachmentSource.Local -> s.path
                                is PickedAttachmentSource.Remote -> s.previewUrl
                            },
                            isDeletable = false
                        )
                    }

                    return flowOf(images)
                }
            },
            selectedImageId = clickedImageId.value
        )
    }

    private fun attachFiles(
        data: List<MediaFileData>,
        getState: () -> AttemptRatingState
    ) {
        val currentAttachments = getState().draft.attachments
        // The mapper gets the current attachments, and its result replaces the whole attachment
        // list.
        val picked = attachmentsMapper.mapMediaData(data, currentAttachments)
        // At most 10 attachments are kept; the rest are dropped with a notice
        if (picked.size <= 10) {
            reduce(AttemptRatingResult.SetPickedAttachments(picked, picked.size == 10))
        } else {
            event(AttemptRatingEvent.AttachmentsMaxCountReached)
            reduce(AttemptRatingResult.SetPickedAttachments(picked.take(10), true))
        }
    }

    private fun removePickedAttachment(id: AttachmentId, getState: () -> AttemptRatingState) {
        val list = getState().draft.attachments.toMutableList()
        // Removes every entry with that id. If none matches, the unchanged list is still reduced,
        // and the flag is set to false either way.
        list.removeIf { it.id == id }
        reduce(AttemptRatingResult.SetPickedAttachments(list, false))
    }
}
