/*
 * Turns learning-track content items into LearningTrack models, using the track, stage and course
 * data held in local storage. Items whose track is not stored are dropped. For each stage, every
 * course is resolved against the content storage, and enrollment properties are read to find the
 * latest course view date across the whole track. asLearningTrack then combines the stored counts,
 * the restrictions returned by the provider for the item's date restrictions, the certificate flag
 * and a status chosen from the item's progress status.
 */
package com.torleno.islearn.contentlist.domain.contentlistpreparer

import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrack
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCertificate
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackProgress
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStage
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontent.domain.learningTrack.asLearningTrackStage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.LocalStorageLearningTrack
import com.torleno.islearn.corecontent.domain.model.content.BaseContentItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.extensions.userContentItem
import com.torleno.islearn.coreutils.extensions.forceHttps

import java.util.Date

class LegacyLearningTrackMapper(
    private val learningTrackStorage: ILocalLearningTrackStorage,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val restrictionsProvider: ILearningTrackRestrictionsProvider,
    private val contentStorage: ILocalContentStorage
) {

    fun map(learningTrackContentItems: List<BaseContentItem>): List<LearningTrack> {
        return learningTrackContentItems
            .map { baseContentItem ->
                val learningTrackId = LearningTrackId(baseContentItem.id)
                // A null result here makes the whole item map to null, and filterNotNull then
                // removes it.
                val learningTrackLegacy = learningTrackStorage.getLearningTrack(learningTrackId)

                return@map if (learningTrackLegacy != null) {
                    // The running maximum starts at the epoch and is shared across all stages and
                    // courses of this one track. It is updated from inside the nested map lambdas.
                    var latestViewDate = Date(0L)
                    val learningTrackStage = learningTrackStorage.getStages(learningTrackId)
                        .map { localStorageLearningTrackStage ->
                            val courseStageItems = localStorageLearningTrackStage.courses
                                .mapNotNull { course ->
                                    val learningTrackCourseViewDate =
                                        enrollmentPropertiesStorage.get(course.id, null)
                                            ?.lastViewDate ?: latestViewDate
                                    // A course without a stored lastViewDate falls back to the
                                    // current maximum, which leaves it unchanged. For example, a
                                    // maximum of 100 ms and a course viewed at 300 ms give 300,
                                    // and a following course with no properties keeps 300. The
                                    // update happens before the content lookup, so courses dropped
                                    // below still count toward the maximum.
                                    latestViewDate = maxOf(learningTrackCourseViewDate, latestViewDate)
                                    // A course whose own item is not stored is left out of its stage.
                                    val courseContentItem = contentStorage.getContentItem(course.id, null)
                                        ?: return@mapNotNull null

                                    LearningTrackCourse(
                                        id = course.id,
                                        stageId = localStorageLearningTrackStage.id,
                                        isAvailable = course.isAvailable,
                                        contentItem = courseContentItem,
                                        accessDate = course.accessDate,
                                    )
                                }

                            // The stage is built even when every one of its courses was dropped,
                            // so its course list can be empty.
                            return@map localStorageLearningTrackStage.asLearningTrackStage(
                                courseStageItems
                            )
                        }

                    // Stages are mapped eagerly, so latestViewDate already holds the maximum over
                    // all courses at this point.
                    learningTrackLegacy.asLearningTrack(
                        stages = learningTrackStage,
                        contentItem = baseContentItem,
                        latestViewDate = latestViewDate
                    )
                } else {
                    null
                }
            }
            .filterNotNull()
    }

    private fun LocalStorageLearningTrack.asLearningTrack(
        stages: List<LearningTrackStage>,
        contentItem: BaseContentItem,
        latestViewDate: Date
    ): LearningTrack {
        // These restrictions are passed to the InProgress, Incomplete and NotStarted statuses.
        // Completed does not take them.
        val dateRestrictions = contentItem.userContentItem.dateRestrictions
        val learningTrackRestrictions =
            restrictionsProvider.getLearningTrackRestrictions(dateRestrictions)

        // The counts are copied from the stored track and are not recomputed from the stages built
        // in map.
        val progress = LearningTrackProgress(
            totalCoursesCount = this.courseCount,
            coursesCompletedCount = this.completedCoursesCount,
            coursesOverdueCount = this.overdueCourseCount,
            coursesCompletedPercent = this.completedCoursePercent,
        )

        val contentStatus = contentItem.progress.status

        // map the boolean 'awardsCertificateOnCompletion' field into a certificate type.
        val certificate = if (this.awardsCertificateOnCompletion) {
            LearningTrackCertificate.ENABLED
        } else {
            LearningTrackCertificate.HIDDEN
        }
        // The branches are checked in order: completed group, then in-progress group, then
        // INCOMPLETE. Any other status becomes NotStarted. Incomplete carries the status
        // description and the total course count instead of the full progress.
        val learningTrackStatus = when(contentStatus) {
            in ContentStatusGroups.COMPLETED_CONTENT -> {
                LearningTrackStatus.Completed(progress)
            }
            in ContentStatusGroups.IN_PROGRESS_CONTENT -> {
                LearningTrackStatus.InProgress(progress, learningTrackRestrictions)
            }
            ContentStatus.INCOMPLETE -> {
                LearningTrackStatus.Incomplete(
                    contentItem.progress.statusDescription,
                    learningTrackRestrictions,
                    progress.totalCoursesCount
                )
            }
            else -> {
                LearningTrackStatus.NotStarted(progress, learningTrackRestrictions)
            }
        }

        return LearningTrack(
            id = id,
            title = title,
            description = description,
            status = learningTrackStatus,
            thumbUrl = if (contentItem is UserContentItem) contentItem.thumbUrl?.forceHttps() else null,
            certificate = certificate,
            latestCourseViewDate = latestViewDate,
            stages = stages,
            serverOrder = contentItem.userContentItem.serverOrder
        )
    }
}
