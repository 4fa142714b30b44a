/*
 * Gson model for picking a checklist. Each nested ChecklistJson carries only an id and a name,
 * unlike the sessionInfo one, which also has sections.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation

import com.google.gson.annotations.SerializedName

/**
 * on_the_job_training/creation/checklists: the checklists a session may follow.
 */
internal class ChecklistsResponseJson(
    @SerializedName("checklists") val checklists: List<ChecklistJson>,
) {
    class ChecklistJson(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
    )
}
