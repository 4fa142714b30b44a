/*
 * Error body of the password change call, where Gson maps error_code "0" and "1" to the two
 * reasons.
 */
package com.torleno.islearn.feature_password_change_impl.data.json

import com.google.gson.annotations.SerializedName

internal data class ChangePasswordErrorJson(
    @SerializedName("error_code") val code: Code
) {

    enum class Code {
        @SerializedName("0") INVALID_OLD_PASSWORD,
        @SerializedName("1") NEW_PASSWORD_NOT_STRONG
    }
}
