/*
 * Gson shapes of the appraisal responses, each field bound to its portal key by SerializedName:
 * sessions with their reviews and people, the count of reviews to do, and a form address.
 */
package ispring.islearn.feature_employee_appraisal_impl.data.gateway.json

import com.google.gson.annotations.SerializedName

/**
 * The appraisal sessions in which the signed-in user reviews employees.
 */
data class EmployeeAppraisalJson(
    @SerializedName("reviewer_id") val reviewerId: String,
    @SerializedName("sessions") val sessions: List<SessionJson>,
)

/**
 * Dates stay strings here and are parsed by the gateway; either date and the manager may be
 * absent.
 */
data class SessionJson(
    @SerializedName("title") val title: String,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("manager") val manager: PersonJson?,
    @SerializedName("reviews") val reviews: List<ReviewJson>,
)

data class ReviewJson(
    @SerializedName("id") val id: String,
    @SerializedName("progress") val progress: Int?,
    @SerializedName("employee") val employee: PersonJson,
)

/**
 * Used both for a session's manager and for a reviewed employee.
 */
data class PersonJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("position") val position: String?,
    @SerializedName("avatar_url") val avatarUrl: String?,
)

data class ReviewCountJson(
    @SerializedName("count") val count: Int,
)

data class UrlJson(
    @SerializedName("url") val url: String,
)
