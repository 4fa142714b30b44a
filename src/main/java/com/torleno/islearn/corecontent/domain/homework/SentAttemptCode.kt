package com.torleno.islearn.corecontent.domain.homework

/**
 * The server's answer code to a sent attempt.
 */
@Suppress("EnumEntryName")
enum class SentAttemptCode {
    success,
    attempts_exceeded,
    assignment_locked,
    content_deleted,
    unexpected_error,
}
