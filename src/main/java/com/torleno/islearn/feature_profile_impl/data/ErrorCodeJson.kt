/*
 * Gson model of an error response body: the error_code field carries a numeric string, which the
 * @SerializedName values map onto a Code constant.
 */
package com.torleno.islearn.feature_profile_impl.data

import com.google.gson.annotations.SerializedName

internal data class ErrorCodeJson(
    @SerializedName("error_code")
    val errorCode: Code
) {
    /**
     * Gson leaves errorCode null when the value matches no constant.
     */
    enum class Code {
        @SerializedName("0")
        USER_FIELD_NOT_EXIST,

        @SerializedName("1")
        PHONE_DUPLICATED,

        @SerializedName("2")
        INCORRECT_PHONE_FORMAT,

        @SerializedName("3")
        USER_FIELD_IS_NOT_EDITABLE
    }
}
