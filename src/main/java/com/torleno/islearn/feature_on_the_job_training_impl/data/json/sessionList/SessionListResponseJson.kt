/*
 * Gson model of the session list. Each SessionJson repeats the fields of SessionInfoResponseJson
 * and adds the id. The checklist is cut down to id and name, so the list carries no sections or
 * criteria.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionList

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.EmployeeJson
import com.torleno.islearn.feature_on_the_job_training_impl.data.json.SessionStatusJson

/**
 * on_the_job_training/sessions: the sessions the user conducts or is reviewed in.
 */
internal class SessionListResponseJson(
    @SerializedName("sessions") val sessions: List<SessionJson>,
) {
    class SessionJson(
        @SerializedName("id") val id: String,
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String,
        @SerializedName("status") val status: SessionStatusJson,
        @SerializedName("result") val result: String?,
        @SerializedName("checklist") val checklist: ChecklistJson,
        @SerializedName("employee") val employee: EmployeeJson,
        @SerializedName("reviewer") val reviewer: EmployeeJson,
    )

    /**
     * Only id and name; sections come only in the single-session detail model.
     */
    class ChecklistJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
    )
}
