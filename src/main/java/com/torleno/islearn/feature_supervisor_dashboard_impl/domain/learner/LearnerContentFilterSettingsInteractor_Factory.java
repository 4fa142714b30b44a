/*
 * Dagger factory for LearnerContentFilterSettingsInteractor, which reads and writes the learner
 * card's filter through LearnerContentFilterSettings on the io dispatcher. get() resolves both
 * providers when called and passes them to newInstance, so each call yields a fresh interactor
 * over whatever settings instance the binding supplies.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.domain.learner;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_supervisor_dashboard_impl.settings.LearnerContentFilterSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearnerContentFilterSettingsInteractor_Factory implements Factory<LearnerContentFilterSettingsInteractor> {
  /**
   * Store holding the section id and catalog flag that getSettings and setSettings read and write.
   */
  private final Provider<LearnerContentFilterSettings> settingsProvider;

  /**
   * Gives the io dispatcher that both interactor methods switch to.
   */
  private final Provider<CoroutineContextProvider> contextProviderProvider;

  public LearnerContentFilterSettingsInteractor_Factory(Provider<LearnerContentFilterSettings> settingsProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProviderProvider = contextProviderProvider;
  }

  @Override
  public LearnerContentFilterSettingsInteractor get() {
    return newInstance(settingsProvider.get(), contextProviderProvider.get());
  }

  public static LearnerContentFilterSettingsInteractor_Factory create(Provider<LearnerContentFilterSettings> settingsProvider, Provider<CoroutineContextProvider> contextProviderProvider) {
    return new LearnerContentFilterSettingsInteractor_Factory(settingsProvider, contextProviderProvider);
  }

  public static LearnerContentFilterSettingsInteractor newInstance(LearnerContentFilterSettings settings, CoroutineContextProvider contextProvider) {
    return new LearnerContentFilterSettingsInteractor(settings, contextProvider);
  }
}
