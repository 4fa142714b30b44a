/*
 * Gson shapes of the assessment responses, with each property bound to its JSON key by
 * @SerializedName, so renaming a property keeps the wire key. Nullable properties mark fields that
 * JsonDataMapper either fills with defaults or leaves null. EmployeeJson, ContentJson,
 * AttachmentJson and GradeJson are nested inside the list, assignment and attempt payloads.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null here. The mapper turns a null login into empty text.
 */
data class EmployeeJson(
    @SerializedName("id") val id: String,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("login") val login: String?,
    @SerializedName("avatarUrl") val avatarUrl: String?,
)

/**
 * A course or assignment reference that carries only an id and a name.
 */
data class ContentJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
)

/**
 * The id is numeric here, unlike the string ids elsewhere, and url is optional.
 */
data class AttachmentJson(
    @SerializedName("id") val id: Int,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("url") val url: String?,
)

/** An attempt in the curators' list. creationDate is ISO 8601. */
data class AttemptSummaryJson(
    @SerializedName("id") val id: String,
    @SerializedName("number") val number: Int,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("assignment") val assignment: ContentJson,
    @SerializedName("course") val course: ContentJson?,
    @SerializedName("enrollmentId") val enrollmentId: String,
    @SerializedName("user") val user: EmployeeJson,
    @SerializedName("curator") val curator: EmployeeJson?,
)

/**
 * requiredPercent and attachments are optional and become 0 and an empty list once mapped.
 */
data class AssignmentSummaryJson(
    @SerializedName("id") val id: String,
    @SerializedName("enrollmentId") val enrollmentId: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("course") val course: ContentJson?,
    @SerializedName("curator") val curator: EmployeeJson?,
    @SerializedName("user") val user: EmployeeJson,
    @SerializedName("requiredPercent") val requiredPercent: Int?,
    @SerializedName("attachments") val attachments: List<AttachmentJson>?,
)

/** A grade: status is "accepted" or "declined", percent the score. */
data class GradeJson(
    @SerializedName("evaluator") val evaluator: EmployeeJson,
    @SerializedName("text") val text: String?,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("percent") val percent: Int,
    @SerializedName("status") val status: String,
    @SerializedName("attachments") val attachments: List<AttachmentJson>?,
)

/**
 * grade is null when the attempt carries none, and the mapper then leaves Attempt.grade null.
 */
data class AttemptJson(
    @SerializedName("id") val id: String,
    @SerializedName("enrollmentId") val enrollmentId: String,
    @SerializedName("number") val number: Int,
    @SerializedName("text") val text: String?,
    @SerializedName("creationDate") val creationDate: String?,
    @SerializedName("user") val user: EmployeeJson,
    @SerializedName("attachments") val attachments: List<AttachmentJson>?,
    @SerializedName("grade") val grade: GradeJson?,
)

/**
 * Pairs a numeric attachment id with the URL to upload it to, which may be null.
 */
data class AttachmentUploadUrlJson(
    @SerializedName("id") val id: Int,
    @SerializedName("uploadUrl") val uploadUrl: String?,
)
