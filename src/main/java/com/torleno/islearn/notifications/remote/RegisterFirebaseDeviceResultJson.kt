/*
 * Server reply to register or remove calls: one numeric code.
 */
package com.torleno.islearn.notifications.remote

import com.google.gson.annotations.SerializedName

data class RegisterFirebaseDeviceResultJson(
    @SerializedName("code")
    val code: Int
)
