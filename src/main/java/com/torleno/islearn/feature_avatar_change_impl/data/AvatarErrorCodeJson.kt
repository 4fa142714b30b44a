/*
 * Gson maps each @SerializedName string code in an avatar response onto its matching constant.
 */
package com.torleno.islearn.feature_avatar_change_impl.data

import com.google.gson.annotations.SerializedName

enum class AvatarErrorCodeJson {
    @SerializedName("0")
    SUCCESS,
    @SerializedName("1")
    USER_NOT_FOUND,
    @SerializedName("2")
    FILE_TOO_LARGE,
    @SerializedName("3")
    INVALID_SIZE
}
