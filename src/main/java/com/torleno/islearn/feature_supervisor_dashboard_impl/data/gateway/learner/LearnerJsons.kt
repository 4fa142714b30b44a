/*
 * Gson models used by several supervisor endpoints, with small mappers into account and dashboard
 * domain types.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_account_api.domain.users.UserField
import com.torleno.islearn.feature_account_api.domain.users.UserFieldType
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Supervisor
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SupervisorId

/**
 * A learner's training: its session's dates and the learner's result.
 */
data class TrainingsJson(
    @SerializedName("training_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("result") val result: String?,
    @SerializedName("enrollment_type") val enrollmentType: String?,
    @SerializedName("enrollment_type_v2") val enrollmentTypeV2: String?,
    @SerializedName("enrollment_id") val enrollmentId: String,
    @SerializedName("course_title") val parentCourseTitle: String?,
    @SerializedName("session_title") val sessionTitle: String?,
)

data class SupervisorJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("is_messaging_available") val isMessagingAvailable: Boolean?,
) {
    /**
     * A missing avatar becomes an empty string, and a missing messaging flag counts as available,
     * so a reply without the flag still allows messaging.
     */
    fun asDomain() = Supervisor(SupervisorId(id), name, avatarUrl.orEmpty(), isMessagingAvailable ?: true)
}

/**
 * A user's custom field as received; asUserField converts it.
 */
data class UserFieldJson(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String?,
    @SerializedName("type") val type: String?,
)

/**
 * Always yields a readable field. A null value becomes empty text, and a null type is passed to
 * UserFieldType.find as an empty string.
 */
internal fun asUserField(json: UserFieldJson): UserField =
    UserField.Readable(json.name, json.value.orEmpty(), UserFieldType.find(json.type.orEmpty()))
