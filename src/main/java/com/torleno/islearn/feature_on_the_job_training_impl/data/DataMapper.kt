/*
 * Converts on-the-job training server JSON into domain models, and turns a session draft into a
 * JSON request body. The public members are extension functions declared inside an injected class,
 * so callers need a DataMapper instance as dispatch receiver. They share the private mapToDomain
 * overloads for status, checklist and employee. They also read IUserProvider to mark whether the
 * current user is the employee or the reviewer of a session. Dates for which parseZonedDateTime
 * returns null fall back to the current time.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data

import com.google.gson.Gson
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreutils.extensions.withUserTimezone
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.EmployeeJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.SessionStatusJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation.ChecklistsResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation.CreateSessionRequest
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation.EmployeesResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation.ReviewersResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionInfo.FinishedSessionsResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionInfo.SessionInfoResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionList.SessionListResponseJson
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Checklist
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.ChecklistSection
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.CriterionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.Employee
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.FinishedTrainingSession
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionCriterion
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SectionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionDraft
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionFeedback
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionSummary
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSession
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.TrainingSessionStatus
import org.json.JSONException
import org.json.JSONObject
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

/**
 * Holds no mutable state; userProvider is read on each mapping call, so the current-user flags
 * reflect the user at the time of mapping.
 */
internal class DataMapper @Inject constructor(
    private val userProvider: IUserProvider
) {

    companion object {
        /**
         * Factor applied to SessionDraft.duration before sending, e.g. a duration of 2 is sent as
         * 120.
         */
        private const val MIN_IN_HOUR = 60
    }

    /**
     * Builds list items whose checklist carries only id and name with no sections; only
     * mapToSummary fills the section tree.
     */
    fun SessionListResponseJson.mapToList(): List<TrainingSession> =
        sessions.map {
            // When parseZonedDateTime returns null for startDate or endDate, ZonedDateTime.now()
            // is used instead, so createdAt and updatedAt are never null but may show the mapping
            // time rather than a server value.
            TrainingSession(
                id = SessionId(it.id),
                createdAt = ZonedDateTimeUtils.parseZonedDateTime(it.startDate)
                    ?.withUserTimezone()
                    ?: ZonedDateTime.now(),
                updatedAt = ZonedDateTimeUtils.parseZonedDateTime(it.endDate)
                    ?.withUserTimezone()
                    ?: ZonedDateTime.now(),
                status = mapToDomain(it.status, it.result),
                checklist = Checklist(id = ChecklistId(it.checklist.id), name = it.checklist.name, sections = emptyList()),
                employee = mapToDomain(it.employee),
                reviewer = mapToDomain(it.reviewer),
                isCurrentUserReviewer = userProvider.user.uid?.value == it.reviewer.id,
                isCurrentUserEmployee = userProvider.user.uid?.value == it.employee.id
            )
        }

    /**
     * Maps the single-session response with full checklist sections; the id comes from the caller
     * rather than the JSON, and finishedSessions is left empty here.
     */
    fun SessionInfoResponseJson.mapToSummary(sessionId: SessionId): SessionSummary =
        SessionSummary(
            session = TrainingSession(
                id = sessionId,
                createdAt = ZonedDateTimeUtils.parseZonedDateTime(startDate)
                    ?.withUserTimezone()
                    ?: ZonedDateTime.now(),
                updatedAt = ZonedDateTimeUtils.parseZonedDateTime(endDate)
                    ?.withUserTimezone()
                    ?: ZonedDateTime.now(),
                status = mapToDomain(status, result),
                checklist = mapToDomain(checklist),
                employee = mapToDomain(employee),
                reviewer = mapToDomain(reviewer),
                isCurrentUserReviewer = userProvider.user.uid?.value == reviewer.id,
                isCurrentUserEmployee = userProvider.user.uid?.value == employee.id
            ),
            finishedSessions = emptyList()
        )

    /**
     * A null or non-numeric result becomes 0.0 here, unlike the status mapping, which keeps it
     * null inside Finished.
     */
    fun FinishedSessionsResponseJson.mapToSessions(): List<FinishedTrainingSession> =
        sessions.map {
            FinishedTrainingSession(
                id = SessionId(it.id),
                startDate = ZonedDateTimeUtils.parseZonedDateTime(it.startDate)
                    ?.withUserTimezone()
                    ?: ZonedDateTime.now(),
                reviewerName = it.reviewerName,
                result = it.result?.toDoubleOrNull() ?: 0.0,
                feedback = SessionFeedback(
                    strongPoints = it.reviewerFeedback.strongPoints,
                    developmentZones = it.reviewerFeedback.developmentZones,
                    comment = it.reviewerFeedback.comment
                )
            )
        }

    /**
     * Candidates from the creation endpoints have no department, so departmentName is always null
     * here, unlike mapToDomain(EmployeeJson).
     */
    fun EmployeesResponseJson.asEmployees(): List<Employee> =
        employees.map {
            Employee(id = EmployeeId(it.id), name = it.name, avatarUrl = it.avatarUrl, departmentName = null)
        }

    fun ReviewersResponseJson.asReviewers(): List<Employee> =
        reviewers.map {
            Employee(id = EmployeeId(it.id), name = it.name, avatarUrl = it.avatarUrl, departmentName = null)
        }

    /**
     * Checklists offered for session creation carry only id and name; sections stay empty.
     */
    fun ChecklistsResponseJson.asChecklists(): List<Checklist> =
        checklists.map { Checklist(id = ChecklistId(it.id), name = it.name, sections = emptyList()) }

    /**
     * Serializes the draft with Gson and parses the text back into a JSONObject; the declared
     * JSONException comes from the JSONObject constructor.
     */
    @Throws(JSONException::class)
    fun SessionDraft.asJson(): JSONObject {
        // startDateTime is formatted with ZonedDateTimeUtils.asServerDateTime and duration is
        // multiplied by MIN_IN_HOUR; both stay null when absent, and a default Gson omits null
        // fields, so those keys are left out of the body.
        val request = CreateSessionRequest(
            checklistId = checklistId.value,
            workerId = employeeId.value,
            reviewerId = reviewerId.value,
            startDate = startDateTime?.let(ZonedDateTimeUtils::asServerDateTime),
            duration = duration?.let { it * MIN_IN_HOUR }
        )
        return JSONObject(Gson().toJson(request, CreateSessionRequest::class.java))
    }

    /**
     * Exhaustive when over the enum with no else branch, so adding a SessionStatusJson constant
     * stops compilation until it is mapped here.
     */
    private fun mapToDomain(
        status: SessionStatusJson,
        result: String?
    ): TrainingSessionStatus {
        return when (status) {
            SessionStatusJson.NOT_STARTED -> TrainingSessionStatus.NotStarted
            SessionStatusJson.IN_PROGRESS -> TrainingSessionStatus.InProgress
            // Only FINISHED carries a score: "87.5" gives Finished(87.5), while a null or
            // non-numeric result gives Finished(null).
            SessionStatusJson.FINISHED -> TrainingSessionStatus.Finished(result?.toDoubleOrNull())
        }
    }

    /**
     * Numbers sections and criteria from 1 by list position, and criterion numbers restart in each
     * section: the third criterion of the second section gets sectionNum 2 and criteriaNum 3.
     */
    private fun mapToDomain(checklist: SessionInfoResponseJson.ChecklistJson): Checklist =
        Checklist(
            id = ChecklistId(checklist.id),
            name = checklist.name,
            sections = checklist.sections.mapIndexed { sectionIndex, section ->
                val ordinal = sectionIndex + 1
                ChecklistSection(
                    id = SectionId(section.id),
                    name = section.name,
                    criteria = section.criteria.mapIndexed { criterionIndex, criterion ->
                        SectionCriterion(
                            id = CriterionId(criterion.id),
                            sectionNum = ordinal,
                            criteriaNum = criterionIndex + 1,
                            description = criterion.description
                        )
                    }
                )
            }
        )

    /**
     * Unlike asEmployees and asReviewers, this keeps departmentName from the JSON.
     */
    private fun mapToDomain(employee: EmployeeJson): Employee = Employee(
        id = EmployeeId(employee.id),
        name = employee.name,
        avatarUrl = employee.avatarUrl,
        departmentName = employee.departmentName
    )
}
