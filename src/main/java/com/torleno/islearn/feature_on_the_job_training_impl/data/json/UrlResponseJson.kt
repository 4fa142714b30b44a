package com.torleno.islearn.feature_on_the_job_training_impl.data.json

import com.google.gson.annotations.SerializedName

/**
 * An address the portal gives: a session's page, its report, the onboarding video.
 */
internal class UrlResponseJson(
    @SerializedName("url") val url: String,
)
