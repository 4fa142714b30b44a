/*
 * Assigns a learning track by asking the catalog repository for it and then refreshing the content
 * list. The outcome is reported as a flow of results. The repositories' callbacks are bridged into
 * a callbackFlow, so results arrive whenever the callbacks fire, not when the block returns. The
 * flow does not complete by itself; collection ends when the collector cancels it.
 */
package com.torleno.islearn.feature_info_learning_track_impl.domain

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

class AssignLearningTrackUseCase @Inject constructor(
    private val analyticsLogger: IAnalyticsLogger,
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
) {

    /**
     * The flow is cold, so the request runs when the flow is collected, and each new collection
     * sends a new request.
     */
    suspend operator fun invoke(learningTrack: LearningTrack): Flow<AssignLearningTrackResult> = callbackFlow {
        try {
            // The repository calls run on the io context. Callbacks use trySendBlocking, which
            // blocks the calling thread instead of suspending, so it can be called from callbacks
            // that cannot suspend.
            withContext(coroutineContextProvider.io) {
                // Flags come from the track's assignment state; for example, a track that is
                // already assigned gets isShowOkButton = false.
                val launchData = CategoryItemLaunchData(
                    id = learningTrack.id.value,
                    uid = learningTrack.uid,
                    shouldRequestApprovingAssignment = learningTrack.assignmentState.waitingForRequestApproving,
                    isShowOkButton = !learningTrack.assignmentState.isAssigned,
                )

                // The content list refresh starts only from onSuccess and invalidates the cache,
                // so a failed catalog request never triggers a refresh.
                catalogRepository.requestContent(
                    launchData = launchData,
                    onSuccess = {
                        contentRepository.updateContentList(
                            hasToInvalidateCache = true,
                            onError = { _ ->
                                trySendBlocking(AssignLearningTrackResult.Error(DomainError.UNKNOWN_ERROR))
                            },
                            onComplete = { reason ->
                                if (reason != UpdateCompletionReason.ERROR) {
                                    // A completion with reason ERROR sends nothing here. Refresh
                                    // errors reach the collector only through onError, always as
                                    // UNKNOWN_ERROR, and the callback's own argument is dropped.
                                    trySendBlocking(AssignLearningTrackResult.Success)
                                }
                            },
                        )
                    },
                    onError = { error ->
                        trySendBlocking(AssignLearningTrackResult.Error(error))
                    },
                )
            }
        } catch (e: DomainException) {
            // Catches only a DomainException thrown inside the try block; failures reported
            // through callbacks never reach this catch. The exception is logged, then its error is
            // sent. The suspending send is allowed here because this code runs in the producer
            // coroutine.
            analyticsLogger.log(e)
            send(AssignLearningTrackResult.Error(e.error))
        }

        // Keeps the channel open so the callbacks can still send after the try block returns;
        // nothing in this block closes the channel.
        awaitClose()
    }
}
