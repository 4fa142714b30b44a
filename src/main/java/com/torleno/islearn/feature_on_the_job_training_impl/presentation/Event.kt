/*
 * One-off outputs for the screen: onboarding, error messages, a snackbar, a toolbar reset, and
 * showing or hiding the new-session button.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.presentation

internal sealed interface Event {
    object ShowOnboarding : Event
    object CloseOnboarding : Event
    data class OpenOnboardingVideo(val url: String) : Event
    object ShowNoInternetError : Event
    object ShowUnknownError : Event
    object ShowEmployeeBlockedSnackbar : Event
    object ResetSessionToolBarExpandState : Event
    object ShowNewSessionButton : Event
    object HideNewSessionButton : Event
}
