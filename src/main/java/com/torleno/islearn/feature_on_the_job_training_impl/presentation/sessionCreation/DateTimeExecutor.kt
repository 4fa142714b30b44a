package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.OnTheJobTrainingExecutor
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState.DateTimeState
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

/**
 * When a session is held. Now: it starts as soon as it is created, by the user who creates it. A
 * planned one needs its date and time, not in the past.
 */
internal class DateTimeExecutor @Inject constructor(
    private val rootExecutor: OnTheJobTrainingExecutor,
    private val userProvider: IUserProvider,
    private val dateProvider: IThreeTenDateProvider,
) {
    fun results(action: SessionCreationAction.DateTime): List<SessionCreationResult> = when (action) {
        is SessionCreationAction.DateTime.SelectMode -> listOf(SessionCreationResult.DateTime.SetMode(action.mode))
        is SessionCreationAction.DateTime.SetDate -> listOf(SessionCreationResult.DateTime.SetDate(action.date))
        is SessionCreationAction.DateTime.SetTime -> listOf(SessionCreationResult.DateTime.SetTime(action.time))
        is SessionCreationAction.DateTime.SetDuration -> listOf(SessionCreationResult.DateTime.SetDuration(action.hours))
    }

    /** Holding it now is offered only to an observer, who conducts it at once. */
    val isNowModeAvailable: Boolean
        get() = userProvider.user.isJobTrainingObserver && rootExecutor.behaviour.value !is
            com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationBehaviour.Edit

    /** Null for a session held now or not planned completely. */
    fun startOf(state: DateTimeState): ZonedDateTime? {
        val date = state.date ?: return null
        val time = state.time ?: return null
        return if (state.mode == DateTimeState.Mode.PLANNED) ZonedDateTime.of(date, time, dateProvider.timeZone()) else null
    }

    fun isComplete(state: DateTimeState) = when (state.mode) {
        DateTimeState.Mode.NOW -> true
        DateTimeState.Mode.PLANNED -> startOf(state) != null
        null -> false
    }

    fun isInPast(state: DateTimeState) = startOf(state)?.isBefore(dateProvider.currentZonedDateTime()) == true
}
