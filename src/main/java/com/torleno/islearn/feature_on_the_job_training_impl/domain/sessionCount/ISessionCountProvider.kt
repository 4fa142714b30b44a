package com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount

import kotlinx.coroutines.flow.Flow

/**
 * The number of sessions the user still has to conduct, for the main menu's badge.
 */
interface ISessionCountProvider {
    val sessionCount: Flow<Int>
}
