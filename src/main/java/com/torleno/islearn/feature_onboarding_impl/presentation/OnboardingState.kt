/*
 * Holds whether onboarding is completed, and default() starts it as not completed.
 */
package com.torleno.islearn.feature_onboarding_impl.presentation

data class OnboardingState (
    val isCompleted: Boolean,
) {
    companion object {
        fun default() : OnboardingState {
            return OnboardingState(isCompleted = false)
        }
    }
}
