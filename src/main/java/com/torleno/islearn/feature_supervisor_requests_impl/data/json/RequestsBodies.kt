package com.torleno.islearn.feature_supervisor_requests_impl.data.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.CourseRequestDraft
import com.torleno.islearn.feature_supervisor_requests_impl.domain.editor.TrainingRequestDraft

/** The course requests to check or send. */
data class CourseRequestsJson(
    @SerializedName("requests")
    val requests: List<CourseRequestJson>,
)

data class CourseRequestJson(
    @SerializedName("course_id")
    val courseId: String,
    @SerializedName("learner_id")
    val learnerId: String,
)

/** The training requests to check or send. */
data class TrainingRequestsJson(
    @SerializedName("requests")
    val requests: List<TrainingRequestJson>,
)

data class TrainingRequestJson(
    @SerializedName("training_id")
    val trainingId: String,
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("learner_id")
    val learnerId: String,
)

/** The course requests that the portal already has. */
data class RequestedCourseRequestsJson(
    @SerializedName("rejected_requests")
    val rejectedRequests: List<CourseRequestJson>,
)

/** The training requests that the portal turned down. */
data class RejectedTrainingRequestsJson(
    @SerializedName("rejected_requests")
    val rejectedRequests: List<TrainingRequestJson>,
)

/** The requests to cancel. */
data class CancelJson(
    @SerializedName("request_ids")
    val requestIds: List<String>,
)

fun List<CourseRequestDraft>.asJsonModel() =
    CourseRequestsJson(map { CourseRequestJson(it.courseId.value, it.learnerId.value) })

@JvmName("trainingRequestsAsJsonModel")
fun List<TrainingRequestDraft>.asJsonModel() =
    TrainingRequestsJson(map { TrainingRequestJson(it.trainingId.value, it.sessionId.value, it.learnerId.value) })
