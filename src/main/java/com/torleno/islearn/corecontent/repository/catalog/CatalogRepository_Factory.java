/*
 * Wires CatalogRepository to eight dependencies: network state, a catalog gateway, local catalog
 * storage, a command processor typed on SyncType, a CatalogUpdater, content settings, an analytics
 * logger and a learning path repository. The providers are fixed when the factory is made through
 * create() or the constructor. get() resolves all eight and passes them to newInstance, which
 * calls the CatalogRepository constructor, so every get() returns a new repository. The factory
 * caches nothing, so any sharing of dependencies between repositories comes only from the
 * providers supplied.
 */
package com.torleno.islearn.corecontent.repository.catalog;

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor;
import com.torleno.islearn.corecontent.domain.IContentSettings;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogGateway;
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.repository.SyncType;
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogRepository_Factory implements Factory<CatalogRepository> {
  private final Provider<INetworkStateProvider> networkStateProvider;

  private final Provider<ICatalogGateway> gatewayProvider;

  private final Provider<ILocalCatalogStorage> storageProvider;

  /**
   * The type argument ties this slot to a processor of SyncType commands; a CommandProcessor
   * binding with a different type argument would not satisfy it.
   */
  private final Provider<CommandProcessor<SyncType>> syncCommandProcessorProvider;

  /**
   * CatalogUpdater is requested as the concrete class rather than through an interface, so only a
   * binding for that exact type can fill this slot.
   */
  private final Provider<CatalogUpdater> catalogUpdaterProvider;

  private final Provider<IContentSettings> contentSettingsProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ILearningPathRepository> learningPathRepositoryProvider;

  public CatalogRepository_Factory(Provider<INetworkStateProvider> networkStateProvider,
      Provider<ICatalogGateway> gatewayProvider, Provider<ILocalCatalogStorage> storageProvider,
      Provider<CommandProcessor<SyncType>> syncCommandProcessorProvider,
      Provider<CatalogUpdater> catalogUpdaterProvider,
      Provider<IContentSettings> contentSettingsProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ILearningPathRepository> learningPathRepositoryProvider) {
    this.networkStateProvider = networkStateProvider;
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
    this.syncCommandProcessorProvider = syncCommandProcessorProvider;
    this.catalogUpdaterProvider = catalogUpdaterProvider;
    this.contentSettingsProvider = contentSettingsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.learningPathRepositoryProvider = learningPathRepositoryProvider;
  }

  @Override
  public CatalogRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in field order, from
    // network state to the learning path repository. An exception from any one of them ends get()
    // before the constructor runs and leaves the remaining providers unasked.
    return newInstance(networkStateProvider.get(), gatewayProvider.get(), storageProvider.get(), syncCommandProcessorProvider.get(), catalogUpdaterProvider.get(), contentSettingsProvider.get(), analyticsLoggerProvider.get(), learningPathRepositoryProvider.get());
  }

  public static CatalogRepository_Factory create(
      Provider<INetworkStateProvider> networkStateProvider,
      Provider<ICatalogGateway> gatewayProvider, Provider<ILocalCatalogStorage> storageProvider,
      Provider<CommandProcessor<SyncType>> syncCommandProcessorProvider,
      Provider<CatalogUpdater> catalogUpdaterProvider,
      Provider<IContentSettings> contentSettingsProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<ILearningPathRepository> learningPathRepositoryProvider) {
    return new CatalogRepository_Factory(networkStateProvider, gatewayProvider, storageProvider, syncCommandProcessorProvider, catalogUpdaterProvider, contentSettingsProvider, analyticsLoggerProvider, learningPathRepositoryProvider);
  }

  /**
   * Builds the repository directly from eight already resolved dependencies; the parameter order
   * mirrors the constructor call below, and no provider is involved.
   */
  public static CatalogRepository newInstance(INetworkStateProvider networkStateProvider,
      ICatalogGateway gateway, ILocalCatalogStorage storage,
      CommandProcessor<SyncType> syncCommandProcessor, CatalogUpdater catalogUpdater,
      IContentSettings contentSettings, IAnalyticsLogger analyticsLogger,
      ILearningPathRepository learningPathRepository) {
    return new CatalogRepository(networkStateProvider, gateway, storage, syncCommandProcessor, catalogUpdater, contentSettings, analyticsLogger, learningPathRepository);
  }
}
