/*
 * Returns the privacy policy check use case from ApplicationDICompanion;
 * CheckPrivacyPolicyUseCaseSupplier reads the same property.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

object CheckPrivacyPolicyUseCaseProvider : () -> ICheckPrivacyPolicyUseCase {
  override fun invoke(): ICheckPrivacyPolicyUseCase {
    return ApplicationDICompanion.checkPrivacyPolicyUseCase
  }
}
