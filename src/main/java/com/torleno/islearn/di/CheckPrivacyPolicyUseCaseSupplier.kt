/*
 * Returns the same checkPrivacyPolicyUseCase property as CheckPrivacyPolicyUseCaseProvider, so
 * both give identical results.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase

object CheckPrivacyPolicyUseCaseSupplier : () -> ICheckPrivacyPolicyUseCase {

  override fun invoke(): ICheckPrivacyPolicyUseCase {
    return ApplicationDICompanion.checkPrivacyPolicyUseCase
  }

}
