/*
 * Kinds of failure, split into no connectivity, server-side errors and everything else.
 */
package com.torleno.islearn.feature_calendar_sync_impl.data

enum class ErrorType {
    NO_INTERNET,
    SERVER_ERROR,
    UNKNOWN,
}
