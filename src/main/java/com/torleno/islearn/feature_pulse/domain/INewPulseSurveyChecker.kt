package com.torleno.islearn.feature_pulse.domain

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the portal has a pulse survey the user has not finished yet: the main menu's badge and the
 * pulse banner.
 */
interface INewPulseSurveyChecker {
    val hasNewSurvey: StateFlow<Boolean>

    /**
     * Asks the portal again.
     */
    suspend fun update()
}
