/*
 * Returns ApplicationDICompanion's privacy-policy check use case, re-reading the companion
 * property each time this provider is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

internal object ApplicationDICompanionInit61: () -> ICheckPrivacyPolicyUseCase {
  override fun invoke(): ICheckPrivacyPolicyUseCase = ApplicationDICompanion.checkPrivacyPolicyUseCase
}
