/*
 * Carries one-off signals to the screen; ShowError holds the failed call's ErrorType.
 */
package com.torleno.islearn.feature_profile_impl.presentation.personalInfo

import com.torleno.islearn.feature_profile_impl.data.ErrorType

internal sealed interface PersonalInfoEvent {
    data class ShowError(val error: ErrorType) : PersonalInfoEvent
}
