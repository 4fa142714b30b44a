/*
 * Builds the learning-track view model by combining three sources: the track and its stages from
 * local track storage, the track's own content item from the content repository, and an optional
 * catalog entry. fetch can first force a content refresh, then returns a flow over the locally
 * stored content of the track's courses. Each emission is rebuilt into a LearningTrack, re-reading
 * stages and track data from track storage. asLearningTrack derives the certificate and status
 * from the content item's progress status and the catalog entry.
 */
package com.torleno.islearn.feature_info_learning_track_impl.domain

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackService
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStage
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceError
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceResult
import com.torleno.islearn.corecontent.domain.learningTrack.asLearningTrackStage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.LocalStorageLearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.success
import com.torleno.islearn.corecontent.domain.learningTrack.successWith
import com.torleno.islearn.corecontent.domain.learningTrack.unknownError
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.extensions.forceHttps
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackCourseId

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LearningTrackService @Inject constructor(
    private val contentRepository: IContentRepository,
    private val catalogRepository: ICatalogRepository,
    private val contentStorage: ILocalContentStorage,
    private val tracksStorage: ILocalLearningTrackStorage,
    private val restrictionsProvider: ILearningTrackRestrictionsProvider,
) : ILearningTrackService {

    /**
     * Course ids are read before the optional refresh, so the watched flow covers the courses
     * stored at call time. A failed refresh returns its error without a flow, and a missing
     * content item gives an unknown error.
     */
    override suspend fun fetch(id: LearningTrackId, invalidateCache: Boolean): ServiceResult<Flow<LearningTrack>> {
        val containingCourses = tracksStorage.getCourses(id.value).map { it.id }
        if (invalidateCache) {
            when (val refreshResult = refreshContentRepository()) {
                is ServiceResult.Success -> {}
                is ServiceResult.Error -> return refreshResult
            }
        }
        val contentItem = contentRepository.getContentItem(id.value, null) ?: return unknownError()
        val catalogCategoryItem = catalogRepository.getCategoryItem(contentItem)
        val flow = contentStorage.getContentFlow(containingCourses)
        // The mapping runs once per emission, so a change to any watched course rebuilds the whole
        // track.
        val result = flow.map { list -> toLearningTrackContentItem(id, list, contentItem, catalogCategoryItem) }
        return successWith(result)
    }

    /**
     * Rebuilds the track for one emission of course content, joining stored stages with the
     * emitted content items by course id.
     */
    private fun toLearningTrackContentItem(
        id: LearningTrackId,
        contentItems: List<ContentItem>,
        contentItem: UserContentItem,
        catalogCategoryItem: CatalogCategoryItem?,
    ): LearningTrack {
        // Without a stored track, an empty track is returned even when course content exists.
        val localStorageLearningTrack = tracksStorage.getLearningTrack(id) ?: return LearningTrack.empty()
        // An empty emission still yields a track with its status and progress, but with no stages.
        if (contentItems.isEmpty()) {
            return asLearningTrack(localStorageLearningTrack, emptyList(), contentItem, catalogCategoryItem)
        }
        // If two items share an id, associateBy keeps the last one.
        val itemsMap = contentItems.associateBy { it.id }
        val stages = tracksStorage.getStages(id).map { stage ->
            val courses = stage.courses.mapNotNull { course ->
                val contentItemOfCourse = itemsMap[course.id] ?: return@mapNotNull null
                LearningTrackCourse(
                    id = LearningTrackCourseId.from(course.id, stage.id.value),
                    stageId = stage.id,
                    isAvailable = course.isAvailable,
                    contentItem = contentItemOfCourse,
                    accessDate = course.accessDate,
                )
            }
            asLearningTrackStage(stage, courses)
        }
        return asLearningTrack(localStorageLearningTrack, stages, contentItem, catalogCategoryItem)
    }

    /**
     * Adapts the callback-based list update into a suspending result. Only onComplete resumes the
     * coroutine, with each completion reason mapped to a service result.
     */
    private suspend fun refreshContentRepository(): ServiceResult<Unit> {
        return suspendCoroutine { continuation ->
            contentRepository.updateContentList(
                hasToInvalidateCache = true,
                onError = { },
                onComplete = { reason ->
                    when (reason) {
                        UpdateCompletionReason.SUCCESS -> continuation.resume(success())
                        // TOO_OFTEN and OFFLINE become distinct errors, and ERROR becomes the
                        // generic unknown error.
                        UpdateCompletionReason.TOO_OFTEN -> continuation.resume(ServiceResult.Error(ServiceError.TOO_OFTEN))
                        UpdateCompletionReason.OFFLINE -> continuation.resume(ServiceResult.Error(ServiceError.CONNECTION))
                        UpdateCompletionReason.ERROR -> continuation.resume(unknownError())
                    }.exhaustive
                }
            )
        }
    }

    private fun asLearningTrack(
        learningTrack: LocalStorageLearningTrack,
        stages: List<LearningTrackStage>,
        contentItem: UserContentItem,
        catalogCategoryItem: CatalogCategoryItem?
    ): LearningTrack {
        val dateRestrictions = contentItem.dateRestrictions
        val learningTrackRestrictions = restrictionsProvider.getLearningTrackRestrictions(dateRestrictions)
        // Progress counts and percent are copied from the stored track, not computed from the
        // stages passed in.
        val progress = LearningTrackProgress(
            totalCoursesCount = learningTrack.courseCount,
            completedCoursesCount = learningTrack.completedCoursesCount,
            overdueCourseCount = learningTrack.overdueCourseCount,
            completedCoursePercent = learningTrack.completedCoursePercent
        )
        val status = contentItem.progress.status
        val isCompleted = status in ContentStatusGroups.COMPLETED_CONTENT
        // A track that does not award a certificate hides it whatever its status. Otherwise the
        // certificate is enabled only once the content status is in the completed group.
        val certificate = when {
            !learningTrack.awardsCertificateOnCompletion -> LearningTrackCertificate.HIDDEN
            isCompleted -> LearningTrackCertificate.ENABLED
            else -> LearningTrackCertificate.DISABLED
        }
        // The branches are checked in order, so completion wins over everything else. For example,
        // a status that is neither completed nor in progress is NotStarted when there is no
        // catalog entry or the entry is already assigned. It is Hidden when a catalog entry exists
        // but is not assigned.
        val learningTrackStatus = when {
            isCompleted -> LearningTrackStatus.Completed(progress)
            // INCOMPLETE is tested on its own, in addition to the in-progress group.
            status in ContentStatusGroups.IN_PROGRESS_CONTENT || status == ContentStatus.INCOMPLETE ->
                LearningTrackStatus.InProgress(progress, learningTrackRestrictions)
            catalogCategoryItem == null || catalogCategoryItem.isAlreadyAssigned ->
                LearningTrackStatus.NotStarted(progress, learningTrackRestrictions)
            else -> LearningTrackStatus.Hidden
        }
        return LearningTrack(
            id = learningTrack.id,
            uid = learningTrack.uid,
            title = learningTrack.title,
            description = learningTrack.description,
            status = learningTrackStatus,
            thumbnailUrl = learningTrack.thumbnailUrl?.forceHttps(),
            certificate = certificate,
            structure = stages,
            expert = contentItem.expert,
            serverOrder = contentItem.serverOrder,
            spentTime = contentItem.spentTime,
            duration = contentItem.duration,
            assignmentState = LearningTrack.AssignmentState(
                isAssigned = catalogCategoryItem?.isAlreadyAssigned ?: true,
                needConfirmation = catalogCategoryItem?.needConfirmation ?: false,
                waitingForRequestApproving = catalogCategoryItem?.waitingForRequestApproving ?: false
            ),
            fromCatalog = catalogCategoryItem != null
        )
    }

    /**
     * Delegates directly to track storage. The expanded state then shows up in stages read on
     * later emissions.
     */
    override suspend fun updateStageExpanded(stageId: Long, trackId: Long) {
        tracksStorage.updateStageExpanded(stageId, trackId)
    }
}
