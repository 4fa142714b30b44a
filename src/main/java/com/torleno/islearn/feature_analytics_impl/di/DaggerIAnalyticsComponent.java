/*
 * Wires the analytics feature's object graph with Dagger: a Builder collects an AnalyticsModule
 * and an IAnalyticsDependencies, and IAnalyticsComponentImpl turns them into a chain of Provider
 * objects that the public getters read. Objects that come from outside the feature, such as the
 * BoxStore, user provider, network state, analytics logger, foreground flow and Context, are
 * fetched through small bridge providers that ask the dependencies interface on each request. Some
 * bindings are wrapped in DoubleCheck and so yield one shared instance per component, while the
 * rest are built fresh on every call. The Builder must be completed before any getter can run, and
 * inside the component initialize() must run before the first getter.
 */
package com.torleno.islearn.feature_analytics_impl.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger;
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage;
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsDataMapper;
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsDataMapper_Factory;
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsEventsLogger;
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsEventsLogger_Factory;
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsEventsStorage;
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsEventsStorage_Factory;
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsGateway;
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsGateway_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.ABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_analytics_impl.domain.ABExperimentsFeatureToggleProvider_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.ABTestingEventLogger;
import com.torleno.islearn.feature_analytics_impl.domain.AnalyticsLoggerDebugDecorator;
import com.torleno.islearn.feature_analytics_impl.domain.AnalyticsPublisher;
import com.torleno.islearn.feature_analytics_impl.domain.AnalyticsPublisher_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseAnalyticsLogger;
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseAnalyticsLogger_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseAudioPlayerPlayingSpeedFeatureToggle;
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseAudioPlayerPlayingSpeedFeatureToggle_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseEmptyListImageFeatureToggle_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.FirebasePdfViewerFeatureToggle;
import com.torleno.islearn.feature_analytics_impl.domain.FirebasePdfViewerFeatureToggle_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.OfflineModeFeatureToggle;
import com.torleno.islearn.feature_analytics_impl.domain.OriginalAppFeatureToggle;
import com.torleno.islearn.feature_analytics_impl.domain.OriginalAppFeatureToggle_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.SendAnalyticsUseCase;
import com.torleno.islearn.feature_analytics_impl.domain.SendAnalyticsUseCase_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.SendingEnableProvider;
import com.torleno.islearn.feature_analytics_impl.domain.SendingEnableProvider_Factory;
import com.torleno.islearn.feature_analytics_impl.domain.UserPropertyProvider;
import com.torleno.islearn.feature_analytics_impl.domain.UserPropertyProvider_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The suppressions cover the raw Provider casts in initialize() and the use of Kotlin-internal
 * types from Java.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerIAnalyticsComponent {
  // Private, so a component can only be obtained through builder().
  private DaggerIAnalyticsComponent() {
  }

  // Each call returns a new, empty Builder, so separate builds share no cached instances.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional; build() supplies a default module when this is still null.
     */
    private AnalyticsModule analyticsModule;

    /**
     * Required; build() refuses to proceed while this is null.
     */
    private IAnalyticsDependencies iAnalyticsDependencies;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException at once rather than at build time; the returned
     * builder allows chained calls.
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Same null check as analyticsModule(); a later call replaces the earlier value.
     */
    public Builder iAnalyticsDependencies(IAnalyticsDependencies iAnalyticsDependencies) {
      this.iAnalyticsDependencies = Preconditions.checkNotNull(iAnalyticsDependencies);
      return this;
    }

    public IAnalyticsComponent build() {
      // A default module is created only when none was set, so calling analyticsModule() is
      // optional.
      if (this.analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Throws IllegalStateException naming IAnalyticsDependencies if iAnalyticsDependencies() was
      // never called, since the bridge providers below would have nothing to read from.
      Preconditions.checkBuilderRequirement(iAnalyticsDependencies, IAnalyticsDependencies.class);
      return new IAnalyticsComponentImpl(analyticsModule, iAnalyticsDependencies);
    }
  }

  // One instance holds all provider state for one build() call; singletons made through
  // DoubleCheck are shared only within this instance.
  private static final class IAnalyticsComponentImpl implements IAnalyticsComponent {
    private final IAnalyticsComponentImpl iAnalyticsComponentImpl = this;

    /**
     * Kept alongside the providers because the direct construction helpers and
     * getOfflineModeFeatureToggle() call module methods without going through a Provider.
     */
    private final AnalyticsModule analyticsModule;

    /**
     * Read directly by the helper methods, which call its getters on each use instead of caching
     * the returned objects.
     */
    private final IAnalyticsDependencies iAnalyticsDependencies;

    /**
     * Unscoped, so every get() asks the module again rather than reusing a stored value.
     */
    private Provider<CoroutineContextProvider> coroutineContextProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<AnalyticsDataMapper> analyticsDataMapperProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<AnalyticsEventsStorage> analyticsEventsStorageProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<AnalyticsEventsLogger> analyticsEventsLoggerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<AnalyticsGateway> analyticsGatewayProvider;

    private Provider<SendAnalyticsUseCase> sendAnalyticsUseCaseProvider;

    private Provider<Flow<LearnUser>> userFlowProvider;

    private Provider<Flow<Boolean>> getForegroundFlowProvider;

    private Provider<SendingEnableProvider> sendingEnableProvider;

    private Provider<AnalyticsPublisher> analyticsPublisherProvider;

    private Provider<Context> getContextProvider;

    private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

    private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    private Provider<ABExperimentsFeatureToggleProvider> aBExperimentsFeatureToggleProvider;

    private Provider<FirebaseEmptyListImageFeatureToggle> firebaseEmptyListImageFeatureToggleProvider;

    private Provider<FirebaseAudioPlayerPlayingSpeedFeatureToggle> firebaseAudioPlayerPlayingSpeedFeatureToggleProvider;

    private Provider<FirebasePdfViewerFeatureToggle> firebasePdfViewerFeatureToggleProvider;

    private Provider<OriginalAppFeatureToggle> originalAppFeatureToggleProvider;

    /**
     * The fields are assigned before initialize() so the direct helper methods, which read them,
     * work once construction ends.
     */
    private IAnalyticsComponentImpl(AnalyticsModule analyticsModuleParam,
        IAnalyticsDependencies iAnalyticsDependenciesParam) {
      this.analyticsModule = analyticsModuleParam;
      this.iAnalyticsDependencies = iAnalyticsDependenciesParam;

      initialize(analyticsModuleParam, iAnalyticsDependenciesParam);

    }

    /**
     * Builds a new mapper on each call, with a Gson obtained from the module each time, rather
     * than using analyticsDataMapperProvider.
     */
    private AnalyticsDataMapper analyticsDataMapper() {
      return new AnalyticsDataMapper(AnalyticsModule_GsonFactory.gson(analyticsModule));
    }

    /**
     * Builds a fresh storage on each call; a null BoxStore from the dependencies triggers a
     * NullPointerException here.
     */
    private AnalyticsEventsStorage analyticsEventsStorage() {
      return new AnalyticsEventsStorage(analyticsDataMapper(), Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getBoxStore()));
    }

    /**
     * Each call asks the module for a coroutine context provider and reads the network state and
     * logger from the dependencies again, throwing a NullPointerException if either is null.
     */
    private AnalyticsGateway analyticsGateway() {
      return new AnalyticsGateway(AnalyticsModule_CoroutineContextProviderFactory.coroutineContextProvider(analyticsModule), analyticsDataMapper(), Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getAnalyticsLogger()));
    }

    /**
     * Order matters: each factory takes the Provider fields it depends on as arguments when it is
     * created, so every field must be assigned before any later line passes it. For example,
     * swapping the first two lines would give the scope factory a null coroutineContextProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AnalyticsModule analyticsModuleParam,
        final IAnalyticsDependencies iAnalyticsDependenciesParam) {
      this.coroutineContextProvider = AnalyticsModule_CoroutineContextProviderFactory.create(analyticsModuleParam);
      this.coroutineScopeProvider = AnalyticsModule_CoroutineScopeFactory.create(analyticsModuleParam, coroutineContextProvider);
      this.gsonProvider = AnalyticsModule_GsonFactory.create(analyticsModuleParam);
      this.analyticsDataMapperProvider = AnalyticsDataMapper_Factory.create(gsonProvider);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iAnalyticsDependenciesParam);
      this.analyticsEventsStorageProvider = AnalyticsEventsStorage_Factory.create(analyticsDataMapperProvider, getBoxStoreProvider);
      this.getUserProvider = new GetUserProviderProvider(iAnalyticsDependenciesParam);
      // DoubleCheck makes the events logger a lazy singleton: the first get() builds it with the
      // storage, scope and user provider, and later calls return that same object.
      this.analyticsEventsLoggerProvider = DoubleCheck.provider(AnalyticsEventsLogger_Factory.create((Provider) analyticsEventsStorageProvider, coroutineScopeProvider, getUserProvider));
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iAnalyticsDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iAnalyticsDependenciesParam);
      this.analyticsGatewayProvider = AnalyticsGateway_Factory.create(coroutineContextProvider, analyticsDataMapperProvider, getNetworkStateProvider, getAnalyticsLoggerProvider);
      // This use case is unscoped and is only reached through analyticsPublisherProvider;
      // getSendAnalyticsUseCase() builds its own separate instance.
      this.sendAnalyticsUseCaseProvider = SendAnalyticsUseCase_Factory.create((Provider) analyticsEventsStorageProvider, (Provider) analyticsGatewayProvider, UserPropertyProvider_Factory.create());
      // The user flow is derived by the module from the dependencies' user provider, and
      // sendingEnableProvider then combines it with the foreground flow.
      this.userFlowProvider = AnalyticsModule_UserFlowFactory.create(analyticsModuleParam, getUserProvider);
      this.getForegroundFlowProvider = new GetForegroundFlowProvider(iAnalyticsDependenciesParam);
      this.sendingEnableProvider = SendingEnableProvider_Factory.create(userFlowProvider, getForegroundFlowProvider);
      // The publisher is a per-component singleton built from the use case, a coroutine scope and
      // the sending-enabled provider.
      this.analyticsPublisherProvider = DoubleCheck.provider(AnalyticsPublisher_Factory.create(sendAnalyticsUseCaseProvider, coroutineScopeProvider, sendingEnableProvider));
      this.getContextProvider = new GetContextProvider(iAnalyticsDependenciesParam);
      // One Firebase-backed logger per component, so every decorator returned by
      // getAnalyticsLogger() wraps the same instance.
      this.firebaseAnalyticsLoggerProvider = DoubleCheck.provider(FirebaseAnalyticsLogger_Factory.create(getContextProvider));
      // Left unscoped, so each get() asks the module, but the toggles below are DoubleCheck
      // singletons and are only built once.
      this.firebaseRemoteConfigProvider = AnalyticsModule_FirebaseRemoteConfigFactory.create(analyticsModuleParam);
      // Each toggle provider is a lazy singleton, so the first get() decides which remote config
      // and logger that toggle keeps for the life of the component.
      this.aBExperimentsFeatureToggleProvider = DoubleCheck.provider(ABExperimentsFeatureToggleProvider_Factory.create(firebaseRemoteConfigProvider));
      this.firebaseEmptyListImageFeatureToggleProvider = DoubleCheck.provider(FirebaseEmptyListImageFeatureToggle_Factory.create(firebaseRemoteConfigProvider, getAnalyticsLoggerProvider));
      this.firebaseAudioPlayerPlayingSpeedFeatureToggleProvider = DoubleCheck.provider(FirebaseAudioPlayerPlayingSpeedFeatureToggle_Factory.create(firebaseRemoteConfigProvider, getAnalyticsLoggerProvider));
      this.firebasePdfViewerFeatureToggleProvider = DoubleCheck.provider(FirebasePdfViewerFeatureToggle_Factory.create(firebaseRemoteConfigProvider, getAnalyticsLoggerProvider));
      this.originalAppFeatureToggleProvider = DoubleCheck.provider(OriginalAppFeatureToggle_Factory.create(getContextProvider));
    }

    /**
     * Returns the same AnalyticsEventsLogger on every call, typed as the IAnalyticsEventsLogger
     * interface.
     */
    @Override
    public IAnalyticsEventsLogger getEventLogger() {
      return analyticsEventsLoggerProvider.get();
    }

    /**
     * Returns the single shared publisher; the first call builds it.
     */
    @Override
    public AnalyticsPublisher getAnalyticsPublisher() {
      return analyticsPublisherProvider.get();
    }

    /**
     * Builds a new use case, a new storage, a new gateway and a new UserPropertyProvider on each
     * call. As a result, two calls return different objects, and neither one is the instance held
     * by the publisher.
     */
    @Override
    public SendAnalyticsUseCase getSendAnalyticsUseCase() {
      return new SendAnalyticsUseCase(analyticsEventsStorage(), analyticsGateway(), new UserPropertyProvider());
    }

    /**
     * Each call returns a new AnalyticsEventsStorage; any state held in its fields is not shared
     * between callers.
     */
    @Override
    public IAnalyticsEventsStorage getEventsStorage() {
      return analyticsEventsStorage();
    }

    /**
     * A new decorator on each call, but all of them wrap the one cached FirebaseAnalyticsLogger.
     * For example, two calls give two distinct decorators that share the same inner logger.
     */
    @Override
    public AnalyticsLoggerDebugDecorator getAnalyticsLogger() {
      return new AnalyticsLoggerDebugDecorator(firebaseAnalyticsLoggerProvider.get());
    }

    /**
     * Builds a new decorator through getAnalyticsLogger() and wraps it, so each call returns a new
     * ABTestingEventLogger over the shared Firebase logger.
     */
    @Override
    public ABTestingEventLogger getAbTestingEventLogger() {
      return new ABTestingEventLogger(getAnalyticsLogger());
    }

    /**
     * Not cached: each call reads the user provider and analytics logger from the dependencies,
     * asks the module for remote config, and returns a new toggle. A null from either dependency
     * getter throws a NullPointerException.
     */
    @Override
    public OfflineModeFeatureToggle getOfflineModeFeatureToggle() {
      return new OfflineModeFeatureToggle(Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getUserProvider()), AnalyticsModule_FirebaseRemoteConfigFactory.firebaseRemoteConfig(analyticsModule), Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getAnalyticsLogger()));
    }

    /**
     * Returns the shared singleton; the first call creates it with the remote config from the
     * module.
     */
    @Override
    public ABExperimentsFeatureToggleProvider getAbExperimentsFeatureToggleProvider() {
      return aBExperimentsFeatureToggleProvider.get();
    }

    @Override
    public FirebaseEmptyListImageFeatureToggle getEmptyListImageFeatureToggle() {
      // Shared singleton built with remote config and the dependencies' analytics logger.
      return firebaseEmptyListImageFeatureToggleProvider.get();
    }

    @Override
    public FirebaseAudioPlayerPlayingSpeedFeatureToggle getAudioPlayerPlayingSpeedFeatureToggle(
        ) {
      // Shared singleton, built on the first call in the same way as the other remote-config
      // toggles.
      return firebaseAudioPlayerPlayingSpeedFeatureToggleProvider.get();
    }

    @Override
    public FirebasePdfViewerFeatureToggle getPdfViewerFeatureToggle() {
      // Shared singleton; repeated calls return the same toggle.
      return firebasePdfViewerFeatureToggleProvider.get();
    }

    @Override
    public OriginalAppFeatureToggle getOriginalAppFeatureToggle() {
      // Shared singleton built from the dependencies' Context only.
      return originalAppFeatureToggleProvider.get();
    }

    /**
     * Bridges the external BoxStore into the provider graph, so factories can depend on it like
     * any other Provider.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IAnalyticsDependencies iAnalyticsDependencies;

      GetBoxStoreProvider(IAnalyticsDependencies iAnalyticsDependencies) {
        this.iAnalyticsDependencies = iAnalyticsDependencies;
      }

      /**
       * Asks the dependencies on every call, with no caching, and throws a NullPointerException if
       * they return null.
       */
      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getBoxStore());
      }
    }

    /**
     * Supplies the external IUserProvider both to the events logger and to the module's user-flow
     * factory.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IAnalyticsDependencies iAnalyticsDependencies;

      GetUserProviderProvider(IAnalyticsDependencies iAnalyticsDependencies) {
        this.iAnalyticsDependencies = iAnalyticsDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getUserProvider());
      }
    }

    /**
     * Reads the network state provider that the gateway factory consumes, on every get().
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IAnalyticsDependencies iAnalyticsDependencies;

      GetNetworkStateProviderProvider(IAnalyticsDependencies iAnalyticsDependencies) {
        this.iAnalyticsDependencies = iAnalyticsDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Shared by the gateway factory and three of the toggle factories; each get() calls the
     * dependencies again.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IAnalyticsDependencies iAnalyticsDependencies;

      GetAnalyticsLoggerProvider(IAnalyticsDependencies iAnalyticsDependencies) {
        this.iAnalyticsDependencies = iAnalyticsDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Feeds the foreground Flow into SendingEnableProvider; a null flow fails with a
     * NullPointerException when get() is called.
     */
    private static final class GetForegroundFlowProvider implements Provider<Flow<Boolean>> {
      private final IAnalyticsDependencies iAnalyticsDependencies;

      GetForegroundFlowProvider(IAnalyticsDependencies iAnalyticsDependencies) {
        this.iAnalyticsDependencies = iAnalyticsDependencies;
      }

      @Override
      public Flow<Boolean> get() {
        return Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getForegroundFlow());
      }
    }

    /**
     * Supplies the Context used by the Firebase analytics logger and the original-app toggle; both
     * are singletons, so each reads it only once.
     */
    private static final class GetContextProvider implements Provider<Context> {
      private final IAnalyticsDependencies iAnalyticsDependencies;

      GetContextProvider(IAnalyticsDependencies iAnalyticsDependencies) {
        this.iAnalyticsDependencies = iAnalyticsDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iAnalyticsDependencies.getContext());
      }
    }
  }
}
