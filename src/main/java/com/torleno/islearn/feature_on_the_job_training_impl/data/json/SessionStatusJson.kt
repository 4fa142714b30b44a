/*
 * Maps the status strings not_started, in_progress and finished to enum values when Gson reads
 * JSON.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data.json

import com.google.gson.annotations.SerializedName

internal enum class SessionStatusJson {
    @SerializedName("not_started") NOT_STARTED,
    @SerializedName("in_progress") IN_PROGRESS,
    @SerializedName("finished") FINISHED,
}
