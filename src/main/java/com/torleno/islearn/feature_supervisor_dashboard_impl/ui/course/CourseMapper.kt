/*
 * Converts learning-track courses and regular course records into the CourseInfoState shown in the
 * supervisor dashboard, attaching the learner they belong to. Both mappers fill the same state
 * fields. A learning-track course gets fixed values for content type, enrollment and learner
 * visibility. A regular course keeps its own values and is locked according to a date.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.CourseInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.EnrollmentType
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.CourseInfoState
import org.threeten.bp.ZonedDateTime

/**
 * Maps a learning-track course: it is locked exactly when not available, with enrollment always
 * REQUIRED, learner info hidden and no reassignment date.
 */
fun LearningTrackCourse.asCourseStateInfo(learnerInfo: EmployeeInfo): CourseInfoState =
    CourseInfoState(
        id = id,
        title = title,
        contentType = ContentItemType.LEARNING_PATH,
        status = status,
        statusDescription = statusDescription,
        isLocked = !available,
        mainDate = CourseInfoState.newMainDate(accessDate, enrollmentDate, completionDate),
        dueDate = dueDate,
        accessDate = accessDate,
        enrollmentType = EnrollmentType.REQUIRED,
        learnerInfo = learnerInfo,
        showLearnerInfo = false,
        reassignmentDate = null,
        isWaitingExport = false,
    )

/**
 * Lock state depends on the supplied currentDate, and no access date is used, so newMainDate
 * receives null for it.
 */
fun CourseInfo.asCourseInfoState(
    learnerInfo: EmployeeInfo,
    currentDate: ZonedDateTime,
    showLearnerInfo: Boolean
): CourseInfoState =
    CourseInfoState(
        id = id,
        title = title,
        contentType = contentType,
        status = status,
        statusDescription = statusDescription,
        isLocked = isLocked(currentDate),
        mainDate = CourseInfoState.newMainDate(null, enrollmentDate, completionDate),
        dueDate = dueDate,
        enrollmentType = enrollmentType,
        accessDate = null,
        learnerInfo = learnerInfo,
        showLearnerInfo = showLearnerInfo,
        reassignmentDate = reassignmentDate,
        isWaitingExport = false,
    )
