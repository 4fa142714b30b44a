/*
 * Builds AcceptTermsOfUseUseCase for Dagger from a provider of TermsOfUseAcceptanceSettings, which
 * is read only when get is called.
 */
package com.torleno.islearn.feature_terms_of_use.domain;

import com.torleno.islearn.feature_terms_of_use.data.TermsOfUseAcceptanceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptTermsOfUseUseCase_Factory implements Factory<AcceptTermsOfUseUseCase> {
  private final Provider<TermsOfUseAcceptanceSettings> settingsProvider;

  public AcceptTermsOfUseUseCase_Factory(Provider<TermsOfUseAcceptanceSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AcceptTermsOfUseUseCase get() {
    // Every get makes a new use case. It shares its settings object with other users only if the
    // settings binding is scoped.
    return newInstance(settingsProvider.get());
  }

  public static AcceptTermsOfUseUseCase_Factory create(Provider<TermsOfUseAcceptanceSettings> settingsProvider) {
    return new AcceptTermsOfUseUseCase_Factory(settingsProvider);
  }

  public static AcceptTermsOfUseUseCase newInstance(TermsOfUseAcceptanceSettings settings) {
    return new AcceptTermsOfUseUseCase(settings);
  }
}
