/*
 * Assembles the downloader feature's object graph from an outside IDownloaderDependencies object
 * and a DownloaderModule, and hands out its file repository, downloader, download storage, task
 * counter and queue. The Builder collects both inputs, the component constructor runs initialize
 * once to wire every provider, and the getters then read from those providers. Outside
 * dependencies are fetched on demand through small wrapper providers that null-check each result.
 * DownloadingTaskCounter, FileRepository, DownloadQueue and BackgroundDownloader are cached per
 * component with DoubleCheck, while DownloadStorage, DownloadProgressEngine and DownloaderEngine
 * are built fresh on each request.
 */
package com.torleno.islearn.feature_downloader.di;

import android.content.Context;

import com.torleno.islearn.corecontent.domain.ILocalStorage;
import com.torleno.islearn.corecontent.domain.courses.IContentGateway;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.file.FilesProvider;
import com.torleno.islearn.corecontent.domain.file.ILocalFilesStorage;
import com.torleno.islearn.corecontent.domain.homework.IHomeworkGateway;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_downloader.data.DownloadStorage;
import com.torleno.islearn.feature_downloader.data.DownloadStorage_Factory;
import com.torleno.islearn.feature_downloader.data.FileRepository;
import com.torleno.islearn.feature_downloader.data.FileRepository_Factory;
import com.torleno.islearn.feature_downloader.data.updater.DownloadProgressEngine;
import com.torleno.islearn.feature_downloader.data.updater.DownloadProgressEngine_Factory;
import com.torleno.islearn.feature_downloader.data.updater.DownloaderEngine;
import com.torleno.islearn.feature_downloader.data.updater.DownloaderEngine_Factory;
import com.torleno.islearn.feature_downloader.domain.BackgroundDownloader;
import com.torleno.islearn.feature_downloader.domain.BackgroundDownloader_Factory;
import com.torleno.islearn.feature_downloader.domain.DownloadQueue;
import com.torleno.islearn.feature_downloader.domain.DownloadQueue_Factory;
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter;
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter_Factory;
import com.torleno.islearn.feature_downloader_api.IDownloadStorage;
import com.torleno.islearn.feature_downloader_api.IDownloader;
import com.torleno.islearn.feature_downloader_api.IFileRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerIDownloaderComponent {
  private DaggerIDownloaderComponent() {
  }

  /**
   * Scoped objects such as FileRepository and the task counter are held per component, so two
   * builds give two separate graphs even when they use the same dependencies object.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IDownloaderDependencies iDownloaderDependencies;

    private DownloaderModule downloaderModule;

    private Builder() {
    }

    /**
     * Optional: if this is never called, build supplies a default DownloaderModule. Passing null
     * throws NullPointerException here instead of falling back to that default.
     */
    public Builder downloaderModule(DownloaderModule downloaderModule) {
      this.downloaderModule = Preconditions.checkNotNull(downloaderModule);
      return this;
    }

    /**
     * Required before build. Passing null throws NullPointerException at once rather than later,
     * inside a provider.
     */
    public Builder iDownloaderDependencies(IDownloaderDependencies iDownloaderDependencies) {
      this.iDownloaderDependencies = Preconditions.checkNotNull(iDownloaderDependencies);
      return this;
    }

    public IDownloaderComponent build() {
      // A missing module is not an error. A default module is created, so callers need only set
      // the dependencies.
      if (downloaderModule == null) {
        this.downloaderModule = new DownloaderModule();
      }
      // Throws IllegalStateException when iDownloaderDependencies was never set, because every
      // outside provider below reads from it.
      Preconditions.checkBuilderRequirement(iDownloaderDependencies, IDownloaderDependencies.class);
      return new IDownloaderComponentImpl(downloaderModule, iDownloaderDependencies);
    }
  }

  /**
   * Each provider field is assigned once in initialize and is not replaced afterwards, so the
   * getters always see the same wiring.
   */
  private static final class IDownloaderComponentImpl implements IDownloaderComponent {
    private final IDownloaderDependencies iDownloaderDependencies;

    private final DownloaderModule downloaderModule;

    private final IDownloaderComponentImpl iDownloaderComponentImpl = this;

    private Provider<ILocalFilesStorage> getLocalFileStorageProvider;

    private Provider<ILocalEnrollmentPropertiesStorage> getLocalEnrollmentPropertiesStorageProvider;

    private Provider<FilesProvider> getContentFilesProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<IContentGateway> getContentGatewayProvider;

    private Provider<IHomeworkGateway> getHomeworkGatewayProvider;

    private Provider<ILocalStorage> getContentStorageProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    /**
     * Unscoped: each get builds a new DownloadStorage. Each engine built, and the first repository
     * and background downloader, therefore receive their own storage instances rather than one
     * shared object.
     */
    private Provider<DownloadStorage> downloadStorageProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<ILocalContentStorage> getLocalContentStorageProvider;

    private Provider<IDateProvider> provideDataProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Cached by DoubleCheck, so every DownloadStorage uses this one counter, whether it comes from
     * the provider or from downloadStorage().
     */
    private Provider<DownloadingTaskCounter> downloadingTaskCounterProvider;

    private Provider<DownloadProgressEngine> downloadProgressEngineProvider;

    private Provider<DownloaderEngine> downloaderEngineProvider;

    private Provider<FileRepository> fileRepositoryProvider;

    private Provider<DownloadQueue> downloadQueueProvider;

    private Provider<BackgroundDownloader> backgroundDownloaderProvider;

    /**
     * initialize must finish in the constructor before any getter runs, because downloadStorage()
     * and every getter read provider fields that only it sets.
     */
    private IDownloaderComponentImpl(DownloaderModule downloaderModuleParam,
        IDownloaderDependencies iDownloaderDependenciesParam) {
      this.iDownloaderDependencies = iDownloaderDependenciesParam;
      this.downloaderModule = downloaderModuleParam;
      initialize(downloaderModuleParam, iDownloaderDependenciesParam);
    }

    /**
     * Builds a DownloadStorage by calling the dependencies directly instead of going through
     * downloadStorageProvider. It uses the same arguments in the same order, including a date
     * provider made fresh from the module. Each call returns a new instance. A dependency method
     * that returns null throws NullPointerException here.
     */
    private DownloadStorage downloadStorage() {
      return new DownloadStorage(Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getBoxStore()), Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getLocalEnrollmentPropertiesStorage()), Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getContentFilesProvider()), DownloaderModule_ProvideDataProviderFactory.provideDataProvider(downloaderModule), Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getAnalyticsLogger()), downloadingTaskCounterProvider.get());
    }

    /**
     * Wires the providers in dependency order. Each factory's create captures the provider objects
     * passed to it, so a field must be assigned before any line that hands it on, or the factory
     * would hold null. The unchecked and rawtypes suppression covers the raw javax.inject.Provider
     * casts that pass these providers to factories whose parameters take that type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final DownloaderModule downloaderModuleParam,
        final IDownloaderDependencies iDownloaderDependenciesParam) {
      // These wrappers only keep the dependencies object. Nothing is fetched from it until a
      // wrapper's get is called.
      this.getLocalFileStorageProvider = new GetLocalFileStorageProvider(iDownloaderDependenciesParam);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iDownloaderDependenciesParam);
      this.getLocalEnrollmentPropertiesStorageProvider = new GetLocalEnrollmentPropertiesStorageProvider(iDownloaderDependenciesParam);
      this.getContentFilesProvider = new GetContentFilesProviderProvider(iDownloaderDependenciesParam);
      this.provideDataProvider = DownloaderModule_ProvideDataProviderFactory.create(downloaderModuleParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iDownloaderDependenciesParam);
      this.provideCoroutineScopeProvider = DownloaderModule_ProvideCoroutineScopeFactory.create(downloaderModuleParam);
      this.getLocalContentStorageProvider = new GetLocalContentStorageProvider(iDownloaderDependenciesParam);
      // The counter is wrapped in DoubleCheck, so the first get creates it and later gets return
      // that same object. It is set before the DownloadStorage factory because that factory
      // captures it.
      this.downloadingTaskCounterProvider = DoubleCheck.provider(DownloadingTaskCounter_Factory.create(provideCoroutineScopeProvider, getLocalContentStorageProvider));
      this.downloadStorageProvider = DownloadStorage_Factory.create(getBoxStoreProvider, getLocalEnrollmentPropertiesStorageProvider, getContentFilesProvider, provideDataProvider, getAnalyticsLoggerProvider, downloadingTaskCounterProvider);
      // Both engines receive download storage as a raw provider. Because that provider is
      // unscoped, each get these factories make on it builds a new DownloadStorage.
      this.downloadProgressEngineProvider = DownloadProgressEngine_Factory.create((javax.inject.Provider) downloadStorageProvider);
      // DownloaderEngine is itself unscoped, so each consumer that calls get on this provider
      // receives a separate engine.
      this.downloaderEngineProvider = DownloaderEngine_Factory.create((javax.inject.Provider) downloadStorageProvider, downloadProgressEngineProvider);
      this.getContentGatewayProvider = new GetContentGatewayProvider(iDownloaderDependenciesParam);
      this.getHomeworkGatewayProvider = new GetHomeworkGatewayProvider(iDownloaderDependenciesParam);
      // FileRepository is cached per component. Its downloader engine and download storage are
      // resolved only once, when the first repository is built.
      this.fileRepositoryProvider = DoubleCheck.provider(FileRepository_Factory.create(getLocalFileStorageProvider, downloadStorageProvider, (javax.inject.Provider) downloaderEngineProvider, getLocalContentStorageProvider, getContentGatewayProvider, getHomeworkGatewayProvider, getAnalyticsLoggerProvider));
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iDownloaderDependenciesParam);
      this.getContentStorageProvider = new GetContentStorageProvider(iDownloaderDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iDownloaderDependenciesParam);
      // The queue has no inputs and is cached, so getDownloadQueue and the BackgroundDownloader
      // share one queue.
      this.downloadQueueProvider = DoubleCheck.provider(DownloadQueue_Factory.create());
      // Assigned last because it takes ten providers set above. Those include the cached
      // repository, counter and queue, so the downloader shares these objects with the component's
      // getters.
      this.backgroundDownloaderProvider = DoubleCheck.provider(BackgroundDownloader_Factory.create(getNetworkStateProvider, getContentStorageProvider, getLocalContentStorageProvider, (javax.inject.Provider) downloaderEngineProvider, getApplicationContextProvider, (javax.inject.Provider) fileRepositoryProvider, (javax.inject.Provider) downloadStorageProvider, getAnalyticsLoggerProvider, downloadingTaskCounterProvider, downloadQueueProvider));
    }

    @Override
    public IFileRepository getFileRepository() {
      // Returns the same FileRepository on every call within this component.
      return fileRepositoryProvider.get();
    }

    @Override
    public IDownloader getDownloader() {
      // Returns the cached BackgroundDownloader, typed as the public IDownloader interface.
      return backgroundDownloaderProvider.get();
    }

    @Override
    public IDownloadStorage getDownloadStorage() {
      // Skips the provider and builds a new DownloadStorage on each call, so two calls give two
      // instances. Only the task counter inside them is shared.
      return downloadStorage();
    }

    @Override
    public DownloadingTaskCounter getTaskCounter() {
      // The same counter that every DownloadStorage and the BackgroundDownloader use.
      return downloadingTaskCounterProvider.get();
    }

    @Override
    public DownloadQueue getDownloadQueue() {
      // The same queue instance that the BackgroundDownloader receives.
      return downloadQueueProvider.get();
    }

    /**
     * This wrapper and the ones below read from the dependencies object on every get and never
     * cache, so each returns whatever that object returns at call time. A null result throws
     * NullPointerException instead of entering the graph.
     */
    private static final class GetLocalFileStorageProvider implements Provider<ILocalFilesStorage> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetLocalFileStorageProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public ILocalFilesStorage get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getLocalFileStorage());
      }
    }

    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetBoxStoreProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getBoxStore());
      }
    }

    private static final class GetLocalEnrollmentPropertiesStorageProvider implements Provider<ILocalEnrollmentPropertiesStorage> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetLocalEnrollmentPropertiesStorageProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public ILocalEnrollmentPropertiesStorage get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getLocalEnrollmentPropertiesStorage());
      }
    }

    private static final class GetContentFilesProviderProvider implements Provider<FilesProvider> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetContentFilesProviderProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public FilesProvider get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getContentFilesProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetAnalyticsLoggerProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getAnalyticsLogger());
      }
    }

    private static final class GetLocalContentStorageProvider implements Provider<ILocalContentStorage> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetLocalContentStorageProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public ILocalContentStorage get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getLocalContentStorage());
      }
    }

    private static final class GetContentGatewayProvider implements Provider<IContentGateway> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetContentGatewayProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public IContentGateway get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getContentGateway());
      }
    }

    private static final class GetHomeworkGatewayProvider implements Provider<IHomeworkGateway> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetHomeworkGatewayProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public IHomeworkGateway get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getHomeworkGateway());
      }
    }

    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetNetworkStateProviderProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetContentStorageProvider implements Provider<ILocalStorage> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetContentStorageProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public ILocalStorage get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getContentStorage());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IDownloaderDependencies iDownloaderDependencies;

      GetApplicationContextProvider(IDownloaderDependencies iDownloaderDependencies) {
        this.iDownloaderDependencies = iDownloaderDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iDownloaderDependencies.getApplicationContext());
      }
    }
  }
}
