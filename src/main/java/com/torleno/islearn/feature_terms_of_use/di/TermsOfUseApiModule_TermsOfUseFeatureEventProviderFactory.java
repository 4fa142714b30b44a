/*
 * Supplies a TermsOfUseFeatureHandler by calling the module's termsOfUseFeatureEventProvider
 * method on each get(). The factory holds only the module reference and keeps no instance of its
 * own.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use.presentation.feature.TermsOfUseFeatureHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseApiModule_TermsOfUseFeatureEventProviderFactory implements Factory<TermsOfUseFeatureHandler> {
  private final TermsOfUseApiModule module;

  public TermsOfUseApiModule_TermsOfUseFeatureEventProviderFactory(TermsOfUseApiModule module) {
    this.module = module;
  }

  @Override
  public TermsOfUseFeatureHandler get() {
    return termsOfUseFeatureEventProvider(module);
  }

  public static TermsOfUseApiModule_TermsOfUseFeatureEventProviderFactory create(
      TermsOfUseApiModule module) {
    return new TermsOfUseApiModule_TermsOfUseFeatureEventProviderFactory(module);
  }

  public static TermsOfUseFeatureHandler termsOfUseFeatureEventProvider(TermsOfUseApiModule instance) {
    // Fails with a NullPointerException if the module returns null, so the handler is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(instance.termsOfUseFeatureEventProvider());
  }
}
