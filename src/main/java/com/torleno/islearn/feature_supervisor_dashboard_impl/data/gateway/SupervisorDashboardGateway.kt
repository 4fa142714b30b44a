/*
 * Serves the supervisor dashboard's remote calls. Each public method runs its request inside
 * requestWrapper, so offline, signed-out or throwing calls come back as ApiResult errors, not
 * exceptions. For the team, TeamParams become a DashboardRequestJson, which Gson serializes into a
 * JSONObject for whichever gateway GetDashboardGatewayFactory picks. Each other call GETs one
 * endpoint through BasicApi and maps the private JSON classes at the end of the file into domain
 * types, with GatewayMapper and ContentStatusJson resolving enrollment types and statuses.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.coreremote.api.BasicApi
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.time.DateUtils
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.CourseJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.LearnerInfoJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner.TrainingsJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.CourseId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.EnrollmentId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.ISupervisorDashboardGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.LearningTrackId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.TrainingId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.ContentStatus
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.courses.downloadReport.IReportUrlGateway
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner.LearnerContentFilter
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearnerId
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackCourse
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learningTrack.LearningTrackStage
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.DashboardData
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.TeamParams
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.LearningFilterItem
import javax.inject.Inject
import org.json.JSONObject
import org.threeten.bp.format.DateTimeFormatter

/**
 * The portal's supervisor dashboard: the team, the content to filter it by, a learner's card,
 * learning tracks, trainings and course reports.
 */
internal class SupervisorDashboardGateway @Inject constructor(
    private val gson: Gson,
    private val requestWrapper: DashboardRequestWrapper,
    private val getDashboardGatewayFactory: GetDashboardGatewayFactory,
) : ISupervisorDashboardGateway, IReportUrlGateway {

    /**
     * The body is built and serialized inside the wrapper block, so an exception there also ends
     * as a ServerError. The gateway is chosen again on each call.
     */
    override fun getDashboard(params: TeamParams): ApiResult<DashboardData> = requestWrapper {
        getDashboardGatewayFactory.get().getDashboard(params, JSONObject(gson.toJson(params.asBody())))
    }

    /**
     * Courses come first, then trainings, each in the order of the response. A course's type
     * string goes through ContentItemType.from; trainings carry no type.
     */
    override fun getLearningFilterContent(): ApiResult<List<LearningFilterItem>> = requestWrapper {
        val json = BasicApi.get(LearningFilterJson::class.java, "supervisor/dashboard/learning_filter")
        json.courses.map { LearningFilterItem.Course(CourseId(it.id), it.title, ContentItemType.from(it.type)) } +
            json.trainings.map { LearningFilterItem.Training(TrainingId(it.id), it.title) }
    }

    /**
     * Returns the parsed LearnerInfoJson as it is, with no domain mapping here.
     */
    override fun getLearnerDetails(learnerId: LearnerId, filter: LearnerContentFilter): ApiResult<LearnerInfoJson> =
        requestWrapper { BasicApi.get(LearnerInfoJson::class.java, "supervisor/learner/${learnerId.value}") }

    override fun getLearningTrack(learnerId: LearnerId, learningTrackId: LearningTrackId): ApiResult<LearningTrackInfo> =
        requestWrapper {
            // Both ids go into the path through value: learner 7 and track 12 give
            // supervisor/learner/7/learning_track/12.
            BasicApi.get(LearningTrackJson::class.java, "supervisor/learner/${learnerId.value}/learning_track/${learningTrackId.value}")
                .asInfo()
        }

    override fun getTraining(trainingId: TrainingId, enrollmentId: EnrollmentId): ApiResult<TrainingInfo> = requestWrapper {
        // Progress comes from the mapper's result rule, so a training fetched here shows 100.0
        // only when its result is attended.
        GatewayMapper.asTrainingInfo(
            BasicApi.get(TrainingsJson::class.java, "supervisor/training/${trainingId.value}/enrollment/${enrollmentId.value}")
        )
    }

    override fun getReportUrl(courseId: CourseId, learnerId: LearnerId): ApiResult<String> = requestWrapper {
        // The learner id comes before the course id in the path, and only the report's url is
        // returned.
        BasicApi.get(ReportJson::class.java, "supervisor/learner/${learnerId.value}/course/${courseId.value}/report").url
    }

    /**
     * Dates keep their offset in ISO form. A non-null enrollmentTypeV2 replaces the single type,
     * so [a, b] sends both values. Otherwise a set enrollmentType sends a one-element list, and a
     * missing one sends an empty list.
     */
    private fun TeamParams.asBody() = DashboardRequestJson(
        startDate = startDate.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        endDate = endDate.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        enrollmentTypes = enrollmentTypeV2?.map { it.value } ?: listOfNotNull(enrollmentType?.value),
        contentType = when (content) {
            is TeamParams.Content.Course -> "course"
            is TeamParams.Content.LearningTrack -> "learning_track"
            is TeamParams.Content.Training -> "training"
            // No content means a null type and id. This matches the gateways' params.content ==
            // null check for the whole-team request.
            null -> null
        },
        contentId = when (content) {
            is TeamParams.Content.Course -> content.id.value
            is TeamParams.Content.LearningTrack -> content.id.value
            is TeamParams.Content.Training -> content.id.value
            // The id is the raw value of whichever id class the content holds.
            null -> null
        },
    )

    /**
     * A course counts as completed only when its status is COMPLETE or PASSED. Stages of 3 and 2
     * courses with one passed and one complete give 2 of 5. A missing overdue count becomes 0, the
     * course access date is always null, and a course is available exactly when lockAfterDueDate
     * is false.
     */
    private fun LearningTrackJson.asInfo() = LearningTrackInfo(
        enrollmentType = GatewayMapper.asEnrollmentType(enrollmentType),
        enrollmentDate = DateUtils.iso8601toZonedDateTime(enrollmentDate),
        dueDate = DateUtils.iso8601toZonedDateTime(dueDate),
        title = title,
        status = status?.asContentStatus() ?: ContentStatus.UNKNOWN,
        statusDescription = statusDescription.orEmpty(),
        progress = LearningTrackInfo.Progress(
            completedCourseCount = stages.sumOf { stage -> stage.courses.count { it.asStatus().let { s -> s == ContentStatus.COMPLETE || s == ContentStatus.PASSED } } },
            totalCourseCount = stages.sumOf { it.courses.size },
            overdueCourseCount = overdueCourseCount ?: 0,
        ),
        stages = stages.map { stage ->
            LearningTrackStage(
                title = stage.title,
                builtIn = stage.builtIn ?: false,
                courses = stage.courses.map { course ->
                    LearningTrackCourse(
                        id = CourseId(course.id),
                        title = course.title,
                        status = course.asStatus(),
                        statusDescription = course.statusDescription.orEmpty(),
                        dueDate = DateUtils.iso8601toZonedDateTime(course.dueDate),
                        accessDate = null,
                        enrollmentDate = DateUtils.iso8601toZonedDateTime(course.enrollmentDate),
                        completionDate = DateUtils.iso8601toZonedDateTime(course.completionDate),
                        available = !course.lockAfterDueDate,
                    )
                },
            )
        },
    )

    /**
     * Shared by the progress count and the course mapping, so both treat a missing status as
     * UNKNOWN, which never counts as completed.
     */
    private fun CourseJson.asStatus() = status?.asContentStatus() ?: ContentStatus.UNKNOWN
}

/** What supervisor/dashboard is asked for. */
private data class DashboardRequestJson(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("enrollment_types") val enrollmentTypes: List<String>,
    @SerializedName("content_type") val contentType: String?,
    @SerializedName("content_id") val contentId: String?,
)

/**
 * Response of the learning filter request. Courses and trainings share one item shape, and only
 * courses use its type.
 */
private data class LearningFilterJson(
    @SerializedName("courses") val courses: List<ContentJson>,
    @SerializedName("trainings") val trainings: List<ContentJson>,
) {
    /**
     * type is nullable and is passed to ContentItemType.from as it is.
     */
    data class ContentJson(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: String?,
    )
}

/**
 * Response of one learner's learning track. Its stages hold the courses as CourseJson, so each
 * course carries its own status, dates and lock flag.
 */
private data class LearningTrackJson(
    @SerializedName("title") val title: String,
    @SerializedName("enrollment_type") val enrollmentType: String?,
    @SerializedName("enrollment_date") val enrollmentDate: String?,
    @SerializedName("due_date") val dueDate: String?,
    @SerializedName("status") val status: com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.content.ContentStatusJson?,
    @SerializedName("status_description") val statusDescription: String?,
    @SerializedName("overdue_course_count") val overdueCourseCount: Int?,
    @SerializedName("stages") val stages: List<StageJson>,
) {
    /**
     * built_in may be missing, and asInfo reads that as false.
     */
    data class StageJson(
        @SerializedName("title") val title: String,
        @SerializedName("built_in") val builtIn: Boolean?,
        @SerializedName("courses") val courses: List<CourseJson>,
    )
}

/**
 * Response of the course report request; only url is read.
 */
private data class ReportJson(@SerializedName("url") val url: String)
