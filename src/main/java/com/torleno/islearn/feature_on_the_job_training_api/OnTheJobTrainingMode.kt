package com.torleno.islearn.feature_on_the_job_training_api

import java.io.Serializable

/**
 * What the on-the-job training screen opens on instead of its session list.
 */
sealed interface OnTheJobTrainingMode : Serializable {

    /** A new session, with the given employee already picked. */
    data class SessionCreation(val selectedEmployeeId: String) : OnTheJobTrainingMode

    /** A session's info, opened from [fromScreen]. */
    data class SessionInfo(val sessionId: String, val fromScreen: FromScreen) : OnTheJobTrainingMode
}
