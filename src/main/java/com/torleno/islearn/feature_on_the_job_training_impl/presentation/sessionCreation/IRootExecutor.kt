package com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation

import com.torleno.islearn.feature_on_the_job_training_api.FromScreen
import com.torleno.islearn.feature_on_the_job_training_impl.domain.models.SessionId
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.state.SessionCreationBehaviour
import kotlinx.coroutines.flow.StateFlow

/**
 * What the session editor asks of the on-the-job training screen that hosts it.
 */
internal interface IRootExecutor {
    val behaviour: StateFlow<SessionCreationBehaviour>

    /** Leaves the editor: back to where it was opened from, or out of the feature. */
    fun onBack(needCloseFeature: Boolean)

    /** Opens the page of a session created to start now. */
    fun startSession(sessionId: SessionId, url: String)

    fun openSession(id: SessionId, fromScreen: FromScreen?)
}
