package com.torleno.islearn.domain

/**
 * Settings of the app itself, kept across sign-ins.
 */
interface IApplicationSettings {
    /** False until the onboarding has been opened once on this device. */
    var isOnboardingShown: Boolean
}
