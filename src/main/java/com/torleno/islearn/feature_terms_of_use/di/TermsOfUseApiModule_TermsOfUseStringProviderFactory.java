/*
 * Provides the string provider for the terms-of-use feature by delegating to the held module each
 * time get() is called. create builds the factory and the static helper performs the actual
 * provision.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseApiModule_TermsOfUseStringProviderFactory implements Factory<ITermsOfUseStringProvider> {
  private final TermsOfUseApiModule module;

  public TermsOfUseApiModule_TermsOfUseStringProviderFactory(TermsOfUseApiModule module) {
    this.module = module;
  }

  @Override
  public ITermsOfUseStringProvider get() {
    return termsOfUseStringProvider(module);
  }

  public static TermsOfUseApiModule_TermsOfUseStringProviderFactory create(
      TermsOfUseApiModule module) {
    return new TermsOfUseApiModule_TermsOfUseStringProviderFactory(module);
  }

  public static ITermsOfUseStringProvider termsOfUseStringProvider(TermsOfUseApiModule instance) {
    // Throws a NullPointerException when the module yields null, which keeps null out of injected
    // fields.
    return Preconditions.checkNotNullFromProvides(instance.termsOfUseStringProvider());
  }
}
