/*
 * Gson model mapping a response's "taskId" field to id.
 */
package com.torleno.islearn.corecontent.domain.courses.json

import com.google.gson.annotations.SerializedName

data class PrepareDownloadResultJson(
    @SerializedName("taskId") val id: Long
)
