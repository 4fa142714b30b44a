/*
 * Gson-mapped homework attempts reply: JSON "id" becomes homeworkId, with a nullable error text
 * and an attempt list.
 */
package com.torleno.islearn.corecontent.repository.homework

import com.google.gson.annotations.SerializedName

class HomeWorksAttemptJson(
    @SerializedName("id")val homeworkId:Long,
    @SerializedName("error") val error:String?,
    @SerializedName("attempts") val attempts: AttemptsListJson,
)
