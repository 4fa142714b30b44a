package com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation

import com.google.gson.annotations.SerializedName

/**
 * on_the_job_training/creation/reviewers: the observers who may conduct a session.
 */
internal class ReviewersResponseJson(
    @SerializedName("reviewers") val reviewers: List<PersonJson>,
)
