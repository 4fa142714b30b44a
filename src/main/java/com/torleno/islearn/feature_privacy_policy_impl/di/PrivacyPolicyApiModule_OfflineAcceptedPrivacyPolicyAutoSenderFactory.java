/*
 * Supplies the offline acceptance sender to the app graph through PrivacyPolicyApiModule; this
 * factory keeps nothing, so every get asks the module, and through it the feature component,
 * again.
 */
package com.torleno.islearn.feature_privacy_policy_impl.di;

import com.torleno.islearn.feature_privacy_policy_impl.infrastructure.OfflineAcceptedPrivacyPolicyAutoSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyPolicyApiModule_OfflineAcceptedPrivacyPolicyAutoSenderFactory implements Factory<OfflineAcceptedPrivacyPolicyAutoSender> {
  private final PrivacyPolicyApiModule module;

  public PrivacyPolicyApiModule_OfflineAcceptedPrivacyPolicyAutoSenderFactory(PrivacyPolicyApiModule module) {
    this.module = module;
  }

  @Override
  public OfflineAcceptedPrivacyPolicyAutoSender get() {
    return offlineAcceptedPrivacyPolicyAutoSender(module);
  }

  /**
   * Wraps the given module in a new factory on each call.
   */
  public static PrivacyPolicyApiModule_OfflineAcceptedPrivacyPolicyAutoSenderFactory create(PrivacyPolicyApiModule module) {
    return new PrivacyPolicyApiModule_OfflineAcceptedPrivacyPolicyAutoSenderFactory(module);
  }

  public static OfflineAcceptedPrivacyPolicyAutoSender offlineAcceptedPrivacyPolicyAutoSender(PrivacyPolicyApiModule instance) {
    // Stops a null from the module method with a NullPointerException before it reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.offlineAcceptedPrivacyPolicyAutoSender());
  }
}
