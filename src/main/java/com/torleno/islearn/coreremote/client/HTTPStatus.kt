package com.torleno.islearn.coreremote.client

/**
 * Ranges of HTTP status codes.
 */
object HTTPStatus {
    fun clientErrors() = 400..499

    fun serverErrors() = 500..599
}
