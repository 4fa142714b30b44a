/*
 * Gson binds each of the four lowercase status strings in the payload to the constant annotated
 * with it.
 */
package com.torleno.islearn.feature_remark.data.json

import com.google.gson.annotations.SerializedName

internal enum class RemarkTestStatusJson {
    @SerializedName("not_started")
    NOT_STARTED,
    @SerializedName("in_progress")
    IN_PROGRESS,
    @SerializedName("finished")
    FINISHED,
    @SerializedName("expired")
    EXPIRED,
}
