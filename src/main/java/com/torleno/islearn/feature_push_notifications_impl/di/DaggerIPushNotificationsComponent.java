/*
 * Assembles the push-notification object graph with the Dagger runtime and hands out its entry
 * points. Callers go through builder(), must pass an IPushNotificationsDependencies, may pass a
 * PushNotificationsModule, and call build(). The resulting component sets up every provider once
 * in initialize and then serves getters and one injection method. Five objects are memoized per
 * component instance: the debug storage, the messaging storage, the messaging handler, the root
 * handler and the repository. Everything else is built anew on each request. Outside services are
 * pulled from the dependencies interface only when something asks for them.
 */
package com.torleno.islearn.feature_push_notifications_impl.di;

import android.content.Context;

import com.torleno.islearn.corefeature.IApplicationInfoFlowProvider;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_push_notifications_api.IAppLauncherIntentProvider;
import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider;
import com.torleno.islearn.feature_push_notifications_impl.data.MessagingPushNotificationsStorage;
import com.torleno.islearn.feature_push_notifications_impl.data.MessagingPushNotificationsStorage_Factory;
import com.torleno.islearn.feature_push_notifications_impl.data.PushNotificationsRepository;
import com.torleno.islearn.feature_push_notifications_impl.data.PushNotificationsRepository_Factory;
import com.torleno.islearn.feature_push_notifications_impl.data.debug.PushNotificationDebugStorage;
import com.torleno.islearn.feature_push_notifications_impl.data.debug.PushNotificationDebugStorage_Factory;
import com.torleno.islearn.feature_push_notifications_impl.data.debug.PushNotificationDebugger;
import com.torleno.islearn.feature_push_notifications_impl.data.debug.TestNotificationsGateway;
import com.torleno.islearn.feature_push_notifications_impl.data.remote.PushNotificationsGateway;
import com.torleno.islearn.feature_push_notifications_impl.data.remote.PushNotificationsGateway_Factory;
import com.torleno.islearn.feature_push_notifications_impl.data.storage.PushTokenStorage;
import com.torleno.islearn.feature_push_notifications_impl.data.storage.PushTokenStorage_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.AndroidNotificationFactory;
import com.torleno.islearn.feature_push_notifications_impl.domain.AndroidNotificationFactory_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.ClearPushNotificationsStorageUseCase;
import com.torleno.islearn.feature_push_notifications_impl.domain.DeleteNotificationBroadcastReceiver;
import com.torleno.islearn.feature_push_notifications_impl.domain.DeleteNotificationBroadcastReceiver_MembersInjector;
import com.torleno.islearn.feature_push_notifications_impl.domain.MessagingPushNotificationHandler;
import com.torleno.islearn.feature_push_notifications_impl.domain.MessagingPushNotificationHandler_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.MessagingStyleWrapper;
import com.torleno.islearn.feature_push_notifications_impl.domain.MessagingStyleWrapper_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.NotificationTypeMapper;
import com.torleno.islearn.feature_push_notifications_impl.domain.NotificationsMigration;
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNavigationHandler;
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationHandleController;
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationHandleController_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationHandler;
import com.torleno.islearn.feature_push_notifications_impl.domain.PushNotificationHandler_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.PushUserUidDecorator;
import com.torleno.islearn.feature_push_notifications_impl.domain.SingleNotificationStyleWrapper;
import com.torleno.islearn.feature_push_notifications_impl.domain.SingleNotificationStyleWrapper_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.DefaultPushNotificationFactory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.DefaultPushNotificationFactory_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.MessagingPushNotificationFactory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.MessagingPushNotificationFactory_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.OnTheJobTrainingPushNotificationFactory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.OnTheJobTrainingPushNotificationFactory_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.PushNotificationFactory_Factory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.TrainingsPushNotificationFactory;
import com.torleno.islearn.feature_push_notifications_impl.domain.factory.TrainingsPushNotificationFactory_Factory;
import com.torleno.islearn.feature_push_notifications_impl.ui.AvatarBitmapProvider;
import com.torleno.islearn.feature_push_notifications_impl.ui.AvatarBitmapProvider_Factory;
import com.torleno.islearn.platform_services_common.IPushTokenSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerIPushNotificationsComponent {
  /**
   * Private, so builder() is the only way to get a component.
   */
  private DaggerIPushNotificationsComponent() {
  }

  /**
   * Each call returns a fresh Builder. Components built from different builders share none of
   * their memoized objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs of a component. The setters return the same builder so calls can be
   * chained before build().
   */
  public static final class Builder {
    /**
     * Optional. It stays null until set, and build() fills in a default in that case.
     */
    private PushNotificationsModule pushNotificationsModule;

    /**
     * Required. build() refuses to run while this is still null.
     */
    private IPushNotificationsDependencies iPushNotificationsDependencies;

    private Builder() {
    }

    public Builder pushNotificationsModule(PushNotificationsModule pushNotificationsModule) {
      // checkNotNull throws NullPointerException on a null argument, so passing null cannot reset
      // the module to its default.
      this.pushNotificationsModule = Preconditions.checkNotNull(pushNotificationsModule);
      return this;
    }

    public Builder iPushNotificationsDependencies(
        IPushNotificationsDependencies iPushNotificationsDependencies) {
      this.iPushNotificationsDependencies = Preconditions.checkNotNull(iPushNotificationsDependencies);
      return this;
    }

    /**
     * For example, builder().iPushNotificationsDependencies(deps).build() gets a new default
     * module. builder().build() alone throws IllegalStateException from checkBuilderRequirement.
     * Each call creates an independent component with its own set of memoized objects.
     */
    public IPushNotificationsComponent build() {
      if (pushNotificationsModule == null) {
        this.pushNotificationsModule = new PushNotificationsModule();
      }
      Preconditions.checkBuilderRequirement(iPushNotificationsDependencies, IPushNotificationsDependencies.class);
      return new IPushNotificationsComponentImpl(pushNotificationsModule, iPushNotificationsDependencies);
    }
  }

  /**
   * Holds one provider per graph node. Providers wrapped in DoubleCheck hand out a single instance
   * for the life of this component. The others construct a new object on every get().
   */
  private static final class IPushNotificationsComponentImpl implements IPushNotificationsComponent {
    private final PushNotificationsModule pushNotificationsModule;

    private final IPushNotificationsDependencies iPushNotificationsDependencies;

    private final IPushNotificationsComponentImpl iPushNotificationsComponentImpl = this;

    /**
     * Like every provider field below, this is assigned exactly once in initialize and only read
     * afterwards.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<IDefaultNotificationIntentProvider> getDefaultNotificationIntentProvider;

    private Provider<DefaultPushNotificationFactory> defaultPushNotificationFactoryProvider;

    private Provider<PushNotificationFactory> pushNotificationFactoryProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<PushNotificationHandleController> pushNotificationHandleControllerProvider;

    private Provider<PushNotificationDebugStorage> pushNotificationDebugStorageProvider;

    private Provider<IAppLauncherIntentProvider> getAppLauncherIntentProvider;

    private Provider<AndroidNotificationFactory> androidNotificationFactoryProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<CoroutineContextProvider> provideCoroutineContextProvider;

    private Provider<MessagingPushNotificationsStorage> messagingPushNotificationsStorageProvider;

    private Provider<AvatarBitmapProvider> avatarBitmapProvider;

    private Provider<MessagingStyleWrapper> messagingStyleWrapperProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<MessagingPushNotificationHandler> messagingPushNotificationHandlerProvider;

    private Provider<SingleNotificationStyleWrapper> singleNotificationStyleWrapperProvider;

    private Provider<PushNotificationHandler> pushNotificationHandlerProvider;

    private Provider<PushTokenStorage> pushTokenStorageProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<PushNotificationsGateway> pushNotificationsGatewayProvider;

    private Provider<IPushTokenSource> getPushTokenSourceProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<IApplicationInfoFlowProvider> getApplicationInfoFlowProvider;

    private Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider;

    /**
     * The fields are stored before initialize runs. initialize itself works from the parameters,
     * while the getters and helpers below read the fields.
     */
    private IPushNotificationsComponentImpl(PushNotificationsModule pushNotificationsModuleParam,
        IPushNotificationsDependencies iPushNotificationsDependenciesParam) {
      this.iPushNotificationsDependencies = iPushNotificationsDependenciesParam;
      this.pushNotificationsModule = pushNotificationsModuleParam;
      initialize(pushNotificationsModuleParam, iPushNotificationsDependenciesParam);

    }

    /**
     * Builds a new factory on every call. It is not the object that
     * defaultPushNotificationFactoryProvider would return.
     */
    private DefaultPushNotificationFactory defaultPushNotificationFactory() {
      return new DefaultPushNotificationFactory(Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getDefaultNotificationIntentProvider()));
    }

    /**
     * Builds a fresh composite from the default factory plus three factories that take no
     * arguments. getPushNavigationHandler and getPushNotificationHandleController call this, so
     * each gets its own copy.
     */
    private PushNotificationFactory pushNotificationFactory() {
      return new PushNotificationFactory(defaultPushNotificationFactory(), new TrainingsPushNotificationFactory(), new OnTheJobTrainingPushNotificationFactory(), new MessagingPushNotificationFactory());
    }

    /**
     * A new gateway on every call. It takes its coroutine context directly from the module's
     * method rather than through provideCoroutineContextProvider.
     */
    private TestNotificationsGateway testNotificationsGateway() {
      return new TestNotificationsGateway(PushNotificationsModule_ProvideCoroutineContextProviderFactory.provideCoroutineContextProvider(pushNotificationsModule), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getNetworkStateProvider()));
    }

    /**
     * Order matters because each factory captures the provider objects held in the fields at the
     * moment it is created. A line moved above the assignment of a provider it uses would capture
     * null. For example, the controller provider needs getUserProvider and
     * pushNotificationFactoryProvider to be assigned first.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PushNotificationsModule pushNotificationsModuleParam,
        final IPushNotificationsDependencies iPushNotificationsDependenciesParam) {
      // The bridge providers defer calls on the dependencies interface until get(). Building the
      // component therefore asks the dependencies for nothing.
      this.getApplicationContextProvider = new GetApplicationContextProvider(iPushNotificationsDependenciesParam);
      this.getDefaultNotificationIntentProvider = new GetDefaultNotificationIntentProviderProvider(iPushNotificationsDependenciesParam);
      this.defaultPushNotificationFactoryProvider = DefaultPushNotificationFactory_Factory.create(getDefaultNotificationIntentProvider);
      // Three of the four inputs come from factories that take no arguments, so only the default
      // factory depends on outside data.
      this.pushNotificationFactoryProvider = PushNotificationFactory_Factory.create(defaultPushNotificationFactoryProvider, TrainingsPushNotificationFactory_Factory.create(), OnTheJobTrainingPushNotificationFactory_Factory.create(), MessagingPushNotificationFactory_Factory.create());
      this.getUserProvider = new GetUserProviderProvider(iPushNotificationsDependenciesParam);
      // Unscoped, so each consumer that pulls from it receives a new controller.
      this.pushNotificationHandleControllerProvider = PushNotificationHandleController_Factory.create(getUserProvider, pushNotificationFactoryProvider);
      // DoubleCheck makes the first get() create the debug storage and every later get() return
      // that same object, also across threads.
      this.pushNotificationDebugStorageProvider = DoubleCheck.provider(PushNotificationDebugStorage_Factory.create(getApplicationContextProvider));
      this.getAppLauncherIntentProvider = new GetAppLauncherIntentProviderProvider(iPushNotificationsDependenciesParam);
      this.androidNotificationFactoryProvider = AndroidNotificationFactory_Factory.create(getApplicationContextProvider, getAppLauncherIntentProvider);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iPushNotificationsDependenciesParam);
      this.provideCoroutineContextProvider = PushNotificationsModule_ProvideCoroutineContextProviderFactory.create(pushNotificationsModuleParam);
      // This one messaging storage instance is shared by the messaging handler,
      // getClearPushNotificationsStorage and the broadcast receiver injection.
      this.messagingPushNotificationsStorageProvider = DoubleCheck.provider(MessagingPushNotificationsStorage_Factory.create(getBoxStoreProvider, provideCoroutineContextProvider));
      // Unscoped. A new avatar provider is made whenever a messaging style wrapper is built.
      this.avatarBitmapProvider = AvatarBitmapProvider_Factory.create(provideCoroutineContextProvider);
      this.messagingStyleWrapperProvider = MessagingStyleWrapper_Factory.create(getApplicationContextProvider, avatarBitmapProvider);
      this.provideCoroutineScopeProvider = PushNotificationsModule_ProvideCoroutineScopeFactory.create(pushNotificationsModuleParam);
      // Memoized, so the root handler and any other consumer see the same messaging handler. Its
      // controller input is unscoped, so it gets a controller of its own.
      this.messagingPushNotificationHandlerProvider = DoubleCheck.provider(MessagingPushNotificationHandler_Factory.create(getApplicationContextProvider, androidNotificationFactoryProvider, pushNotificationFactoryProvider, messagingPushNotificationsStorageProvider, messagingStyleWrapperProvider, provideCoroutineScopeProvider, pushNotificationHandleControllerProvider));
      this.singleNotificationStyleWrapperProvider = SingleNotificationStyleWrapper_Factory.create(getApplicationContextProvider);
      // The root handler is memoized and takes seven inputs. It reaches the shared messaging
      // handler and debug storage through their memoized providers.
      this.pushNotificationHandlerProvider = DoubleCheck.provider(PushNotificationHandler_Factory.create(getApplicationContextProvider, pushNotificationFactoryProvider, pushNotificationHandleControllerProvider, pushNotificationDebugStorageProvider, messagingPushNotificationHandlerProvider, androidNotificationFactoryProvider, singleNotificationStyleWrapperProvider));
      // Unscoped. The token storage is built from the application context whenever it is
      // requested.
      this.pushTokenStorageProvider = PushTokenStorage_Factory.create(getApplicationContextProvider);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iPushNotificationsDependenciesParam);
      this.pushNotificationsGatewayProvider = PushNotificationsGateway_Factory.create(getNetworkStateProvider);
      this.getPushTokenSourceProvider = new GetPushTokenSourceProvider(iPushNotificationsDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iPushNotificationsDependenciesParam);
      this.getApplicationInfoFlowProvider = new GetApplicationInfoFlowProviderProvider(iPushNotificationsDependenciesParam);
      // The repository is memoized and draws on eight providers, three of them bridges to the
      // dependencies interface. The first get() resolves them all.
      this.pushNotificationsRepositoryProvider = DoubleCheck.provider(PushNotificationsRepository_Factory.create(getUserProvider, pushTokenStorageProvider, pushNotificationsGatewayProvider, getPushTokenSourceProvider, provideCoroutineScopeProvider, provideCoroutineContextProvider, getAnalyticsLoggerProvider, getApplicationInfoFlowProvider));
    }

    @Override
    public PushNotificationHandler getPushNotificationHandler() {
      // Returns the same handler on every call for this component.
      return pushNotificationHandlerProvider.get();
    }

    @Override
    public PushUserUidDecorator getPushUserUidDecorator() {
      // A new decorator on each call, wrapping the shared root handler. The user provider is
      // fetched from the dependencies at call time, and a null result throws NullPointerException
      // from checkNotNullFromComponent.
      return new PushUserUidDecorator(pushNotificationHandlerProvider.get(), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getUserProvider()));
    }

    @Override
    public PushNavigationHandler getPushNavigationHandler() {
      // Everything is built fresh on each call, including a new notification factory and a new
      // controller from getPushNotificationHandleController. The dependency getters run here in
      // argument order. If any of them returns null, checkNotNullFromComponent throws
      // NullPointerException before the handler is constructed.
      return new PushNavigationHandler(Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getApplicationContext()), pushNotificationFactory(), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getPushNotificationNavigator()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getAppLaunchMethodStorage()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getNotificationInfoPushHandler()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getNavigateToContentUseCase()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getNavigateToAudioContentUseCase()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getMainMenuItemsNavigator()), getPushNotificationHandleController(), new NotificationTypeMapper(), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getNavigateToJobTrainingSessionUseCase()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getCommentsPushHandler()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getAssignmentAssessmentPushHandler()), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getAwardsPushHandler()));
    }

    @Override
    public PushNotificationHandleController getPushNotificationHandleController() {
      // A new controller on each call. It is distinct from the controllers held by the root
      // handler and the messaging handler.
      return new PushNotificationHandleController(Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getUserProvider()), pushNotificationFactory());
    }

    @Override
    public PushNotificationsRepository getRepository() {
      // Returns the single repository of this component. The first call triggers its construction.
      return pushNotificationsRepositoryProvider.get();
    }

    @Override
    public NotificationsMigration getNotificationsMigration() {
      // A new migration object on each call, but it operates on the shared repository.
      return new NotificationsMigration(Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getApplicationContext()), pushNotificationsRepositoryProvider.get());
    }

    @Override
    public PushNotificationDebugger getPushNotificationDebugger() {
      // Combines a freshly built test gateway with the shared root handler and the current user
      // provider.
      return new PushNotificationDebugger(testNotificationsGateway(), pushNotificationHandlerProvider.get(), Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getUserProvider()));
    }

    @Override
    public PushNotificationDebugStorage getPushNotificationDebugStorage() {
      // Returns the same debug storage the root handler was given.
      return pushNotificationDebugStorageProvider.get();
    }

    @Override
    public ClearPushNotificationsStorageUseCase getClearPushNotificationsStorage() {
      // A new use case on each call, backed by the shared messaging storage. Clearing through it
      // affects what the messaging handler and the receiver see.
      return new ClearPushNotificationsStorageUseCase(messagingPushNotificationsStorageProvider.get(), PushNotificationsModule_ProvideCoroutineContextProviderFactory.provideCoroutineContextProvider(pushNotificationsModule));
    }

    @Override
    public void inject(DeleteNotificationBroadcastReceiver deleteNotificationBroadcastReceiver) {
      // Fills the fields of a receiver the caller already created. The instance returned by the
      // helper is discarded.
      injectDeleteNotificationBroadcastReceiver(deleteNotificationBroadcastReceiver);
    }

    /**
     * Sets the storage and the coroutine scope on the given instance and returns it. The storage
     * is the shared one. The scope comes from calling the module's provide method directly at
     * injection time.
     */
    private DeleteNotificationBroadcastReceiver injectDeleteNotificationBroadcastReceiver(
        DeleteNotificationBroadcastReceiver instance) {
      DeleteNotificationBroadcastReceiver_MembersInjector.injectNotificationsStorage(instance, messagingPushNotificationsStorageProvider.get());
      DeleteNotificationBroadcastReceiver_MembersInjector.injectCoroutineScope(instance, PushNotificationsModule_ProvideCoroutineScopeFactory.provideCoroutineScope(pushNotificationsModule));
      return instance;
    }

    /**
     * Each get() asks the dependencies interface again, with no caching, and throws
     * NullPointerException if the answer is null. Memoization, where it exists, happens in the
     * DoubleCheck wrappers that consume this provider.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetApplicationContextProvider(IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getApplicationContext());
      }
    }

    /**
     * Used only by the default factory provider. The defaultPushNotificationFactory helper reads
     * the same getter directly instead.
     */
    private static final class GetDefaultNotificationIntentProviderProvider implements Provider<IDefaultNotificationIntentProvider> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetDefaultNotificationIntentProviderProvider(
          IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public IDefaultNotificationIntentProvider get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getDefaultNotificationIntentProvider());
      }
    }

    /**
     * Feeds the controller and repository providers. Several getters above also call
     * getUserProvider directly, bypassing this bridge.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetUserProviderProvider(IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getUserProvider());
      }
    }

    /**
     * Consumed only by the Android notification factory provider, together with the context
     * bridge.
     */
    private static final class GetAppLauncherIntentProviderProvider implements Provider<IAppLauncherIntentProvider> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetAppLauncherIntentProviderProvider(
          IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public IAppLauncherIntentProvider get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getAppLauncherIntentProvider());
      }
    }

    /**
     * Consumed only by the memoized messaging storage provider.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetBoxStoreProvider(IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getBoxStore());
      }
    }

    /**
     * Serves the gateway provider. testNotificationsGateway reads the same dependency directly.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetNetworkStateProviderProvider(IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Consumed only when the memoized repository is first built.
     */
    private static final class GetPushTokenSourceProvider implements Provider<IPushTokenSource> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetPushTokenSourceProvider(IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public IPushTokenSource get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getPushTokenSource());
      }
    }

    /**
     * Passed to the repository. getPushNavigationHandler fetches the logger directly rather than
     * through this bridge.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetAnalyticsLoggerProvider(IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getAnalyticsLogger());
      }
    }

    /**
     * The last of the eight repository inputs, resolved like the other bridges on each get().
     */
    private static final class GetApplicationInfoFlowProviderProvider implements Provider<IApplicationInfoFlowProvider> {
      private final IPushNotificationsDependencies iPushNotificationsDependencies;

      GetApplicationInfoFlowProviderProvider(
          IPushNotificationsDependencies iPushNotificationsDependencies) {
        this.iPushNotificationsDependencies = iPushNotificationsDependencies;
      }

      @Override
      public IApplicationInfoFlowProvider get() {
        return Preconditions.checkNotNullFromComponent(iPushNotificationsDependencies.getApplicationInfoFlowProvider());
      }
    }
  }
}
