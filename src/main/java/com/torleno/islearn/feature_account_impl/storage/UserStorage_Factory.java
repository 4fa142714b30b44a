/*
 * Dagger factory that assembles UserStorage from eight collaborators: authorization preferences,
 * MAPI version storage, content settings, a date provider, feature storage, user field storage,
 * user preferences storage and a leave status mapper. create or the constructor stores one
 * provider per collaborator. get resolves all of them and passes them, in a fixed order, to
 * newInstance, which is the only place the UserStorage constructor is called.
 */
package com.torleno.islearn.feature_account_impl.storage;

import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider;
import com.torleno.islearn.feature_account_impl.domain.IContentSettings;
import com.torleno.islearn.feature_account_impl.utils.UserLeaveStatusMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserStorage_Factory implements Factory<UserStorage> {
  /**
   * The provider field names follow the constructor parameter names, not the types:
   * accountPreferencesProvider supplies AuthorizationPreferences.
   */
  private final Provider<AuthorizationPreferences> accountPreferencesProvider;
  private final Provider<MAPIVersionStorage> mapiVersionStorageProvider;
  private final Provider<IContentSettings> contentSettingsProvider;
  private final Provider<SimpleCurrentDateProvider> dateProviderProvider;
  private final Provider<FeatureStorage> featureStorageProvider;
  private final Provider<UserFieldStorage> userFieldStorageProvider;
  private final Provider<UserPreferencesStorage> userPreferencesStorageProvider;
  private final Provider<UserLeaveStatusMapper> userLeaveStatusMapperProvider;

  /**
   * Takes the providers in the same order as the UserStorage constructor's parameters; all eight
   * types differ, so putting arguments in the wrong order fails to compile instead of silently
   * crossing dependencies.
   */
  public UserStorage_Factory(Provider<AuthorizationPreferences> accountPreferencesProvider, Provider<MAPIVersionStorage> mapiVersionStorageProvider, Provider<IContentSettings> contentSettingsProvider, Provider<SimpleCurrentDateProvider> dateProviderProvider, Provider<FeatureStorage> featureStorageProvider, Provider<UserFieldStorage> userFieldStorageProvider, Provider<UserPreferencesStorage> userPreferencesStorageProvider, Provider<UserLeaveStatusMapper> userLeaveStatusMapperProvider) {
    this.accountPreferencesProvider = accountPreferencesProvider;
    this.mapiVersionStorageProvider = mapiVersionStorageProvider;
    this.contentSettingsProvider = contentSettingsProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.featureStorageProvider = featureStorageProvider;
    this.userFieldStorageProvider = userFieldStorageProvider;
    this.userPreferencesStorageProvider = userPreferencesStorageProvider;
    this.userLeaveStatusMapperProvider = userLeaveStatusMapperProvider;
  }

  /**
   * Resolves all eight providers left to right, in parameter order, on every call, so a provider
   * with side effects runs once per get; the result is a new UserStorage each time.
   */
  @Override
  public UserStorage get() {
    return newInstance(accountPreferencesProvider.get(), mapiVersionStorageProvider.get(), contentSettingsProvider.get(), dateProviderProvider.get(), featureStorageProvider.get(), userFieldStorageProvider.get(), userPreferencesStorageProvider.get(), userLeaveStatusMapperProvider.get());
  }

  public static UserStorage_Factory create(Provider<AuthorizationPreferences> accountPreferencesProvider, Provider<MAPIVersionStorage> mapiVersionStorageProvider, Provider<IContentSettings> contentSettingsProvider, Provider<SimpleCurrentDateProvider> dateProviderProvider, Provider<FeatureStorage> featureStorageProvider, Provider<UserFieldStorage> userFieldStorageProvider, Provider<UserPreferencesStorage> userPreferencesStorageProvider, Provider<UserLeaveStatusMapper> userLeaveStatusMapperProvider) {
    return new UserStorage_Factory(accountPreferencesProvider, mapiVersionStorageProvider, contentSettingsProvider, dateProviderProvider, featureStorageProvider, userFieldStorageProvider, userPreferencesStorageProvider, userLeaveStatusMapperProvider);
  }

  /**
   * Sole construction point: get and any direct caller come through here, so a change to the
   * UserStorage constructor has to be mirrored in this parameter list, in create and in the
   * constructor above.
   */
  public static UserStorage newInstance(AuthorizationPreferences accountPreferences, MAPIVersionStorage mapiVersionStorage, IContentSettings contentSettings, SimpleCurrentDateProvider dateProvider, FeatureStorage featureStorage, UserFieldStorage userFieldStorage, UserPreferencesStorage userPreferencesStorage, UserLeaveStatusMapper userLeaveStatusMapper) {
    return new UserStorage(accountPreferences, mapiVersionStorage, contentSettings, dateProvider, featureStorage, userFieldStorage, userPreferencesStorage, userLeaveStatusMapper);
  }
}
