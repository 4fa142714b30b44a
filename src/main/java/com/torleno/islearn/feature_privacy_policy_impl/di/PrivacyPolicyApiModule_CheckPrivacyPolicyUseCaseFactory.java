/*
 * Dagger factory behind the module's check-use-case provider: get passes through to the module
 * method, which fetches the use case from the feature component each time.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di;

import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyPolicyApiModule_CheckPrivacyPolicyUseCaseFactory implements Factory<ICheckPrivacyPolicyUseCase> {
  private final PrivacyPolicyApiModule module;

  public PrivacyPolicyApiModule_CheckPrivacyPolicyUseCaseFactory(PrivacyPolicyApiModule module) {
    this.module = module;
  }

  @Override
  public ICheckPrivacyPolicyUseCase get() {
    return checkPrivacyPolicyUseCase(module);
  }

  public static PrivacyPolicyApiModule_CheckPrivacyPolicyUseCaseFactory create(PrivacyPolicyApiModule module) {
    return new PrivacyPolicyApiModule_CheckPrivacyPolicyUseCaseFactory(module);
  }

  public static ICheckPrivacyPolicyUseCase checkPrivacyPolicyUseCase(PrivacyPolicyApiModule instance) {
    // A null from the module would throw NullPointerException here, as a @Provides method without
    // @Nullable may not return null.
    return Preconditions.checkNotNullFromProvides(instance.checkPrivacyPolicyUseCase());
  }
}
