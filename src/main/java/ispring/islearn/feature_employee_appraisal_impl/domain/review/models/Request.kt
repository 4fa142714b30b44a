/*
 * A cached request plus its send-attempt history; both checks compare it against a date the caller
 * supplies.
 */
package ispring.islearn.feature_employee_appraisal_impl.domain.review.models

import java.util.Calendar
import java.util.Date

data class Request internal constructor(
    val id: RequestId,
    val request: String,
    val cacheDate: Date,
    val lastSendAttempt: Date?,
    val countSendAttempt: Int
) {

    fun isActual(currentDate: Date): Boolean {
        // The request stays actual while it is younger than seven days or while at most seven
        // attempts were made, and either condition alone is enough.
        return cacheDate.time + STORAGE_LIMIT > currentDate.time || countSendAttempt <= MAX_COUNT_SEND_ATTEMPT_ACTUAL
    }

    fun isPending(currentDate: Date): Boolean {
        val lastSendAttempt = lastSendAttempt?: return false
        val pendingTime = Calendar.getInstance().apply {
            time = lastSendAttempt
            add(Calendar.DAY_OF_MONTH, 1)
        }.time
        // It is pending within one day of the last attempt when the attempt count is a multiple of
        // three, such as 3 or 6, but not 4.
        return pendingTime.after(currentDate) && countSendAttempt % MAX_COUNT_SEND_ATTEMPT_PER_DAY == 0
    }

    companion object {

        private const val MAX_COUNT_SEND_ATTEMPT_ACTUAL = 7

        private const val MAX_COUNT_SEND_ATTEMPT_PER_DAY = 3

        private const val STORAGE_LIMIT = 7 * 24 * 60 * 60 * 1000L
    }
}
