/*
 * Creates CheckAcceptanceOfTermsOfUseUseCase for Dagger, taking TermsOfUseAcceptanceSettings from
 * the provider given to the constructor or to create.
 */
package com.torleno.islearn.feature_terms_of_use.domain;

import com.torleno.islearn.feature_terms_of_use.data.TermsOfUseAcceptanceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAcceptanceOfTermsOfUseUseCase_Factory implements Factory<CheckAcceptanceOfTermsOfUseUseCase> {
  private final Provider<TermsOfUseAcceptanceSettings> settingsProvider;

  public CheckAcceptanceOfTermsOfUseUseCase_Factory(Provider<TermsOfUseAcceptanceSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CheckAcceptanceOfTermsOfUseUseCase get() {
    // The provider is asked on each get, so settings are looked up once per use case, and two get
    // calls return two use cases.
    return newInstance(settingsProvider.get());
  }

  public static CheckAcceptanceOfTermsOfUseUseCase_Factory create(Provider<TermsOfUseAcceptanceSettings> settingsProvider) {
    return new CheckAcceptanceOfTermsOfUseUseCase_Factory(settingsProvider);
  }

  /**
   * Static, so the component can build the use case from a settings instance it already holds.
   */
  public static CheckAcceptanceOfTermsOfUseUseCase newInstance(TermsOfUseAcceptanceSettings settings) {
    return new CheckAcceptanceOfTermsOfUseUseCase(settings);
  }
}
