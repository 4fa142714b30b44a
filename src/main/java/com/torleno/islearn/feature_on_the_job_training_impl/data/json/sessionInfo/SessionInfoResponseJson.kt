/*
 * Gson model of one session's detail: dates as strings, status through SessionStatusJson, and
 * employee and reviewer as EmployeeJson. The checklist is nested down to its criteria, running
 * from ChecklistJson to SectionJson to CriterionJson, with each level having its own id.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionInfo

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.EmployeeJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.SessionStatusJson

/**
 * on_the_job_training/session/{id}: a session with its checklist's sections and criteria.
 */
internal class SessionInfoResponseJson(
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("status") val status: SessionStatusJson,
    @SerializedName("result") val result: String?,
    @SerializedName("checklist") val checklist: ChecklistJson,
    @SerializedName("employee") val employee: EmployeeJson,
    @SerializedName("reviewer") val reviewer: EmployeeJson,
) {
    /**
     * Unlike the ChecklistJson in the session list, this one also carries the sections.
     */
    class ChecklistJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("sections") val sections: List<SectionJson>,
    )

    class SectionJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("criteria") val criteria: List<CriterionJson>,
    )

    /**
     * The leaf of the tree holds an id and a description, with no field for an answer or score.
     */
    class CriterionJson(
        @SerializedName("id") val id: String,
        @SerializedName("description") val description: String,
    )
}
