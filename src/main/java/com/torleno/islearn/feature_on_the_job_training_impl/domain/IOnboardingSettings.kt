package com.torleno.islearn.feature_on_the_job_training_impl.domain

/**
 * Whether the user has seen the on-the-job training onboarding.
 */
interface IOnboardingSettings {
    suspend fun isShown(): Boolean
    suspend fun setOnboardingShown(isShown: Boolean)
}
