/*
 * Builds BirthdaySettings for Dagger from a DataStore of preferences, a date provider and a user
 * provider. get takes one of each from its providers on every call and hands them to newInstance,
 * so each get makes a new instance.
 */
package com.torleno.islearn.feature_birthdays_impl.data;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdaySettings_Factory implements Factory<BirthdaySettings> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  /**
   * This field and userProvider hold Providers, despite their names.
   */
  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<IUserProvider> userProvider;

  public BirthdaySettings_Factory(Provider<DataStore<Preferences>> dataStoreProvider, Provider<IThreeTenDateProvider> dateProvider, Provider<IUserProvider> userProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.dateProvider = dateProvider;
    this.userProvider = userProvider;
  }

  @Override
  public BirthdaySettings get() {
    return newInstance(dataStoreProvider.get(), dateProvider.get(), userProvider.get());
  }

  public static BirthdaySettings_Factory create(Provider<DataStore<Preferences>> dataStoreProvider, Provider<IThreeTenDateProvider> dateProvider, Provider<IUserProvider> userProvider) {
    return new BirthdaySettings_Factory(dataStoreProvider, dateProvider, userProvider);
  }

  /**
   * Also usable directly when all three values are at hand, in the same order as the constructor.
   */
  public static BirthdaySettings newInstance(DataStore<Preferences> dataStore, IThreeTenDateProvider dateProvider, IUserProvider userProvider) {
    return new BirthdaySettings(dataStore, dateProvider, userProvider);
  }
}
