/*
 * Gson model of the employee list. Its entries are PersonJson, which ReviewersResponseJson reuses
 * for reviewers, so a field change there affects both lists.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation

import com.google.gson.annotations.SerializedName

/**
 * on_the_job_training/creation/employees: whom the user may start a session with.
 */
internal class EmployeesResponseJson(
    @SerializedName("employees") val employees: List<PersonJson>,
)

internal class PersonJson(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("avatar_url") val avatarUrl: String?,
)
