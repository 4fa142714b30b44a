/*
 * Supplies AcceptedPrivacyPolicyStorage by delegating to acceptedPrivacyPolicyStorage() on the
 * module held since creation. Nothing is cached, so each get() asks the module again.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di;

import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.AcceptedPrivacyPolicyStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyPolicyApiModule_AcceptedPrivacyPolicyStorageFactory implements Factory<AcceptedPrivacyPolicyStorage> {
  private final PrivacyPolicyApiModule module;

  public PrivacyPolicyApiModule_AcceptedPrivacyPolicyStorageFactory(PrivacyPolicyApiModule module) {
    this.module = module;
  }

  @Override
  public AcceptedPrivacyPolicyStorage get() {
    return acceptedPrivacyPolicyStorage(module);
  }

  public static PrivacyPolicyApiModule_AcceptedPrivacyPolicyStorageFactory create(
      PrivacyPolicyApiModule module) {
    return new PrivacyPolicyApiModule_AcceptedPrivacyPolicyStorageFactory(module);
  }

  public static AcceptedPrivacyPolicyStorage acceptedPrivacyPolicyStorage(
      PrivacyPolicyApiModule instance) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.acceptedPrivacyPolicyStorage());
  }
}
