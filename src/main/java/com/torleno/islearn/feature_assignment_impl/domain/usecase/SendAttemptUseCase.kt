/*
 * Uploads a saved homework attempt draft and reports its progress and outcome as a flow of
 * SendAttemptResult values. invoke reads the draft for the content and course, then hands it to
 * the upload use case together with a listener. Each listener callback becomes an emission on a
 * callbackFlow that runs on the IO context. On a clean upload the stored progress is marked
 * pending, the draft is deleted and the content list is refreshed before Complete is sent. Every
 * path except progress updates closes the channel, which ends the flow.
 */
package com.torleno.islearn.feature_assignment_impl.domain.usecase

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage
import com.torleno.islearn.corecontent.domain.homework.IUploadAttemptUseCase
import com.torleno.islearn.corecontent.domain.homework.SentAttemptCode
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.repository.homework.IAttemptUploaderListener
import com.torleno.islearn.corecontent.repository.homework.HomeworkAttemptJson
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_assignment_impl.domain.AttemptEditData
import com.torleno.islearn.feature_assignment_impl.domain.result.AttemptEditorError
import com.torleno.islearn.feature_assignment_impl.domain.result.SendAttemptResult

import javax.inject.Inject

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

internal class SendAttemptUseCase @Inject constructor(
    private val contentRepository: IContentRepository,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val draftStorage: ILocalAttemptDraftStorage,
    private val uploadAttemptUseCase: IUploadAttemptUseCase,
    private val analyticsLogger: IAnalyticsLogger,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    /**
     * The returned flow is cold, so the draft lookup and upload start again for each collector.
     */
    operator fun invoke(editData: AttemptEditData): Flow<SendAttemptResult> {
        return callbackFlow<SendAttemptResult> {
            val contentId = editData.contentId
            val courseId = editData.courseId

            // With no draft, AttemptNotFound is sent and the channel closed, so the
            // isClosedForSend check below returns before any upload starts.
            val draft = draftStorage.getDraft(contentId, courseId)
            if (draft == null) {
                trySend(SendAttemptResult.AttemptNotFound)
                close()
            }

            if (isClosedForSend) return@callbackFlow

            val listener = object : IAttemptUploaderListener {
                override suspend fun afterAttemptSent(
                    attempt: HomeworkAttemptJson?,
                    hasErrors: Boolean
                ) {
                    // A returned attempt is moved out of drafts even when hasErrors is true, so an
                    // error result can follow a draft that was already moved.
                    if (attempt != null) {
                        draftStorage.moveDraftToAttempts(contentId, courseId, attempt)
                    }

                    if (hasErrors) {
                        trySend(
                            SendAttemptResult.Error(
                                AttemptEditorError.DomainError(
                                    DomainError.UNKNOWN_ERROR
                                )
                            )
                        )
                        close()
                    } else {
                        // If no progress record exists yet, a new one is created for this content
                        // and course, so the pending status is always saved.
                        val data = enrollmentPropertiesStorage.get(contentId, courseId)
                            ?: DbProgressData.create(contentId, courseId)
                        data.status = DbContentStatus.PENDING
                        enrollmentPropertiesStorage.save(data)
                        draftStorage.deleteDraft(contentId, courseId)
                        // Complete is sent only after the content list refresh finishes; a refresh
                        // failure goes through onRequestFailed instead, and a null error becomes
                        // UNKNOWN_ERROR.
                        contentRepository.updateContentList(true,
                            onError = {
                                onRequestFailed(it ?: DomainException(DomainError.UNKNOWN_ERROR))
                            }, onComplete = {
                                trySend(SendAttemptResult.Complete)
                                close()
                            })
                    }
                }

                override fun showAttemptResultError(code: SentAttemptCode) {
                    trySend(SendAttemptResult.Error(asError(code)))
                    close()
                }

                override fun showExceptionError(error: DomainError) {
                    // Both connectivity failures are reported as the single NOTIFY_NO_INTERNET
                    // error; every other error passes through unchanged.
                    val mappedDomainError = when (error) {
                        DomainError.NO_INTERNET, DomainError.SERVER_CONNECTION_ERROR -> DomainError.NOTIFY_NO_INTERNET
                        else -> error
                    }
                    trySend(SendAttemptResult.Error(AttemptEditorError.DomainError(mappedDomainError)))
                    close()
                }

                override fun showProgress(data: LoadingProgressData) {
                    // Progress updates leave the channel open, so any number of InProgress values
                    // can come before the final result.
                    trySend(SendAttemptResult.InProgress(data))
                }
            }

            // draft is non-null here because the null case closed the channel and returned above.
            uploadAttemptUseCase.invoke(
                draft = draft!!,
                attemptToEditId = editData.attemptServerId,
                listener = listener
            )

            // Suspends until a listener callback calls close or the collector cancels; without it
            // the producer block would end and the flow would complete before any callback fired.
            awaitClose()
        }.flowOn(coroutineContextProvider.io)
    }

    /**
     * A DomainException keeps its own error code, while any other throwable becomes UNKNOWN_ERROR.
     * The throwable is also printed and logged to analytics before the channel is closed.
     */
    private fun ProducerScope<SendAttemptResult>.onRequestFailed(e: Throwable) {
        if (e is DomainException) {
            trySend(SendAttemptResult.Error(AttemptEditorError.DomainError(e.error)))
        } else {
            trySend(SendAttemptResult.Error(AttemptEditorError.DomainError(DomainError.UNKNOWN_ERROR)))
        }
        e.printStackTrace()
        analyticsLogger.log(e)
        close()
    }

    /**
     * The already-rated and already-accepted codes get their own editor errors, and the other
     * codes are wrapped as domain errors; success maps to NO_ERROR.
     */
    private fun asError(code: SentAttemptCode): AttemptEditorError {
        return when(code) {
            SentAttemptCode.already_rated -> AttemptEditorError.AttemptAlreadyRated
            SentAttemptCode.already_accepted -> AttemptEditorError.AttemptAlreadyAccepted
            SentAttemptCode.unexpected_error -> AttemptEditorError.DomainError(DomainError.ATTEMPT_CANT_ADD)
            SentAttemptCode.already_added -> AttemptEditorError.DomainError(DomainError.ATTEMPT_ALREADY_ADDED)
            SentAttemptCode.limits_exceeded -> AttemptEditorError.DomainError(DomainError.ATTEMPTS_EXCEEDED)
            SentAttemptCode.success -> AttemptEditorError.DomainError(DomainError.NO_ERROR)
        }
    }
}
