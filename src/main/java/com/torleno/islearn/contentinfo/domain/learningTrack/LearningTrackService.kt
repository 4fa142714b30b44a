/*
 * Builds an observable LearningTrack for one track id by joining stored track, stage and course
 * records with content items from local content storage and the track's own user content item.
 * fetch can first force a network refresh of the content repository, turning its callback API into
 * a suspend call. It then maps each emission of the course content list into a LearningTrack on
 * the given scheduler. Stages keep only the courses whose content is present. Status, certificate
 * state and progress come from the track's content item and its stored counts.
 */
package com.torleno.islearn.contentinfo.domain.learningTrack

import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackService
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStage
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceError
import com.torleno.islearn.corecontent.domain.learningTrack.ServiceResult
import com.torleno.islearn.corecontent.domain.learningTrack.asLearningTrackStage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.LocalStorageLearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.successWith
import com.torleno.islearn.corecontent.domain.learningTrack.success
import com.torleno.islearn.corecontent.domain.learningTrack.unknownError
import com.torleno.islearn.corecontent.domain.model.content.ContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.extensions.forceHttps

import io.reactivex.Observable
import io.reactivex.Scheduler

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class LearningTrackService(
    private val id: LearningTrackId,
    private val contentRepository: IContentRepository,
    private val contentStorage: ILocalContentStorage,
    private val tracksStorage: ILocalLearningTrackStorage,
    private val restrictionsProvider: ILearningTrackRestrictionsProvider,
    private val observablesScheduler: Scheduler,
) : ILearningTrackService {

    override suspend fun fetch(invalidateCache: Boolean): ServiceResult<Observable<LearningTrack>> {
        // Course ids are read once, before the observable is built, so the stream watches this
        // list of ids as it stood when fetch ran.
        val courseIds = tracksStorage.getCourses(id).map { it.id }

        return if (!invalidateCache) {
            // If the track's own content item is missing, fetch returns an unknown error instead
            // of an observable.
            val contentItem = contentRepository.getContentItem(id, null)
                ?: return unknownError()
            successWith(
                contentStorage.getContentObservable(courseIds).map {
                    toLearningTrackContentItem(it, contentItem)
                }.subscribeOn(observablesScheduler)
            )
        } else {
            // Refresh errors (connection, too often, unknown) are returned as they are, with no
            // fallback to the cached data.
            when (val result = refreshContentRepository()) {
                is ServiceResult.Success -> {
                    val contentItem = contentRepository.getContentItem(id, null)
                        ?: return unknownError()
                    successWith(
                        contentStorage.getContentObservable(courseIds).map {
                            toLearningTrackContentItem(it, contentItem)
                        }.subscribeOn(observablesScheduler)
                    )
                }
                is ServiceResult.Error -> result
            }
        }
    }

    override suspend fun updateStageExpanded(stageId: Long, trackId: Long) {
        tracksStorage.updateStageExpanded(stageId, trackId)
    }

    private suspend fun refreshContentRepository(): ServiceResult<Unit> {
        // Suspends until the repository answers through either callback; an offline result maps to
        // CONNECTION whichever of the two callbacks reports it.
        return suspendCoroutine { continuation ->
            contentRepository.updateContentList(
                forceNetworking = true,
                isOfflineListener = {
                    continuation.resume(ServiceResult.Error(ServiceError.CONNECTION))
                },
                withReason = {
                    when (it) {
                        // The trailing exhaustive makes this when an expression, so the compiler
                        // requires a branch for every UpdateCompletionReason.
                        UpdateCompletionReason.SUCCESS -> continuation.resume(success())
                        UpdateCompletionReason.ERROR -> continuation.resume(unknownError())
                        UpdateCompletionReason.OFFLINE -> continuation.resume(ServiceResult.Error(ServiceError.CONNECTION))
                        UpdateCompletionReason.TOO_OFTEN -> continuation.resume(ServiceResult.Error(ServiceError.TOO_OFTEN))
                    }.exhaustive
                }
            )
        }
    }

    internal fun toLearningTrackContentItem(
        contentItems: List<ContentItem>,
        contentItem: UserContentItem
    ): LearningTrack {
        // With no stored track record, the result is an empty LearningTrack whatever content was
        // emitted.
        val item = tracksStorage.getLearningTrack(id)
            ?: return LearningTrack.empty()

        // An empty content list still yields the track's status, progress and certificate, but
        // with no stages.
        if (contentItems.isEmpty()) {
            return item.asLearningTrack(emptyList(), contentItem)
        }

        // Lookup by content id; if ids repeat, toMap keeps the last item.
        val contentById = contentItems.map { it.id to it }.toMap()

        // Courses whose content is not in the emitted list are dropped, but their stage is kept
        // even if it ends up empty. Example: a stage with courses 1, 2, 3 and content only for 1
        // and 3 yields a stage with two courses.
        val stages = tracksStorage.getStages(id).map { stage ->
            val courses = stage.courses.mapNotNull { course ->
                contentById[course.id]?.let {
                    LearningTrackCourse(
                        id = course.id,
                        stageId = stage.id,
                        isAvailable = course.isAvailable,
                        contentItem = it,
                        accessDate = course.accessDate
                    )
                }
            }
            stage.asLearningTrackStage(courses)
        }
        return item.asLearningTrack(stages, contentItem)
    }

    private fun LocalStorageLearningTrack.asLearningTrack(
        stages: List<LearningTrackStage>,
        contentItem: UserContentItem
    ): LearningTrack {
        // The date restriction is passed to the InProgress, Incomplete and NotStarted statuses,
        // but not to Completed.
        val restriction = restrictionsProvider.getLearningTrackRestrictions(
            contentItem.dateRestrictions
        )
        // Progress comes from the stored counts, not from the stages built above, so it can count
        // courses that were dropped from the stages.
        val progress = LearningTrackProgress(
            totalCoursesCount = courseCount,
            completedCoursesCount = completedCoursesCount,
            overdueCoursesCount = overdueCourseCount,
            percentCompleted = completedCoursePercent
        )
        val status = contentItem.progress.status
        // HIDDEN when the track awards no certificate; otherwise ENABLED only for a completed
        // status and DISABLED for every other status.
        val certificate = if (awardsCertificateOnCompletion) {
            when (status) {
                in ContentStatusGroups.COMPLETED_CONTENT -> LearningTrackCertificate.ENABLED
                else -> LearningTrackCertificate.DISABLED
            }
        } else LearningTrackCertificate.HIDDEN
        // Branches are checked in order: the completed group first, then the in-progress group,
        // then INCOMPLETE. Any other status becomes NotStarted. Incomplete carries the status
        // description and the total course count instead of the full progress.
        val trackStatus = when (status) {
            in ContentStatusGroups.COMPLETED_CONTENT -> LearningTrackStatus.Completed(progress)
            in ContentStatusGroups.IN_PROGRESS_CONTENT -> LearningTrackStatus.InProgress(progress, restriction)
            ContentStatus.INCOMPLETE -> LearningTrackStatus.Incomplete(
                contentItem.progress.statusDescription,
                restriction,
                progress.totalCoursesCount
            )
            else -> LearningTrackStatus.NotStarted(progress, restriction)
        }

        return LearningTrack(
            id = id,
            title = title,
            description = description,
            status = trackStatus,
            imageUrl = thumbnailUrl?.forceHttps(),
            hasCertificate = certificate,
            stages = stages,
            expertUserContentInfo = contentItem.expert,
            serverOrder = contentItem.serverOrder
        )
    }
}
