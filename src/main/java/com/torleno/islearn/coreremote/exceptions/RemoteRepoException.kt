package com.torleno.islearn.coreremote.exceptions

import com.torleno.islearn.coredomain.model.exceptions.LearnAppException

/**
 * Used to handle multiple errors we can have
 * during operating with remote repo.
 *
 * @param error - actual initiator
 * of the exception, see [Type]
 * @param cause - throwable exception
 * initiator which causes this issue
 */
class RemoteRepoException(
    val error: Type,
    cause: Throwable? = null
) : LearnAppException(
    message = error.name,
    cause = cause
) {

    /**
     * Represents initiators of [RemoteRepoException]
     */
    enum class Type {

        /**
         * Having unknown error in repo
         */
        UNKNOWN_ERROR,

        /**
         * Indicates about HTTP client issue with 404 status code
         */
        HTTP_CLIENT_STATUS_404,

        /**
         * Indicates about HTTP client issue with 500 status code
         */
        HTTP_CLIENT_STATUS_500,

        /**
         * Indicates about issue with parsing JSON
         */
        PARSING_JSON_ERROR
    }
}
