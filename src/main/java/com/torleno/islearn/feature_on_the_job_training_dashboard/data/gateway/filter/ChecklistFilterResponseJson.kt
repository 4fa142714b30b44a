/*
 * Gson model of the checklist list the dashboard can be filtered by. Each entry pairs an id with a
 * display name.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.data.gateway.filter

import com.google.gson.annotations.SerializedName

/**
 * on_the_job_training/dashboard/checklists: the checklists to filter the dashboard by.
 */
internal class ChecklistFilterResponseJson(
    @SerializedName("checklists") val checklists: List<ChecklistJson>,
) {
    /**
     * Nested here, so it does not clash with the session reply's ChecklistJson, which reads its id
     * from checklist_id.
     */
    class ChecklistJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
    )
}
