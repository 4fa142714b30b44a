/*
 * Turns the module's termsOfUseFeatureToggle method into a Dagger Factory. get(), create and the
 * static helper all lead to one call on the held module, with no caching between requests.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseApiModule_TermsOfUseFeatureToggleFactory implements Factory<ITermsOfUseFeatureToggle> {
  private final TermsOfUseApiModule module;

  public TermsOfUseApiModule_TermsOfUseFeatureToggleFactory(TermsOfUseApiModule module) {
    this.module = module;
  }

  @Override
  public ITermsOfUseFeatureToggle get() {
    return termsOfUseFeatureToggle(module);
  }

  public static TermsOfUseApiModule_TermsOfUseFeatureToggleFactory create(
      TermsOfUseApiModule module) {
    return new TermsOfUseApiModule_TermsOfUseFeatureToggleFactory(module);
  }

  public static ITermsOfUseFeatureToggle termsOfUseFeatureToggle(TermsOfUseApiModule instance) {
    // A null toggle from the module becomes a NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.termsOfUseFeatureToggle());
  }
}
