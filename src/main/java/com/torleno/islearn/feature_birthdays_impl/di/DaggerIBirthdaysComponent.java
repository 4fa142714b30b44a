/*
 * Wires the birthdays feature's object graph with Dagger: a builder takes the required external
 * dependencies and an optional module, and the component implementation turns them into a chain of
 * providers that the view-model factory, fragment injection and exposed accessors draw from. Data
 * enters from the object store, the request wrapper, the user provider and the module's date
 * provider, passes through mapper, storage, gateway and use cases, and reaches the executor,
 * reducer and store behind the birthdays screen and the greeting card view model. Only the feature
 * handler and the unread count provider are held once per component and shared; the component
 * itself keeps no other built object. Provider setup is order-sensitive: initialize must run
 * before initialize2, which reads fields the first one sets.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import com.torleno.islearn.corefeature.IAppLaunchMethodProvider;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.DateTypeProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_birthdays_api.IBirthdayFeatureHandler;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaySettings;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaySettings_Factory;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysGateway;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysGateway_Factory;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysMapper;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysMapper_Factory;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysStorage;
import com.torleno.islearn.feature_birthdays_impl.data.BirthdaysStorage_Factory;
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayEvaluator;
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayEvaluator_Factory;
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayUnreadCountProvider;
import com.torleno.islearn.feature_birthdays_impl.domain.BirthdayUnreadCountProvider_Factory;
import com.torleno.islearn.feature_birthdays_impl.domain.ClearBirthdaysUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.GetBirthdaysUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.GetBirthdaysUseCase_Factory;
import com.torleno.islearn.feature_birthdays_impl.domain.GetCustomGreetingCardUrlUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.GetCustomGreetingCardUrlUseCase_Factory;
import com.torleno.islearn.feature_birthdays_impl.domain.MarkAsViewedUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.MarkAsViewedUseCase_Factory;
import com.torleno.islearn.feature_birthdays_impl.domain.RefreshBirthdaysUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.RefreshBirthdaysUseCase_Factory;
import com.torleno.islearn.feature_birthdays_impl.domain.SendReadBirthdaysUseCase;
import com.torleno.islearn.feature_birthdays_impl.domain.SendReadBirthdaysUseCase_Factory;
import com.torleno.islearn.feature_birthdays_impl.navigation.IBirthdaysNavigator;
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysExecutor;
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysExecutor_Factory;
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysReducer;
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysReducer_Factory;
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysState;
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysStore;
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysStore_Factory;
import com.torleno.islearn.feature_birthdays_impl.presentation.DateMapper;
import com.torleno.islearn.feature_birthdays_impl.presentation.DateMapper_Factory;
import com.torleno.islearn.feature_birthdays_impl.presentation.ItemsMapper;
import com.torleno.islearn.feature_birthdays_impl.presentation.ItemsMapper_Factory;
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler;
import com.torleno.islearn.feature_birthdays_impl.presentation.feature.BirthdayFeatureHandler_Factory;
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardState;
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardViewModel;
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.GreetingCardViewModel_Factory;
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.TitleMapper;
import com.torleno.islearn.feature_birthdays_impl.presentation.greeting.TitleMapper_Factory;
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysFragment;
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysFragment_MembersInjector;
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysListFragment;
import com.torleno.islearn.feature_birthdays_impl.ui.BirthdaysListFragment_MembersInjector;
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.BirthdayGreetingCardFragmentProvider;
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.CustomFontProvider;
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.GreetingCardFragment;
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.GreetingCardFragment_MembersInjector;
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.webview.WebViewGreetingCardFragment;
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.webview.WebViewGreetingCardFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only the builder entry point and the private implementation; callers see the result
 * through the IBirthdaysComponent interface.
 */
public final class DaggerIBirthdaysComponent {
  /**
   * Private so the only route to a component is builder().
   */
  private DaggerIBirthdaysComponent() {
  }

  /**
   * Returns a new Builder on each call, so separate callers never share half-filled builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each build() call makes a separate component, so building twice from one builder yields two
   * components with their own cached feature handler and unread count provider, even though both
   * hold the same module and dependencies objects.
   */
  public static final class Builder {
    /**
     * Required; build() fails if this was never set.
     */
    private IBirthdaysDependencies iBirthdaysDependencies;

    /**
     * Optional; build() falls back to a default module when this stays null.
     */
    private BirthdaysModule birthdaysModule;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here at once, not later at build time.
     */
    public Builder birthdaysModule(BirthdaysModule birthdaysModule) {
      this.birthdaysModule = Preconditions.checkNotNull(birthdaysModule);
      return this;
    }

    /**
     * Same null rule as birthdaysModule: passing null throws immediately.
     */
    public Builder iBirthdaysDependencies(IBirthdaysDependencies iBirthdaysDependencies) {
      this.iBirthdaysDependencies = Preconditions.checkNotNull(iBirthdaysDependencies);
      return this;
    }

    public IBirthdaysComponent build() {
      // A missing module is not an error; a default BirthdaysModule is created instead.
      if (birthdaysModule == null) {
        this.birthdaysModule = new BirthdaysModule();
      }
      // Throws IllegalStateException naming IBirthdaysDependencies when the setter was never
      // called.
      Preconditions.checkBuilderRequirement(iBirthdaysDependencies, IBirthdaysDependencies.class);
      return new IBirthdaysComponentImpl(birthdaysModule, iBirthdaysDependencies);
    }
  }

  private static final class IBirthdaysComponentImpl implements IBirthdaysComponent {
    /**
     * Source of every externally supplied object; the Get*Provider classes and the direct helper
     * methods call its getters on demand, not once at build time.
     */
    private final IBirthdaysDependencies iBirthdaysDependencies;

    private final BirthdaysModule birthdaysModule;

    private final IBirthdaysComponentImpl iBirthdaysComponentImpl = this;

    /**
     * The provider fields below are assigned once, in initialize or initialize2, and never
     * reassigned; each wraps the providers it depends on, so reading a field before its own
     * assignment would pass null into the chain.
     */
    private Provider<BirthdaysState> provideStateProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<BirthdaysMapper> birthdaysMapperProvider;

    private Provider<BirthdaysStorage> birthdaysStorageProvider;

    private Provider<GetBirthdaysUseCase> getBirthdaysUseCaseProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<BirthdaysGateway> birthdaysGatewayProvider;

    private Provider<SendReadBirthdaysUseCase> sendReadBirthdaysUseCaseProvider;

    private Provider<RefreshBirthdaysUseCase> refreshBirthdaysUseCaseProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<MarkAsViewedUseCase> markAsViewedUseCaseProvider;

    private Provider<IBirthdaysNavigator> getFeatureNavigatorProvider;

    private Provider<BirthdaysExecutor> birthdaysExecutorProvider;

    private Provider<DateTypeProvider> provideDateTypeProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<DateMapper> dateMapperProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<ItemsMapper> itemsMapperProvider;

    private Provider<BirthdaysReducer> birthdaysReducerProvider;

    private Provider<BirthdaysStore> birthdaysStoreProvider;

    private Provider<GreetingCardState> provideGreetingCardStateProvider;

    private Provider<TitleMapper> titleMapperProvider;

    private Provider<DataStore<Preferences>> provideDataStoreProvider;

    private Provider<BirthdaySettings> birthdaySettingsProvider;

    private Provider<IAppLaunchMethodProvider> getAppLaunchMethodProvider;

    private Provider<BirthdayEvaluator> birthdayEvaluatorProvider;

    private Provider<GetCustomGreetingCardUrlUseCase> getCustomGreetingCardUrlUseCaseProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    /**
     * Wrapped in DoubleCheck in initialize2, so this provider hands out one BirthdayFeatureHandler
     * per component.
     */
    private Provider<BirthdayFeatureHandler> birthdayFeatureHandlerProvider;

    private Provider<IBirthdayFeatureHandler> getNotificationFeatureHandlerProvider;

    private Provider<GreetingCardViewModel> greetingCardViewModelProvider;

    /**
     * Also wrapped in DoubleCheck, so getUnreadCountProvider returns one shared instance per
     * component.
     */
    private Provider<BirthdayUnreadCountProvider> birthdayUnreadCountProvider;

    private IBirthdaysComponentImpl(BirthdaysModule birthdaysModule,
        IBirthdaysDependencies iBirthdaysDependenciesParam) {
      // Both fields are set before the initialize calls because the helper methods such as
      // birthdaysMapper and webPageLoader read them later, not the constructor parameters.
      this.iBirthdaysDependencies = iBirthdaysDependenciesParam;
      this.birthdaysModule = birthdaysModule;
      // Must run before initialize2: initialize2 reads dateProvider, getUserProvider,
      // birthdaysGatewayProvider, birthdaysStorageProvider and other fields that only initialize
      // assigns.
      initialize(birthdaysModule, iBirthdaysDependenciesParam);
      initialize2(birthdaysModule, iBirthdaysDependenciesParam);
    }

    /**
     * Builds a new mapper on each call, outside the provider chain; it calls the same module date
     * method that the dateProvider field wraps.
     */
    private BirthdaysMapper birthdaysMapper() {
      return new BirthdaysMapper(BirthdaysModule_DateProviderFactory.dateProvider(birthdaysModule));
    }

    /**
     * Builds a new storage and a new mapper on each call; a null BoxStore from the dependencies
     * throws NullPointerException here.
     */
    private BirthdaysStorage birthdaysStorage() {
      return new BirthdaysStorage(Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getBoxStore()), birthdaysMapper());
    }

    /**
     * Builds the class-to-provider map that MultiViewModelFactory looks up, so BirthdaysStore and
     * GreetingCardViewModel are the two view model classes it can create.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw Provider casts let typed providers such as Provider<BirthdaysStore> sit in a map
      // typed Provider<ViewModel>; the size hint 2 matches the two entries.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(BirthdaysStore.class, (Provider) birthdaysStoreProvider).put(GreetingCardViewModel.class, (Provider) greetingCardViewModelProvider).build();
    }

    /**
     * New instance per call, built from the app language provider in the dependencies.
     */
    private CustomFontProvider customFontProvider() {
      return new CustomFontProvider(Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getAppLanguageProvider()));
    }

    /**
     * New loader per call, built from the dependencies' HTTP client, coroutine context provider
     * and analytics logger; any of them being null throws NullPointerException.
     */
    private WebPageLoader webPageLoader() {
      return BirthdaysModule_ProvideWebPageLoaderFactory.provideWebPageLoader(birthdaysModule, Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getAnalyticsLogger()));
    }

    /**
     * Each call also builds a fresh WebPageLoader through webPageLoader(), so two injectors never
     * share a loader.
     */
    private JsInjector jsInjector() {
      return BirthdaysModule_ProvideJsInjectorFactory.provideJsInjector(birthdaysModule, webPageLoader());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BirthdaysModule birthdaysModule,
        final IBirthdaysDependencies iBirthdaysDependenciesParam) {
      // Each line below may use only providers assigned on earlier lines; for example
      // birthdaysMapperProvider needs dateProvider, and birthdaysStorageProvider needs both the
      // box store and mapper providers.
      this.provideStateProvider = BirthdaysModule_ProvideStateFactory.create(birthdaysModule);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iBirthdaysDependenciesParam);
      this.dateProvider = BirthdaysModule_DateProviderFactory.create(birthdaysModule);
      this.birthdaysMapperProvider = BirthdaysMapper_Factory.create(dateProvider);
      // Storage reuses birthdaysMapperProvider, so the storage and RefreshBirthdaysUseCase get
      // their mappers from one provider.
      this.birthdaysStorageProvider = BirthdaysStorage_Factory.create(getBoxStoreProvider, birthdaysMapperProvider);
      this.getBirthdaysUseCaseProvider = GetBirthdaysUseCase_Factory.create(birthdaysStorageProvider);
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iBirthdaysDependenciesParam);
      // The gateway combines the module's date provider with the request wrapper from the
      // dependencies.
      this.birthdaysGatewayProvider = BirthdaysGateway_Factory.create(dateProvider, getRequestWrapperProvider);
      this.sendReadBirthdaysUseCaseProvider = SendReadBirthdaysUseCase_Factory.create(birthdaysGatewayProvider);
      // The raw javax.inject.Provider casts only adapt the static type expected by the factory;
      // the same provider objects are passed.
      this.refreshBirthdaysUseCaseProvider = RefreshBirthdaysUseCase_Factory.create((javax.inject.Provider) birthdaysGatewayProvider, (javax.inject.Provider) birthdaysStorageProvider, birthdaysMapperProvider, sendReadBirthdaysUseCaseProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iBirthdaysDependenciesParam);
      this.markAsViewedUseCaseProvider = MarkAsViewedUseCase_Factory.create(getCoroutineContextProvider, (javax.inject.Provider) birthdaysStorageProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iBirthdaysDependenciesParam);
      // The executor draws on the get, refresh, mark-as-viewed and send-read use cases and the
      // navigator from the dependencies.
      this.birthdaysExecutorProvider = BirthdaysExecutor_Factory.create(getBirthdaysUseCaseProvider, refreshBirthdaysUseCaseProvider, markAsViewedUseCaseProvider, sendReadBirthdaysUseCaseProvider, getFeatureNavigatorProvider);
      this.provideDateTypeProvider = BirthdaysModule_ProvideDateTypeProviderFactory.create(birthdaysModule, dateProvider);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iBirthdaysDependenciesParam);
      this.dateMapperProvider = DateMapper_Factory.create(provideDateTypeProvider, getApplicationContextProvider);
      this.getUserProvider = new GetUserProviderProvider(iBirthdaysDependenciesParam);
      // Items mapper uses the date mapper and the raw date type provider together, plus the
      // application context and user provider.
      this.itemsMapperProvider = ItemsMapper_Factory.create(dateMapperProvider, provideDateTypeProvider, getApplicationContextProvider, getUserProvider);
      this.birthdaysReducerProvider = BirthdaysReducer_Factory.create(itemsMapperProvider);
      // The birthdays store joins the module's initial state, the executor and the reducer; this
      // is the provider registered in the view-model map.
      this.birthdaysStoreProvider = BirthdaysStore_Factory.create(provideStateProvider, birthdaysExecutorProvider, birthdaysReducerProvider);
      this.provideGreetingCardStateProvider = BirthdaysModule_ProvideGreetingCardStateFactory.create(birthdaysModule);
      this.titleMapperProvider = TitleMapper_Factory.create(getApplicationContextProvider);
      // The DataStore provider is fed the application context; birthdaySettingsProvider on the
      // next line is its only consumer here.
      this.provideDataStoreProvider = BirthdaysModule_ProvideDataStoreFactory.create(birthdaysModule, getApplicationContextProvider);
      this.birthdaySettingsProvider = BirthdaySettings_Factory.create(provideDataStoreProvider, dateProvider, getUserProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final BirthdaysModule birthdaysModule,
        final IBirthdaysDependencies iBirthdaysDependenciesParam) {
      // Continues the wiring from initialize; the annotation covers the raw casts in this method
      // too.
      this.getAppLaunchMethodProvider = new GetAppLaunchMethodProviderProvider(iBirthdaysDependenciesParam);
      this.birthdayEvaluatorProvider = BirthdayEvaluator_Factory.create(dateProvider, getAppLaunchMethodProvider, getUserProvider);
      this.getCustomGreetingCardUrlUseCaseProvider = GetCustomGreetingCardUrlUseCase_Factory.create((javax.inject.Provider) birthdaysGatewayProvider);
      this.provideCoroutineScopeProvider = BirthdaysModule_ProvideCoroutineScopeFactory.create(birthdaysModule, getCoroutineContextProvider);
      // DoubleCheck calls the wrapped factory on the first get() and returns that same object
      // afterwards, also when several threads call get() together.
      this.birthdayFeatureHandlerProvider = DoubleCheck.provider(BirthdayFeatureHandler_Factory.create((javax.inject.Provider) birthdaySettingsProvider, birthdayEvaluatorProvider, getUserProvider, getCustomGreetingCardUrlUseCaseProvider, provideCoroutineScopeProvider));
      // External handler from the dependencies, kept apart from the local BirthdayFeatureHandler
      // built above.
      this.getNotificationFeatureHandlerProvider = new GetNotificationFeatureHandlerProvider(iBirthdaysDependenciesParam);
      // The view model receives the cached handler provider, so it works with the same
      // BirthdayFeatureHandler instance that getFeatureHandler returns.
      this.greetingCardViewModelProvider = GreetingCardViewModel_Factory.create(provideGreetingCardStateProvider, getUserProvider, titleMapperProvider, (Provider) birthdayFeatureHandlerProvider, getNotificationFeatureHandlerProvider);
      // Shares birthdaysGatewayProvider and birthdaysStorageProvider with the use cases and uses
      // the module's coroutine scope, memoized by DoubleCheck like the feature handler.
      this.birthdayUnreadCountProvider = DoubleCheck.provider(BirthdayUnreadCountProvider_Factory.create((javax.inject.Provider) birthdaysGatewayProvider, (javax.inject.Provider) birthdaysStorageProvider, getUserProvider, provideCoroutineScopeProvider));
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // Each call makes a new factory and a new map, but the map entries point at the same
      // provider fields; for example three calls give three factories over the one shared
      // feature-handler provider.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public ClearBirthdaysUseCase getClearBirthdays() {
      // Each call builds a new use case over a new storage and mapper via the direct helper
      // methods, not via birthdaysStorageProvider.
      return new ClearBirthdaysUseCase(birthdaysStorage());
    }

    @Override
    public BirthdayFeatureHandler getFeatureHandler() {
      // Returns the same handler on every call for this component, the one the greeting card view
      // model also receives.
      return birthdayFeatureHandlerProvider.get();
    }

    @Override
    public BirthdayGreetingCardFragmentProvider getGreetingCardFragmentProvider() {
      // Reads the application context and user provider straight from the dependencies on each
      // call; a null from either throws NullPointerException.
      return new BirthdayGreetingCardFragmentProvider(Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getUserProvider()));
    }

    @Override
    public BirthdayUnreadCountProvider getUnreadCountProvider() {
      // Same instance on every call for this component, created on the first one.
      return birthdayUnreadCountProvider.get();
    }

    @Override
    public void inject(BirthdaysFragment birthdaysFragment) {
      // The returned instance is ignored; injection works by setting members on the passed
      // fragment.
      injectBirthdaysFragment(birthdaysFragment);
    }

    @Override
    public void inject(BirthdaysListFragment birthdaysListFragment) {
      injectBirthdaysListFragment(birthdaysListFragment);
    }

    @Override
    public void inject(GreetingCardFragment greetingCardFragment) {
      injectGreetingCardFragment(greetingCardFragment);
    }

    @Override
    public void inject(WebViewGreetingCardFragment webViewGreetingCardFragment) {
      injectWebViewGreetingCardFragment(webViewGreetingCardFragment);
    }

    /**
     * Sets the empty-list image toggle from the dependencies; a null toggle throws
     * NullPointerException during injection.
     */
    private BirthdaysFragment injectBirthdaysFragment(BirthdaysFragment instance) {
      BirthdaysFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    private BirthdaysListFragment injectBirthdaysListFragment(BirthdaysListFragment instance) {
      // Same toggle source and null rule as BirthdaysFragment.
      BirthdaysListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    private GreetingCardFragment injectGreetingCardFragment(GreetingCardFragment instance) {
      // Each injected fragment gets its own newly built CustomFontProvider.
      GreetingCardFragment_MembersInjector.injectCustomFontProvider(instance, customFontProvider());
      return instance;
    }

    private WebViewGreetingCardFragment injectWebViewGreetingCardFragment(WebViewGreetingCardFragment instance) {
      // Each WebView fragment gets a new JsInjector, which carries its own new WebPageLoader.
      WebViewGreetingCardFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      // The WebView initializer comes from the dependencies on each injection; a null value throws
      // NullPointerException.
      WebViewGreetingCardFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getWebviewInitializer()));
      return instance;
    }

    /**
     * Each Get*Provider class follows this pattern: get() calls the dependency getter every time
     * with no caching, and a null result throws NullPointerException.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IBirthdaysDependencies iBirthdaysDependencies;

      GetBoxStoreProvider(IBirthdaysDependencies iBirthdaysDependencies) {
        this.iBirthdaysDependencies = iBirthdaysDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getBoxStore());
      }
    }

    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final IBirthdaysDependencies iBirthdaysDependencies;

      GetRequestWrapperProvider(IBirthdaysDependencies iBirthdaysDependencies) {
        this.iBirthdaysDependencies = iBirthdaysDependencies;
      }

      @Override
      public RequestWrapper get() {
        return Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getRequestWrapper());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IBirthdaysDependencies iBirthdaysDependencies;

      GetCoroutineContextProviderProvider(IBirthdaysDependencies iBirthdaysDependencies) {
        this.iBirthdaysDependencies = iBirthdaysDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<IBirthdaysNavigator> {
      private final IBirthdaysDependencies iBirthdaysDependencies;

      GetFeatureNavigatorProvider(IBirthdaysDependencies iBirthdaysDependencies) {
        this.iBirthdaysDependencies = iBirthdaysDependencies;
      }

      @Override
      public IBirthdaysNavigator get() {
        // Uses the getter getFeatureNavigator_10 on the dependencies, as named there.
        return Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getFeatureNavigator_10());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IBirthdaysDependencies iBirthdaysDependencies;

      GetApplicationContextProvider(IBirthdaysDependencies iBirthdaysDependencies) {
        this.iBirthdaysDependencies = iBirthdaysDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getApplicationContext());
      }
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IBirthdaysDependencies iBirthdaysDependencies;

      GetUserProviderProvider(IBirthdaysDependencies iBirthdaysDependencies) {
        this.iBirthdaysDependencies = iBirthdaysDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getUserProvider());
      }
    }

    private static final class GetAppLaunchMethodProviderProvider implements Provider<IAppLaunchMethodProvider> {
      private final IBirthdaysDependencies iBirthdaysDependencies;

      GetAppLaunchMethodProviderProvider(IBirthdaysDependencies iBirthdaysDependencies) {
        this.iBirthdaysDependencies = iBirthdaysDependencies;
      }

      @Override
      public IAppLaunchMethodProvider get() {
        return Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getAppLaunchMethodProvider());
      }
    }

    /**
     * Supplies the dependencies' IBirthdayFeatureHandler to the greeting card view model, next to
     * the locally built handler.
     */
    private static final class GetNotificationFeatureHandlerProvider implements Provider<IBirthdayFeatureHandler> {
      private final IBirthdaysDependencies iBirthdaysDependencies;

      GetNotificationFeatureHandlerProvider(IBirthdaysDependencies iBirthdaysDependencies) {
        this.iBirthdaysDependencies = iBirthdaysDependencies;
      }

      @Override
      public IBirthdayFeatureHandler get() {
        return Preconditions.checkNotNullFromComponent(iBirthdaysDependencies.getNotificationFeatureHandler());
      }
    }
  }
}
