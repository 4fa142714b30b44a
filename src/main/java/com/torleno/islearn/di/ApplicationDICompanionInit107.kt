/*
 * Hands out the shared privacy policy check use case, read from the companion on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

internal val checkPrivacyPolicyUseCase: () -> ICheckPrivacyPolicyUseCase = { ApplicationDICompanion.checkPrivacyPolicyUseCase }
