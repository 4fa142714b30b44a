/*
 * Turns the raw strings and JSON objects of the supervisor dashboard responses into domain values.
 * The three string readers return a default instead of failing on input they do not recognise.
 * asLearnerContent splits a learner's item into a learning track or a course, and asTrainingInfo
 * builds a training. Both read dates through DateUtils and prefer enrollmentTypeV2 over
 * enrollmentType. The object keeps no state, so its functions can be called in any order.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_supervisor_dashboard_api.IGatewayMapper
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SubordinationType
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.CourseJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.TrainingsJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.EnrollmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.CourseInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.LearningTrackSummary
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingResult

/**
 * Reads the portal's values of both dashboards: subordination, enrolment types, training results
 * and a learner's courses, learning tracks and trainings.
 */
object GatewayMapper : IGatewayMapper {

    /**
     * Only these two exact strings map to the wider types. null, any other string, or different
     * casing such as "Functional" all give LINEAR.
     */
    override fun asSubordinationType(value: String?): SubordinationType = when (value) {
        "functional" -> SubordinationType.FUNCTIONAL
        "linear_and_functional" -> SubordinationType.LINEAR_AND_FUNCTIONAL
        else -> SubordinationType.LINEAR
    }

    /**
     * Compares the input with each entry's value in declaration order and takes the first match.
     * Input that matches no entry falls back to REQUIRED.
     */
    fun asEnrollmentType(value: String?): EnrollmentType =
        EnrollmentType.values().find { it.value == value } ?: EnrollmentType.REQUIRED

    /**
     * null or any unlisted result string gives NO_RESULT instead of an error.
     */
    fun asTrainingStatus(value: String?): TrainingResult = when (value) {
        "waiting" -> TrainingResult.WAITING
        "attended" -> TrainingResult.ATTENDED
        "not_attended" -> TrainingResult.NOT_ATTENDED
        else -> TrainingResult.NO_RESULT
    }

    /**
     * The type string alone decides the branch. Only an exact match with the learning track's
     * valueName yields a LearningTrack; any other type, null included, becomes a Course whose
     * contentType comes from ContentItemType.from.
     */
    internal fun asLearnerContent(json: CourseJson): LearnerContent =
        if (json.type == ContentItemType.LEARNING_TRACK.valueName) {
            // Unlike the course branch, the track keeps no content type, reassignment date or
            // completion date. A null status becomes UNKNOWN and a null description an empty
            // string.
            LearnerContent.LearningTrack(
                LearningTrackSummary(
                    id = LearningTrackId(json.id),
                    title = json.title,
                    status = json.status?.asContentStatus() ?: ContentStatus.UNKNOWN,
                    statusDescription = json.statusDescription.orEmpty(),
                    lockAfterDueDate = json.lockAfterDueDate,
                    dueDate = DateUtils.iso8601toZonedDateTime(json.dueDate),
                    enrollmentType = asEnrollmentType(json.enrollmentTypeV2 ?: json.enrollmentType),
                    enrollmentDate = DateUtils.iso8601toZonedDateTime(json.enrollmentDate),
                    learningProgress = json.progress.toDouble(),
                )
            )
        } else {
            // enrollmentTypeV2 wins whenever it is not null: with enrollment_type "a" and
            // enrollment_type_v2 "b", the item is mapped by "b". Progress is only widened, so 40
            // becomes 40.0.
            LearnerContent.Course(
                CourseInfo(
                    id = CourseId(json.id),
                    title = json.title,
                    enrollmentType = asEnrollmentType(json.enrollmentTypeV2 ?: json.enrollmentType),
                    status = json.status?.asContentStatus() ?: ContentStatus.UNKNOWN,
                    statusDescription = json.statusDescription.orEmpty(),
                    contentType = ContentItemType.from(json.type),
                    lockAfterDueDate = json.lockAfterDueDate,
                    dueDate = DateUtils.iso8601toZonedDateTime(json.dueDate),
                    enrollmentDate = DateUtils.iso8601toZonedDateTime(json.enrollmentDate),
                    reassignmentDate = DateUtils.iso8601toZonedDateTime(json.reassignmentDate),
                    completionDate = DateUtils.iso8601toZonedDateTime(json.completionDate),
                    learningProgress = json.progress.toDouble(),
                )
            )
        }

    /**
     * The result is read twice, once for result and once for progress. ATTENDED gives 100.0, and
     * every other result, WAITING included, gives 0.0, so trainings never show partial progress.
     */
    internal fun asTrainingInfo(json: TrainingsJson) = TrainingInfo(
        id = TrainingId(json.id),
        title = json.title,
        startDate = DateUtils.iso8601toZonedDateTime(json.startDate),
        endDate = DateUtils.iso8601toZonedDateTime(json.endDate),
        result = asTrainingStatus(json.result),
        enrollmentType = asEnrollmentType(json.enrollmentTypeV2 ?: json.enrollmentType),
        enrollmentId = EnrollmentId(json.enrollmentId),
        parentCourseTitle = json.parentCourseTitle,
        sessionTitle = json.sessionTitle,
        learningProgress = if (asTrainingStatus(json.result) == TrainingResult.ATTENDED) 100.0 else 0.0,
    )
}
