package com.torleno.islearn.corecontent.repository.content.training

/**
 * The session of a training in a learning path chapter. Dates are ISO 8601 strings.
 */
data class ParsedTrainingSession(
    val startDateTime: String,
    val endDateTime: String,
    val meetingCount: Int,
    val status: ParsedSessionStatus,
    val result: ParsedSessionResult,
)

enum class ParsedSessionStatus {
    CREATED,
    RUNNING,
    ENDED,
}

enum class ParsedSessionResult {
    NO_RESULT,
    ATTENDED,
    NOT_ATTENDED,
}
