/*
 * Declares two suspending operations: fetching a track as a flow wrapped in ServiceResult, and
 * updating a stage by stage and track id.
 */
package com.torleno.islearn.corecontent.domain.learningTrack

import kotlinx.coroutines.flow.Flow

interface ILearningTrackService {
    suspend fun fetch(id: LearningTrackId, invalidateCache: Boolean): ServiceResult<Flow<LearningTrack>>
    suspend fun updateStageExpanded(stageId: Long, trackId: Long)
}
