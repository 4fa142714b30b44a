package com.torleno.islearn.feature_privacy_policy_api

/**
 * Whether the privacy policy screen is to be opened now: the portal asks the user to accept its
 * policy and no acceptance waits to be sent.
 */
interface ICheckPrivacyPolicyUseCase {
    operator fun invoke(): Boolean
}
