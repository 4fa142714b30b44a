/*
 * Gson model of a training. asTraining turns it into the domain Training by wrapping the id in
 * TrainingId and converting each session with asSession.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.data.json

import com.google.gson.annotations.SerializedName
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Training
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.TrainingId

data class TrainingJson(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("sessions")
    val sessions: List<SessionJson> = ArrayList(),
    @SerializedName("by_request")
    val needConfirmation: Boolean
) {
    fun asTraining(): Training {
        // The JSON "by_request" flag becomes the needConfirmation argument, and map keeps the
        // sessions in their original order.
        return Training(TrainingId(id), title, sessions.map { it.asSession() }, needConfirmation)
    }
}
