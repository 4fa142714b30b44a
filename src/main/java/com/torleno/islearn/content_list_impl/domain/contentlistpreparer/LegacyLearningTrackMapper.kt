/*
 * Builds LearningTrack domain objects by joining locally stored track, stage, course, enrollment
 * and content data for each given content item. map looks up the stored track by the item's id and
 * skips the item when none is stored. It then walks the stored stages and their courses, keeping a
 * running latest view date and leaving out courses whose own content item is missing.
 * asLearningTrack combines the stored track, the built stages and that date into a LearningTrack.
 * It takes the status from the item's progress and the restrictions from the item's date
 * restrictions.
 */
package com.torleno.islearn.content_list_impl.domain.contentlistpreparer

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
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackCourseId

import java.util.Date

import javax.inject.Inject

import kotlin.comparisons.maxOf

class LegacyLearningTrackMapper @Inject constructor(
    private val learningTrackStorage: ILocalLearningTrackStorage,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val restrictionsProvider: ILearningTrackRestrictionsProvider,
    private val contentStorage: ILocalContentStorage,
) {

    /**
     * Returns at most one LearningTrack per input item, in input order; an empty input gives an
     * empty list.
     */
    fun map(
        learningTrackContentItems: List<BaseContentItem>
    ): List<LearningTrack> {
        return learningTrackContentItems.mapNotNull { contentItem ->
            val learningTrackId = LearningTrackId(contentItem.id)
            val localStorageLearningTrack = learningTrackStorage.getLearningTrack(
                id = learningTrackId,
            ) ?: return@mapNotNull null

            // Latest view date across all courses of all stages
            var latestViewDate = Date(0)
            // Stages keep the order getStages returns; a stage whose courses all lack stored items
            // is still kept, with an empty course list.
            val stages = learningTrackStorage.getStages(
                learningTrackId,
            ).map { localLearningTrackStage ->
                val stageCourses: List<LearningTrackCourse> = localLearningTrackStage.courses.mapNotNull { localCourse ->
                    val courseEnrollmentProperties = enrollmentPropertiesStorage.get(localCourse.id, null)
                    // A course with no enrollment properties, or none with a view date, counts as
                    // the epoch, so a track whose courses were never viewed ends with
                    // latestViewDate of Date(0).
                    val courseLastViewDate = courseEnrollmentProperties?.lastViewDate
                        ?: Date(0)
                    // This runs before the content-item check, so a course dropped for missing
                    // content still counts toward the latest view date; views on day 3 and day 5
                    // give day 5.
                    latestViewDate = maxOf(courseLastViewDate, latestViewDate)
                    // A course whose own item is not stored is left out of its stage.
                    val courseContentItem = contentStorage.getContentItem(localCourse.id, null) ?: return@mapNotNull null

                    // The id is built from both the course id and its stage id, and the stage id
                    // is also kept on the course.
                    LearningTrackCourse(
                        id = LearningTrackCourseId.from(localCourse.id, localLearningTrackStage.id.value),
                        stageId = localLearningTrackStage.id,
                        isAvailable = localCourse.isAvailable,
                        accessDate = localCourse.accessDate,
                        contentItem = courseContentItem,
                    )
                }

                localLearningTrackStage.asLearningTrackStage(
                    courses = stageCourses,
                )
            }

            localStorageLearningTrack.asLearningTrack(
                stages = stages,
                contentItem = contentItem,
                latestViewDate = latestViewDate,
            )
        }
    }

    private fun LocalStorageLearningTrack.asLearningTrack(
        stages: List<LearningTrackStage>,
        contentItem: BaseContentItem,
        latestViewDate: Date,
    ): LearningTrack {
        // Date restrictions are read through the userContentItem extension and turned into track
        // restrictions by the provider.
        val dateRestrictions = contentItem.userContentItem.dateRestrictions
        val learningTrackRestrictions = restrictionsProvider.getLearningTrackRestrictions(
            dateRestrictions
        )

        // Progress counts come from the stored track as they are, not counted from the stages
        // built above, so skipped courses do not change them.
        val learningTrackProgress = LearningTrackProgress(
            totalCoursesCount = this.courseCount,
            completedCoursesCount = this.completedCoursesCount,
            overdueCourseCount = this.overdueCourseCount,
            completedCoursePercent = this.completedCoursePercent,
        )

        val status = contentItem.progress.status
        val certificateState = if (awardsCertificateOnCompletion) {
            LearningTrackCertificate.ENABLED
        } else {
            LearningTrackCertificate.HIDDEN
        }

        // Branches are checked in order: completed group, in-progress group, then INCOMPLETE; any
        // other status becomes NotStarted. Completed carries no restrictions, and only Incomplete
        // carries the status description.
        val learningTrackStatus = when (status) {
            in ContentStatusGroups.COMPLETED_CONTENT -> {
                LearningTrackStatus.Completed(
                    progress = learningTrackProgress,
                )
            }
            in ContentStatusGroups.IN_PROGRESS_CONTENT -> {
                LearningTrackStatus.InProgress(
                    progress = learningTrackProgress,
                    restrictions = learningTrackRestrictions,
                )
            }
            ContentStatus.INCOMPLETE -> {
                LearningTrackStatus.Incomplete(
                    progress = learningTrackProgress,
                    statusDescription = contentItem.progress.statusDescription,
                    restrictions = learningTrackRestrictions,
                )
            }
            else -> {
                LearningTrackStatus.NotStarted(
                    progress = learningTrackProgress,
                    restrictions = learningTrackRestrictions,
                )
            }
        }

        // The thumbnail is set only when the item is a UserContentItem and is forced to HTTPS.
        // Assignment state is fixed as assigned, needing no confirmation or approval, and
        // fromCatalog is always false here.
        return LearningTrack(
            id = this.id,
            uid = this.uid,
            title = this.title,
            description = this.description,
            status = learningTrackStatus,
            certificate = certificateState,
            thumbnailUrl = (contentItem as? UserContentItem)?.thumbUrl?.forceHttps(),
            lastViewDate = latestViewDate,
            structure = stages,
            serverOrder = contentItem.userContentItem.serverOrder,
            spentTime = contentItem.userContentItem.spentTime,
            duration = contentItem.userContentItem.duration,
            assignmentState = LearningTrack.AssignmentState(
                isAssigned = true,
                needConfirmation = false,
                waitingForRequestApproving = false,
            ),
            fromCatalog = false,
        )
    }
}
