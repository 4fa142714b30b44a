/*
 * Turns the Gson-parsed assessment types into the feature's domain models, with one asDomain
 * extension per JSON type. The public ones map list entries, assignments, attempts and upload
 * URLs, and call the private ones for nested employees, courses, attachments and grades. Missing
 * optional text and lists become empty values rather than null. Because these are member
 * extensions, callers need a JsonDataMapper in scope, for example with(mapper) { json.asDomain()
 * }.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data

import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_employee.domain.EmployeeName
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AssignmentSummaryJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AttachmentJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AttachmentUploadUrlJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AttemptJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.AttemptSummaryJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.ContentJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.EmployeeJson
import com.torleno.islearn.feature_assignment_assessment_impl.data.json.GradeJson
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AssignmentSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attachment
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentId
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttachmentUploadUrl
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.Attempt
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptGrade
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.AttemptSummary
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.ContentInfo
import com.torleno.islearn.feature_assignment_assessment_impl.domain.models.EnrollmentId
import javax.inject.Inject

/**
 * The portal's assessment JSON as the feature's models. Whether an attempt in the list is the
 * current user's to grade is left to AssignmentListDomainMapper.
 */
class JsonDataMapper @Inject constructor() {

    /**
     * isMine is copied from the caller unchanged, and no JSON field feeds it. id and enrollmentId
     * pass through as plain strings, and a missing course or curator stays null.
     */
    fun AttemptSummaryJson.asDomain(isMine: Boolean) = AttemptSummary(
        id = id,
        assignment = assignment.asDomain(),
        parentCourse = course?.asDomain(),
        enrollmentId = enrollmentId,
        user = user.asDomain(),
        curator = curator?.asDomain(),
        number = number,
        creationDate = DateUtils.iso8601toZonedDateTime(creationDate),
        isMine = isMine,
    )

    /**
     * A null description becomes empty text, a null requiredPercent becomes 0 and null attachments
     * become an empty list. So {"requiredPercent": null, "attachments": null} yields
     * requiredPercent 0 with no attachments.
     */
    fun AssignmentSummaryJson.asDomain() = AssignmentSummary(
        id = AssignmentId(id),
        enrollmentId = EnrollmentId(enrollmentId),
        name = name,
        description = description.orEmpty(),
        parentCourse = course?.asDomain(),
        curator = curator?.asDomain(),
        user = user.asDomain(),
        requiredPercent = requiredPercent ?: 0,
        attachments = attachments.orEmpty().map { it.asDomain() },
    )

    /**
     * grade stays null when the JSON has none. A null text becomes empty text and null attachments
     * an empty list.
     */
    fun AttemptJson.asDomain() = Attempt(
        id = id,
        enrollmentId = EnrollmentId(enrollmentId),
        number = number,
        user = user.asDomain(),
        text = text.orEmpty(),
        creationDate = DateUtils.iso8601toZonedDateTime(creationDate),
        attachments = attachments.orEmpty().map { it.asDomain() },
        grade = grade?.asDomain(),
    )

    /**
     * uploadUrl passes through as it is, so it may be null.
     */
    fun AttachmentUploadUrlJson.asDomain() = AttachmentUploadUrl(AttachmentId(id), uploadUrl)

    /**
     * Only the exact, case-sensitive string "accepted" gives Accepted. Any other status, such as
     * "declined", "Accepted" or an unknown value, gives Declined. percent is carried unchanged
     * into either one, so status "accepted" with percent 80 gives Accepted(80).
     */
    private fun GradeJson.asDomain() = AttemptGrade(
        evaluator = evaluator.asDomain(),
        text = text.orEmpty(),
        creationDate = DateUtils.iso8601toZonedDateTime(creationDate),
        attachments = attachments.orEmpty().map { it.asDomain() },
        status = if (status == ACCEPTED) AttemptGrade.Status.Accepted(percent) else AttemptGrade.Status.Declined(percent),
    )

    /**
     * First and last name stay nullable, a null login becomes empty text, and avatarUrl may be
     * null.
     */
    private fun EmployeeJson.asDomain(): Employee =
        Employee(EmployeeId(id), EmployeeName(firstName, lastName, login.orEmpty()), avatarUrl)

    private fun ContentJson.asDomain() = ContentInfo(id, name)

    /**
     * A missing url becomes empty text, while the numeric id and the file name are kept.
     */
    private fun AttachmentJson.asDomain() = Attachment(AttachmentId(id), fileName, url.orEmpty())

    private companion object {
        // The only status text that grade mapping treats as accepted, compared by string equality.
        const val ACCEPTED = "accepted"
    }
}
