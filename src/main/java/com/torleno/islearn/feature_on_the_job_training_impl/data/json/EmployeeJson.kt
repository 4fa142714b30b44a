/*
 * Gson shape of the employee and reviewer in session JSON, where avatar_url and department_name
 * are the only fields typed as nullable.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.json

import com.google.gson.annotations.SerializedName

internal class EmployeeJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
    @SerializedName("department_name") val departmentName: String?,
)
