/*
 * Holds one session row and derives, once at construction, a numeric result and its display text
 * from the session's result and status.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.learner

import com.torleno.islearn.coreutils.extensions.roundTo2AsString
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_dashboard.domain.models.SessionStatus
import org.threeten.bp.ZonedDateTime

data class SessionItem(
    val id: SessionId,
    val startDate: ZonedDateTime,
    val endDate: ZonedDateTime,
    val status: SessionStatus,
    val result: SessionResultType,
    val checklistName: String,
) {
    val doubleResult: Double
    val resultString: String

    init {
        doubleResult = when (result) {
            is SessionResultType.HasResult -> result.value
            SessionResultType.NoResult -> 0.0
        }
        resultString = when (status) {
            SessionStatus.NOT_STARTED -> "–"
            // An in-progress session scoring exactly 0.0, including one with NoResult, shows a
            // dash, while a finished session with NoResult still gets a percentage built from 0.0.
            SessionStatus.IN_PROGRESS -> if (doubleResult == 0.0) "–" else "${doubleResult.roundTo2AsString()}%"
            SessionStatus.FINISHED -> "${doubleResult.roundTo2AsString()}%"
        }
    }
}
