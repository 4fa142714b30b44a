/*
 * Drives the attempt list screen by turning user actions into state results, one-off events and
 * navigation. Init stores the assignment and enrollment ids and shows placeholders, then a refresh
 * loads the assignment summary and, after its first success, the attempt list. Both responses are
 * cached in fields that attachment lookup and the attempts reduce read. A failure becomes a
 * full-screen error while no content is shown and a transient event otherwise. An external
 * refresher flow reloads only the attempts, reusing whatever ids Init last stored.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreui.viewmodel.mvi.Executor
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.AttachmentOpener
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAssignmentSummaryUseCase
import com.torleno.islearn.feature_assignment_assessment_impl.domain.useCase.GetAttemptListUseCase
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.AttemptRatingScreen
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.IAttemptRefresherObservable

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AttemptListExecutor @Inject constructor(
    private val navigator: IAssignmentAssessmentNavigator,
    private val getAssignmentSummary: GetAssignmentSummaryUseCase,
    private val getAttemptList: GetAttemptListUseCase,
    private val attachmentOpener: AttachmentOpener,
    private val imageViewerOpener: ImageViewerOpener,
    private val refresherObservable: IAttemptRefresherObservable,
) : Executor<AttemptListAction, AttemptListState, AttemptListResult, AttemptListEvent>() {

    /**
     * Set only by Init. Every summary and attempt request reads these, including reloads started
     * by the refresher observable.
     */
    private var mAssignmentId: AssignmentId = AssignmentId("")
    private var mEnrollmentId: EnrollmentId = EnrollmentId("")

    /**
     * Latest successful summary. Attempts reach state only while this is non-null, and
     * openAttachment searches its attachments first.
     */
    internal var mAssignmentSummary: AssignmentSummary? = null
    /**
     * Latest successful attempt list, replaced wholesale on each success rather than merged.
     */
    internal var mAttempts: List<Attempt> = listOf()

    override fun onInit() {
        super.onInit()

        // Each emission reloads the attempts alone, not the summary. Because hasContent is true,
        // any failure shows an event instead of replacing the screen.
        refresherObservable.init()
            .onEach { refreshAttempts(hasContent = true) }
            .launchIn(coroutineScope)
    }

    override suspend fun execute(
        action: AttemptListAction,
        getState: () -> AttemptListState,
    ) {
        when (action) {
            is AttemptListAction.Init ->
                init(
                    assignmentId = action.assignmentId,
                    assignmentName = action.assignmentName,
                    enrollmentId = action.enrollmentId
                )

            // The current screen type picks the error handling. A refresh from CONTENT keeps the
            // content and shows an event on failure, while a refresh from any other screen type
            // switches the screen to an error state.
            AttemptListAction.RefreshAll ->
                refresh(hasContent = getState().screenType == AttemptListState.ScreenType.CONTENT)

            is AttemptListAction.ChangeDescriptionExpandedState ->
                reduce(AttemptListResult.ChangeDescriptionExpandedState(action.isExpanded))

            is AttemptListAction.ChangeAttemptExpandedState ->
                reduce(
                    AttemptListResult.ChangeAttemptExpandedState(
                        attemptId = action.attemptId
                    )
                )

            is AttemptListAction.OpenAttachment ->
                openAttachment(attachmentId = action.attachmentId)

            is AttemptListAction.OpenImageGallery ->
                imageViewerOpener.open(action.attachmentId, getState)

            // Only asks the opener to cancel. The progress collection started in openAttachment is
            // not touched here.
            AttemptListAction.CancelOpenAttachment ->
                attachmentOpener.cancelOpen()

            AttemptListAction.Back ->
                navigator.back()

            is AttemptListAction.OpenRateAttempt ->
                navigator.openScreen(AttemptRatingScreen(attemptId = action.attemptId))

            is AttemptListAction.OpenPublicProfile ->
                navigator.openPublicProfile(employeeId = action.employeeId.value)
        }
    }

    private fun init(
        assignmentId: AssignmentId,
        assignmentName: String,
        enrollmentId: EnrollmentId,
    ) {
        mAssignmentId = assignmentId
        mEnrollmentId = enrollmentId

        reduce(
            AttemptListResult.SetPlaceholders(
                assignmentId = assignmentId,
                assignmentName = assignmentName
            )
        )
        // Passes hasContent false, so a failed first load replaces the placeholders with an error
        // screen rather than showing an event.
        refresh(hasContent = false)
    }

    private fun openAttachment(attachmentId: AttachmentId) {
        // Searches the summary attachments first, then each attempt's own attachments followed by
        // its grade's, and the first id match wins. For example, an id present both in the summary
        // and in an attempt opens the summary's copy. An unknown id returns silently.
        val attachment = (mAssignmentSummary?.attachments.orEmpty()
                + mAttempts
            .map { attempt ->
                attempt.attachments + attempt.grade?.attachments.orEmpty()
            }
            .flatten())
            .firstOrNull { attachment ->
                attachment.id == attachmentId
            }
            ?: return

        // Each progress emission is reduced into state for as long as the opener's flow keeps
        // emitting.
        attachmentOpener.open(attachment)
            .onEach { progress -> reduce(AttemptListResult.SetAttachmentDownloadProgress(progress)) }
            .launchIn(coroutineScope)
    }

    internal fun processError(
        error: ApiResult.Error<*>,
        hasContent: Boolean,
    ) {
        // Example: a NoInternet error with hasContent true emits ShowNoInternetError, and any
        // other error type emits ShowServerError. With hasContent false, the same split sets the
        // NO_INTERNET or SERVER_ERROR screen type.
        if (hasContent) {
            val event =
                if (error.errorType == ApiResult.ErrorType.NoInternet) AttemptListEvent.ShowNoInternetError
                else AttemptListEvent.ShowServerError

            event(event)
        } else {
            val screenType =
                if (error.errorType == ApiResult.ErrorType.NoInternet) AttemptListState.ScreenType.NO_INTERNET
                else AttemptListState.ScreenType.SERVER_ERROR

            reduce(AttemptListResult.SetScreenType(screenType))
        }
    }

    /**
     * Attempts are chained after the summary rather than fetched in parallel, so they are
     * requested only once a summary has succeeded. If the summary fails, attempts are not loaded
     * at all.
     */
    private fun refresh(hasContent: Boolean) {
        refreshAssignmentSummary(
            hasContent = hasContent,
            onSuccess = { refreshAttempts(hasContent) }
        )
    }

    private fun refreshAssignmentSummary(
        hasContent: Boolean,
        onSuccess: () -> Unit,
    ) {
        coroutineScope.launch {
            // Local to each call, so every refresh requests the attempts again, once.
            var attemptsRequested = false
            getAssignmentSummary(
                assignmentId = mAssignmentId,
                enrollmentId = mEnrollmentId
            )
                .onEach { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // Attempts are loaded only after the first successful summary of each
                            // refresh; later summary emissions update the summary
                            // alone. The flag is set before the call, so attempts are requested
                            // once per refresh.
                            if (!attemptsRequested) {
                                attemptsRequested = true
                                onSuccess()
                            }
                            mAssignmentSummary = result.data

                            // Every successful summary switches the screen to CONTENT, including
                            // after an earlier error screen. The screen type is set before the
                            // summary itself is reduced.
                            reduce(AttemptListResult.SetScreenType(AttemptListState.ScreenType.CONTENT))
                            reduce(AttemptListResult.SetAssignmentSummary(result.data))
                        }

                        is ApiResult.Error -> processError(
                            error = result,
                            hasContent = hasContent
                        )
                    }
                }
                .launchIn(this)
        }
    }

    private fun refreshAttempts(hasContent: Boolean) {
        // Each call launches a new collection of the attempts flow in coroutineScope. Both the
        // refresher and the summary success path can start one.
        coroutineScope.launch {
            getAttemptList(
                assignmentId = mAssignmentId,
                enrollmentId = mEnrollmentId
            )
                .onEach { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The cache is updated even when no summary is stored yet. In that
                            // case this result is kept only in mAttempts and is not pushed to
                            // state, because SetAttempts needs a summary.
                            mAttempts = result.data

                            mAssignmentSummary?.let { assignmentSummary ->
                                reduce(
                                    result = AttemptListResult.SetAttempts(
                                        assignmentSummary = assignmentSummary,
                                        attempts = result.data
                                    )
                                )
                            }
                        }

                        is ApiResult.Error -> processError(
                            error = result,
                            hasContent = hasContent
                        )
                    }
                }
                .launchIn(this)
        }
    }

}
