/*
 * Supplies PointsStorage objects through Dagger's Factory contract. Three providers are stored at
 * construction. get() resolves the BoxStore, the gamification settings and the
 * CoroutineContextProvider in that order, and newInstance then calls the constructor. The static
 * create and newInstance methods let callers build either the factory or a storage object
 * directly.
 */
package com.torleno.islearn.achievements.data.points;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.settings.IGamificationSettings;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class PointsStorage_Factory implements Factory<PointsStorage> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<IGamificationSettings> settingsProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public PointsStorage_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<IGamificationSettings> settingsProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.settingsProvider = settingsProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Builds a new PointsStorage on every call. The providers are asked left to right, so one that
   * throws stops the later ones from being resolved.
   */
  @Override
  public PointsStorage get() {
    return newInstance(boxStoreProvider.get(), settingsProvider.get(), coroutineContextProvider.get());
  }

  public static PointsStorage_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<IGamificationSettings> settingsProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new PointsStorage_Factory(boxStoreProvider, settingsProvider, coroutineContextProvider);
  }

  public static PointsStorage newInstance(BoxStore boxStore, IGamificationSettings settings,
      CoroutineContextProvider coroutineContextProvider) {
    return new PointsStorage(boxStore, settings, coroutineContextProvider);
  }
}
