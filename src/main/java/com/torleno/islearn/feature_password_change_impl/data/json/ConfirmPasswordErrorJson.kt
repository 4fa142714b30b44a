/*
 * Error body of the password confirmation call, where Gson maps error_code "0" to INVALID.
 */
package com.torleno.islearn.feature_password_change_impl.data.json

import com.google.gson.annotations.SerializedName

internal data class ConfirmPasswordErrorJson(
    @SerializedName("error_code") val code: Code
) {

    enum class Code {
        @SerializedName("0") INVALID
    }
}
