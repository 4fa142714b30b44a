/*
 * Wires TrainingsRepository from eleven dependencies: the training list cache, the gateway, the
 * trainings and training-type storages, the storage updater, coroutine contexts, the user
 * repository, event list filters, a ThreeTen date provider, a trainings filter and training
 * settings. The factory keeps one provider per dependency, resolves all of them on each get() call
 * and forwards them positionally through newInstance to the constructor. The static newInstance
 * lets callers build a repository straight from already resolved objects.
 */
package com.torleno.islearn.feature_events_impl.repository.training;

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_account_api.domain.settings.ITrainingsSettings;
import com.torleno.islearn.feature_events_api.types.ITrainingTypesStorage;
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider;
import com.torleno.islearn.feature_events_impl.domain.catalog.training.TrainingsFilter;
import com.torleno.islearn.feature_events_impl.domain.training.TrainingListCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingsRepository_Factory implements Factory<TrainingsRepository> {
  private final Provider<TrainingListCache> cacheProvider;

  /**
   * The gateway and storage are requested by interface type, so the concrete implementations come
   * from whatever bindings the component declares for ITrainingsGateway and ITrainingsStorage.
   */
  private final Provider<ITrainingsGateway> gatewayProvider;

  private final Provider<ITrainingsStorage> trainingsStorageProvider;

  private final Provider<ITrainingTypesStorage> typesStorageProvider;

  /**
   * Unlike the two storages, the updater is requested as a concrete class rather than an
   * interface.
   */
  private final Provider<TrainingsStorageUpdater> storageUpdaterProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<EventListFilterProvider> filtersProvider;

  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<TrainingsFilter> trainingsFilterProvider;

  private final Provider<ITrainingsSettings> trainingSettingsProvider;

  /**
   * Only stores the providers; no dependency is created until get() runs, so the factory can be
   * built before the objects it needs exist.
   */
  public TrainingsRepository_Factory(Provider<TrainingListCache> cacheProvider,
      Provider<ITrainingsGateway> gatewayProvider,
      Provider<ITrainingsStorage> trainingsStorageProvider,
      Provider<ITrainingTypesStorage> typesStorageProvider,
      Provider<TrainingsStorageUpdater> storageUpdaterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<EventListFilterProvider> filtersProvider,
      Provider<IThreeTenDateProvider> dateProvider,
      Provider<TrainingsFilter> trainingsFilterProvider,
      Provider<ITrainingsSettings> trainingSettingsProvider) {
    this.cacheProvider = cacheProvider;
    this.gatewayProvider = gatewayProvider;
    this.trainingsStorageProvider = trainingsStorageProvider;
    this.typesStorageProvider = typesStorageProvider;
    this.storageUpdaterProvider = storageUpdaterProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.filtersProvider = filtersProvider;
    this.dateProvider = dateProvider;
    this.trainingsFilterProvider = trainingsFilterProvider;
    this.trainingSettingsProvider = trainingSettingsProvider;
  }

  @Override
  public TrainingsRepository get() {
    // The argument order is the same in get(), create(), the constructor and newInstance; adding
    // or reordering a dependency means changing all four in step.
    return newInstance(cacheProvider.get(), gatewayProvider.get(), trainingsStorageProvider.get(), typesStorageProvider.get(), storageUpdaterProvider.get(), coroutineContextProvider.get(), userRepositoryProvider.get(), filtersProvider.get(), dateProvider.get(), trainingsFilterProvider.get(), trainingSettingsProvider.get());
  }

  public static TrainingsRepository_Factory create(Provider<TrainingListCache> cacheProvider,
      Provider<ITrainingsGateway> gatewayProvider,
      Provider<ITrainingsStorage> trainingsStorageProvider,
      Provider<ITrainingTypesStorage> typesStorageProvider,
      Provider<TrainingsStorageUpdater> storageUpdaterProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<EventListFilterProvider> filtersProvider,
      Provider<IThreeTenDateProvider> dateProvider,
      Provider<TrainingsFilter> trainingsFilterProvider,
      Provider<ITrainingsSettings> trainingSettingsProvider) {
    // Static counterpart of the constructor, and it also resolves nothing.
    return new TrainingsRepository_Factory(cacheProvider, gatewayProvider, trainingsStorageProvider, typesStorageProvider, storageUpdaterProvider, coroutineContextProvider, userRepositoryProvider, filtersProvider, dateProvider, trainingsFilterProvider, trainingSettingsProvider);
  }

  /**
   * Takes resolved objects instead of providers, so the repository receives exactly the instances
   * the caller passes rather than fetching its own.
   */
  public static TrainingsRepository newInstance(TrainingListCache cache, ITrainingsGateway gateway,
      ITrainingsStorage trainingsStorage, ITrainingTypesStorage typesStorage,
      TrainingsStorageUpdater storageUpdater, CoroutineContextProvider coroutineContextProvider,
      IUserRepository userRepository, EventListFilterProvider filters,
      IThreeTenDateProvider dateProvider, TrainingsFilter trainingsFilter,
      ITrainingsSettings trainingSettings) {
    return new TrainingsRepository(cache, gateway, trainingsStorage, typesStorage, storageUpdater, coroutineContextProvider, userRepository, filters, dateProvider, trainingsFilter, trainingSettings);
  }
}
