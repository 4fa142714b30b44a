/*
 * Applies date-and-time results to the editor's dateTime part. Each result changes one or two
 * fields and leaves employees, reviewers and checklists as they are.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.reducers

import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationResult.DateTime
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationState
import javax.inject.Inject

internal class DateTimeStateReducer @Inject constructor() {
    /** Picking a way to hold the session hides the warning that none is picked. */
    fun SessionCreationState.reduce(result: DateTime): SessionCreationState = copy(
        dateTime = when (result) {
            is DateTime.SetMode -> dateTime.copy(mode = result.mode, isModeWarningVisible = false)
            is DateTime.SetDate -> dateTime.copy(date = result.date)
            is DateTime.SetTime -> dateTime.copy(time = result.time)
            is DateTime.SetDuration -> dateTime.copy(duration = result.hours)
            is DateTime.SetModeWarningVisible -> dateTime.copy(isModeWarningVisible = result.isVisible)
        }
    )
}
