/*
 * Carries the device credentials posted to the server; Gson writes each field under its annotated
 * name.
 */
package com.torleno.islearn.notifications.remote

import com.google.gson.annotations.SerializedName

data class CredentialsJson(
    @SerializedName("firebaseInstanceId")
    val firebaseInstanceId: String,
    @SerializedName("oldFirebaseInstanceId")
    val oldFirebaseInstanceId: String?,
    @SerializedName("senderId")
    val senderId: String
)
