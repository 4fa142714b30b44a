package com.torleno.islearn.corecontent.domain.courses

/**
 * Why a list update ended. TOO_OFTEN: the last update was too recent to ask the server again.
 */
enum class UpdateCompletionReason {
    SUCCESS,
    TOO_OFTEN,
    OFFLINE,
    ERROR,
}
