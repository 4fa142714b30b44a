package com.torleno.islearn.feature_account_impl.repository.login.tokenAuth

import com.google.gson.annotations.SerializedName

/**
 * Decodes the body of a 400 reply from invalidate_refresh_token. Gson matches error_code against
 * the "0" and "1" names.
 */
data class ConfirmRefreshTokenErrorCodeJson(
    @SerializedName("error_code")
    val code: Code,
) {
    enum class Code {
        /**
         * Actual refresh token is invalid.
         */
        @SerializedName("0") ACTUAL_REFRESH_TOKEN_INVALID,
        /**
         * Obsolete refresh token does not found or has already been revoked before.
         */
        @SerializedName("1") OBSOLETE_REFRESH_TOKEN_NOT_FOUND_OR_ALREADY_INVALIDATED,
    }
}
