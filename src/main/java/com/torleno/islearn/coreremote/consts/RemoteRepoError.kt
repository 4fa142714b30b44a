package com.torleno.islearn.coreremote.consts

/**
 * Enum of all possible Remote Repository exceptions.
 */
enum class RemoteRepoError {
    /**
     * This is the fallback for any status or detail not mapped to another value.
     */
    UNKNOWN_ERROR,
    HTTP_CLIENT_STATUS_404, // HTTP 404 Error
    HTTP_CLIENT_STATUS_500, // HTTP 500, 502 Errors
    NETWORK_STORAGE_JSON_ERROR, // Network storage JSON parsing error
    UPLOAD_ERROR
}
