/*
 * Converts stored session request rows to domain SessionRequest values and back; the date travels
 * as a string, and the session id exists only on the stored side.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain

import com.torleno.islearn.coreobjectbox.db.onTheJobTraining.DbSessionRequest
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.sessionView.SessionRequest
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeParseException

/**
 * A stored date that can't be read counts as made now.
 */
class SessionRequestMapper @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
) {
    fun toDomain(db: DbSessionRequest) = SessionRequest(
        id = db.requestId,
        request = db.request,
        cacheDate = try {
            // Reads the string toDb wrote with toString, a form parse accepts, so a round trip
            // keeps date and zone; only DateTimeParseException falls back.
            ZonedDateTime.parse(db.cacheDate)
        } catch (e: DateTimeParseException) {
            dateProvider.currentZonedDateTime()
        },
    )

    /**
     * sessionId comes from the caller because the domain SessionRequest holds none.
     */
    fun toDb(request: SessionRequest, sessionId: String) = DbSessionRequest(
        request = request.request,
        requestId = request.id,
        sessionId = sessionId,
        cacheDate = request.cacheDate.toString(),
    )
}
