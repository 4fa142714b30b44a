/*
 * Pairs a display-ready status label with one of three accent levels.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.items

data class AttemptStatus(
    val value: String,
    val accent: Accent
) {
    enum class Accent {
        NEUTRAL,
        SUCCESS,
        CRITICAL
    }
}
