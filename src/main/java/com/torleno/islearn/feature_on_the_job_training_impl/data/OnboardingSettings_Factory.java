/*
 * Builds OnboardingSettings for Dagger from a Preferences DataStore provider and a user provider.
 * create only keeps the two providers. get asks both for a value each time it runs and passes them
 * to newInstance, which calls the constructor, so every get yields a new OnboardingSettings.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingSettings_Factory implements Factory<OnboardingSettings> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  private final Provider<IUserProvider> userProviderProvider;

  public OnboardingSettings_Factory(Provider<DataStore<Preferences>> dataStoreProvider, Provider<IUserProvider> userProviderProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.userProviderProvider = userProviderProvider;
  }

  @Override
  public OnboardingSettings get() {
    return newInstance(dataStoreProvider.get(), userProviderProvider.get());
  }

  public static OnboardingSettings_Factory create(Provider<DataStore<Preferences>> dataStoreProvider, Provider<IUserProvider> userProviderProvider) {
    return new OnboardingSettings_Factory(dataStoreProvider, userProviderProvider);
  }

  /**
   * Takes the values in the constructor's order: the DataStore first, then the user provider.
   */
  public static OnboardingSettings newInstance(DataStore<Preferences> dataStore, IUserProvider userProvider) {
    return new OnboardingSettings(dataStore, userProvider);
  }
}
