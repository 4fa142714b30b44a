/*
 * Failure categories that PersonalInfoGateway reports through ApiResult.Error.
 */
package com.torleno.islearn.feature_profile_impl.data

enum class ErrorType {
    INCORRECT_PHONE_FORMAT,
    NO_INTERNET,
    SERVER_ERROR,
    UNKNOWN
}
