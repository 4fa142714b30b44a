/*
 * Converts a learner's profile JSON from the supervisor dashboard gateway into the LearnerDetails
 * model shown on the learner screen. map is the only entry point. It fills the scalar fields
 * directly and hands the trainings and courses lists to getLearnerContent, which sends each item
 * to one of three private converters. All three converters prefer enrollmentTypeV2 over the legacy
 * enrollmentType, and the course and learning-track converters turn a missing status into UNKNOWN.
 * The leave status is delegated to the injected IUserLeaveStatusMapper.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserLeaveStatusMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.GatewayMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.CourseJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.LearnerInfoJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.TrainingsJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.asUserField
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.EnrollmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.CourseInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.LearningTrackSummary
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.learner.LearnerDetails

import javax.inject.Inject

class LearnerDetailsMapper @Inject constructor(
    private val userLeaveStatusMapper: IUserLeaveStatusMapper
) {
    /**
     * A null fields list maps to an empty list, and a null lastLoginDate leaves lastOnlineDate
     * null. A missing hasAwards counts as false. The single coSupervisor, when present, becomes a
     * one-element list; otherwise the list is empty.
     */
    fun map(json: LearnerInfoJson): LearnerDetails = LearnerDetails(
        fullName = "",
        jobTitle = "",
        departmentName = json.departmentName,
        fields = json.fields.orEmpty().map(::asUserField),
        lastOnlineDate = json.lastLoginDate?.let { ZonedDateTimeUtils.parseZonedDateTime(it) },
        content = json.getLearnerContent(),
        supervisor = json.supervisor?.asDomain(),
        coSupervisors = json.coSupervisor?.asDomain()?.let(::listOf).orEmpty(),
        leaveStatus = userLeaveStatusMapper.map(json.leaveStatus),
        hasAwards = json.hasAwards ?: false
    )

    /**
     * Trainings come first, then courses, each in the order the JSON gives them, and a null list
     * adds nothing. A course whose type string equals the LEARNING_TRACK valueName becomes a
     * LearningTrack; any other type value becomes a Course.
     */
    private fun LearnerInfoJson.getLearnerContent() = ( trainings?.map { LearnerContent.Training(it.asTrainingInfo()) }.orEmpty() +
        courses?.map { if(it.type == ContentItemType.LEARNING_TRACK.valueName) LearnerContent.LearningTrack(it.asLearningTrack()) else LearnerContent.Course(it.asCourseInfo()) }.orEmpty())
        

    /**
     * Starts from TrainingInfo.default(), so any field not set in copy keeps its default value.
     * When enrollmentTypeV2 is null, the legacy enrollmentType is mapped instead.
     */
    private fun TrainingsJson.asTrainingInfo(): TrainingInfo =
        TrainingInfo.default().copy(
             id = TrainingId(id),
             title = title,
             startDate = DateUtils.iso8601toZonedDateTime(startDate),
             endDate = DateUtils.iso8601toZonedDateTime(endDate), 
             result = GatewayMapper.asTrainingStatus(result),
             enrollmentType = enrollmentTypeV2
                ?.let { GatewayMapper.asEnrollmentType(it) }
                ?: GatewayMapper.asEnrollmentType(enrollmentType),
             enrollmentId = EnrollmentId(enrollmentId),
             learningProgress = 0.0
        ) 

    /**
     * A null status gives ContentStatus.UNKNOWN and a null statusDescription gives an empty
     * string. Progress is converted to Double, so a progress of 75 becomes a learningProgress of
     * 75.0.
     */
    private fun CourseJson.asCourseInfo(): CourseInfo = CourseInfo(
        id = CourseId(id),
        title = title,
        enrollmentType = enrollmentTypeV2
            ?.let { GatewayMapper.asEnrollmentType(it) }
            ?: GatewayMapper.asEnrollmentType(enrollmentType),
        status = status
            ?.asContentStatus() ?: ContentStatus.UNKNOWN,
        statusDescription = statusDescription.orEmpty(),
        dueDate = DateUtils.iso8601toZonedDateTime(dueDate),
        contentType = ContentItemType.from(type),
        lockAfterDueDate = lockAfterDueDate,
        enrollmentDate = DateUtils.iso8601toZonedDateTime(enrollmentDate),
        reassignmentDate = DateUtils.iso8601toZonedDateTime(reassignmentDate),
        completionDate = DateUtils.iso8601toZonedDateTime(completionDate),
        learningProgress = progress.toDouble()
    )

     /**
      * Reads the same CourseJson shape as asCourseInfo but builds a LearningTrackSummary.
      * contentType, reassignmentDate and completionDate are not carried over here.
      */
     private fun CourseJson.asLearningTrack(): LearningTrackSummary =
        LearningTrackSummary(
            id = LearningTrackId(id),
            title = title,
            status = status?.asContentStatus() ?: ContentStatus.UNKNOWN,
            statusDescription = statusDescription.orEmpty(),
            lockAfterDueDate = lockAfterDueDate,
            dueDate = DateUtils.iso8601toZonedDateTime(dueDate),
            enrollmentType = enrollmentTypeV2
            ?.let { GatewayMapper.asEnrollmentType(it) }
            ?: GatewayMapper.asEnrollmentType(enrollmentType),
            learningProgress = progress.toDouble(),
            enrollmentDate = DateUtils.iso8601toZonedDateTime(enrollmentDate)
            )
}
