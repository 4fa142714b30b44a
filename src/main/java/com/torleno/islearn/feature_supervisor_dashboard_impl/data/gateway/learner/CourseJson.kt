/*
 * Gson model for one course in a learner's data, with @SerializedName tying each property to its
 * snake_case JSON key. Kotlin nullable types mark the values callers must handle as absent.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.learner

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.content.ContentStatusJson

/**
 * The reassignmentDate property reads the "reenrollment_date" key, so a search by property name
 * will not find the key. All dates stay raw strings here, and nothing in this class parses them.
 */
data class CourseJson(
    @SerializedName("course_id") val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String?,
    @SerializedName("enrollment_type") val enrollmentType: String,
    @SerializedName("enrollment_type_v2") val enrollmentTypeV2: String?,
    @SerializedName("enrollment_date") val enrollmentDate: String,
    @SerializedName("due_date") val dueDate: String,
    @SerializedName("completion_date") val completionDate: String?,
    @SerializedName("status") val status: ContentStatusJson?,
    @SerializedName("status_description") val statusDescription: String?,
    @SerializedName("progress") val progress: Int,
    @SerializedName("lock_after_due_date") val lockAfterDueDate: Boolean,
    @SerializedName("reenrollment_date") val reassignmentDate: String?,
)
