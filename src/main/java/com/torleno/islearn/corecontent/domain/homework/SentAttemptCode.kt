package com.torleno.islearn.corecontent.domain.homework

/**
 * The server's answer code to a sent attempt.
 */
@Suppress("EnumEntryName")
enum class SentAttemptCode {
    success,
    already_rated,
    already_accepted,
    already_added,
    limits_exceeded,
    unexpected_error,
}
