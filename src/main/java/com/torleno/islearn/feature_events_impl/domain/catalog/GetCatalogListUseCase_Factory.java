/*
 * Builds GetCatalogListUseCase for Dagger from one Provider per constructor dependency. create
 * wraps the eight providers in a new factory. get() pulls one value from each provider and passes
 * them to newInstance, which calls the use case's constructor in the same parameter order. Nothing
 * is cached here, so whether the use case's dependencies are shared between builds depends only on
 * what each Provider returns.
 */
package com.torleno.islearn.feature_events_impl.domain.catalog;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.settings.IRunningSessionEnrollSettings;
import com.torleno.islearn.feature_events_impl.domain.catalog.filter.EventListFilterProvider;
import com.torleno.islearn.feature_events_impl.domain.catalog.openMeeting.IOpenMeetingsRepository;
import com.torleno.islearn.feature_events_impl.domain.catalog.training.ICatalogTrainingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCatalogListUseCase_Factory implements Factory<GetCatalogListUseCase> {
  /**
   * The eight provider fields match the use case's constructor parameters one for one; each is
   * read on every get() call and never when the factory is built.
   */
  private final Provider<GetAvailableOpenMeetingFiltersUseCase> getAvailableOpenMeetingFiltersProvider;

  private final Provider<GetAvailableTrainingFiltersUseCase> getAvailableTrainingFiltersProvider;

  private final Provider<IOpenMeetingsRepository> openMeetingsRepositoryProvider;

  private final Provider<ICatalogTrainingRepository> trainingsRepositoryProvider;

  private final Provider<EventListFilterProvider> filterProviderProvider;

  private final Provider<IThreeTenDateProvider> dateProviderProvider;

  private final Provider<IUserProvider> userProviderProvider;

  /**
   * The same setting type also decides, in TrainingsFilter, whether a running session can still be
   * chosen.
   */
  private final Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider;

  public GetCatalogListUseCase_Factory(Provider<GetAvailableOpenMeetingFiltersUseCase> getAvailableOpenMeetingFiltersProvider,
      Provider<GetAvailableTrainingFiltersUseCase> getAvailableTrainingFiltersProvider,
      Provider<IOpenMeetingsRepository> openMeetingsRepositoryProvider,
      Provider<ICatalogTrainingRepository> trainingsRepositoryProvider,
      Provider<EventListFilterProvider> filterProviderProvider,
      Provider<IThreeTenDateProvider> dateProviderProvider,
      Provider<IUserProvider> userProviderProvider,
      Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider) {
    // Only stores the providers; no dependency is created until get() runs.
    this.getAvailableOpenMeetingFiltersProvider = getAvailableOpenMeetingFiltersProvider;
    this.getAvailableTrainingFiltersProvider = getAvailableTrainingFiltersProvider;
    this.openMeetingsRepositoryProvider = openMeetingsRepositoryProvider;
    this.trainingsRepositoryProvider = trainingsRepositoryProvider;
    this.filterProviderProvider = filterProviderProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.userProviderProvider = userProviderProvider;
    this.runningSessionEnrollSettingsProvider = runningSessionEnrollSettingsProvider;
  }

  @Override
  public GetCatalogListUseCase get() {
    // Resolves each provider once, in field order, and builds a new use case, so two calls give
    // two separate use cases.
    return newInstance(getAvailableOpenMeetingFiltersProvider.get(), getAvailableTrainingFiltersProvider.get(), openMeetingsRepositoryProvider.get(), trainingsRepositoryProvider.get(), filterProviderProvider.get(), dateProviderProvider.get(), userProviderProvider.get(), runningSessionEnrollSettingsProvider.get());
  }

  /**
   * Unlike the dependency-free factories, which hand back one shared holder instance, this returns
   * a new factory on every call.
   */
  public static GetCatalogListUseCase_Factory create(Provider<GetAvailableOpenMeetingFiltersUseCase> getAvailableOpenMeetingFiltersProvider,
      Provider<GetAvailableTrainingFiltersUseCase> getAvailableTrainingFiltersProvider,
      Provider<IOpenMeetingsRepository> openMeetingsRepositoryProvider,
      Provider<ICatalogTrainingRepository> trainingsRepositoryProvider,
      Provider<EventListFilterProvider> filterProviderProvider,
      Provider<IThreeTenDateProvider> dateProviderProvider,
      Provider<IUserProvider> userProviderProvider,
      Provider<IRunningSessionEnrollSettings> runningSessionEnrollSettingsProvider) {
    return new GetCatalogListUseCase_Factory(getAvailableOpenMeetingFiltersProvider, getAvailableTrainingFiltersProvider, openMeetingsRepositoryProvider, trainingsRepositoryProvider, filterProviderProvider, dateProviderProvider, userProviderProvider, runningSessionEnrollSettingsProvider);
  }

  /**
   * get() delegates here, so a use case built from values already in hand is wired exactly as one
   * built through the providers.
   */
  public static GetCatalogListUseCase newInstance(GetAvailableOpenMeetingFiltersUseCase getAvailableOpenMeetingFilters, GetAvailableTrainingFiltersUseCase getAvailableTrainingFilters, IOpenMeetingsRepository openMeetingsRepository, ICatalogTrainingRepository trainingsRepository, EventListFilterProvider filterProvider, IThreeTenDateProvider dateProvider, IUserProvider userProvider, IRunningSessionEnrollSettings runningSessionEnrollSettings) {
    return new GetCatalogListUseCase(getAvailableOpenMeetingFilters, getAvailableTrainingFilters, openMeetingsRepository, trainingsRepository, filterProvider, dateProvider, userProvider, runningSessionEnrollSettings);
  }
}
