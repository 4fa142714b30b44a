/*
 * Declares the one-shot events sent from the instruction onboarding view model, carrying support
 * email data.
 */
package com.torleno.islearn.feature_onboarding_impl.presentation

import com.torleno.islearn.feature_onboarding_impl.domain.SupportEmail

internal sealed interface InstructionOnboardingEvent {

    data class OpenEmail(
        val data: SupportEmail
    ) : InstructionOnboardingEvent
}
