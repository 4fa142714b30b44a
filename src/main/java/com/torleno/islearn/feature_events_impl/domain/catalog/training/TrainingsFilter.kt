package com.torleno.islearn.feature_events_impl.domain.catalog.training

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings
import com.torleno.islearn.feature_events_impl.domain.session.Session
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * Which sessions of a training are still shown: not ended, and, for choosing, not started unless
 * the portal lets users join running sessions, nor past the due date of the course that assigned
 * the training.
 */
class TrainingsFilter @Inject constructor(
    private val dateProvider: IThreeTenDateProvider,
    private val runningSessionEnrollSettings: IRunningSessionEnrollSettings,
) {

    fun isActual(session: Session): Boolean = session.status != Session.Status.ENDED

    fun isInFuture(session: Session, parentCourseDueDate: ZonedDateTime?): Boolean {
        val canChoose = when (session.status) {
            Session.Status.CREATED -> session.nextStartDate?.let { it > dateProvider.currentZonedDateTime() } ?: true
            Session.Status.RUNNING -> runningSessionEnrollSettings.isEnabled
            Session.Status.ENDED -> false
        }
        val start = session.nextStartDate
        return canChoose && (parentCourseDueDate == null || start == null || start <= parentCourseDueDate)
    }
}
