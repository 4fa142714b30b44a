package com.torleno.islearn.feature_on_the_job_training_impl.data.json.sessionCreation

import com.google.gson.annotations.SerializedName

/**
 * The portal's answer to a new session: its id, and the address of its page when it starts now.
 */
internal class CreatedSessionJson(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String?,
)
