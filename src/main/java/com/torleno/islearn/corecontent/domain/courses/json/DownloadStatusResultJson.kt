/*
 * Gson maps a download status reply into a task id, integer status code and download URL.
 */
package com.torleno.islearn.corecontent.domain.courses.json

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON can leave these non-null
 * properties null.
 */
data class DownloadStatusResultJson(
    @SerializedName("status") val status: Int,
    @SerializedName("taskId") val taskId: Long,
    @SerializedName("downloadUrl") val downloadUrl: String
)
