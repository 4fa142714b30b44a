/*
 * Gson models for the new employees' response. SerializedName maps each snake_case JSON key to a
 * Kotlin property. Nullable properties are the ones DataMapper handles as possibly null or absent.
 */
package com.torleno.islearn.feature_new_employees_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * The portal's new employees, and the colours their gallery cards take in turn.
 */
data class NewEmployeesJson(
    @SerializedName("employees") val employees: List<EmployeeJson>,
    @SerializedName("gallery_colors") val galleryColors: List<String>,
) {
    /**
     * DataMapper.asEmployees turns each of these into an Employee, wrapping id in EmployeeId.
     */
    data class EmployeeJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("avatar_url") val avatarUrl: String?,
        @SerializedName("original_avatar_url") val originalAvatarUrl: String?,
        @SerializedName("supervisor") val supervisor: SupervisorJson?,
        @SerializedName("department") val department: DepartmentJson,
        @SerializedName("fields") val fields: List<FieldJson>?,
    )

    /**
     * isHidden is passed to the domain Supervisor unchanged.
     */
    data class SupervisorJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("is_hidden") val isHidden: Boolean,
    )

    data class DepartmentJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
    )

    /**
     * id selects the UserFieldType; DataMapper drops any field whose id resolves to Undefined.
     */
    data class FieldJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("value") val value: String,
    )
}
