/*
 * Assembles the object graph for the awards feature. A builder takes an optional AwardsModule and
 * a required IAwardsDependencies object. Then a private implementation wires providers from the
 * host's objects (box store, request wrapper, user provider, navigator, coroutine context, network
 * state) through icon storage, mappers and a gateway into use cases and four view models. The
 * graph is exposed through a view-model factory, three fragment injection methods and direct
 * getters. Only the icon storage and the image refresher are cached per component; every other
 * provider builds a new object on each request.
 */
package com.torleno.islearn.feature_awards_impl.di;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_awards_impl.data.AwardImageUrlMapper;
import com.torleno.islearn.feature_awards_impl.data.AwardImageUrlMapper_Factory;
import com.torleno.islearn.feature_awards_impl.data.AwardsGateway;
import com.torleno.islearn.feature_awards_impl.data.AwardsGateway_Factory;
import com.torleno.islearn.feature_awards_impl.data.DefaultAwardIconsStorage;
import com.torleno.islearn.feature_awards_impl.data.DefaultAwardIconsStorage_Factory;
import com.torleno.islearn.feature_awards_impl.data.JsonMapper;
import com.torleno.islearn.feature_awards_impl.data.JsonMapper_Factory;
import com.torleno.islearn.feature_awards_impl.domain.AwardImagesRefresher;
import com.torleno.islearn.feature_awards_impl.domain.AwardImagesRefresher_Factory;
import com.torleno.islearn.feature_awards_impl.domain.AwardsPushHandler;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardUrlUseCase;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardUrlUseCase_Factory;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardedEmployeeInfoUseCase;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardedEmployeeInfoUseCase_Factory;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardsListUrlUseCase;
import com.torleno.islearn.feature_awards_impl.domain.GetAwardsListUrlUseCase_Factory;
import com.torleno.islearn.feature_awards_impl.domain.GetLearnerAwardsUseCase;
import com.torleno.islearn.feature_awards_impl.domain.GetLearnerAwardsUseCase_Factory;
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardState;
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardViewModel;
import com.torleno.islearn.feature_awards_impl.presentation.award.AwardViewModel_Factory;
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeState;
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeUiStateMapper;
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeViewModel;
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeViewModel_Factory;
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListState;
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListViewModel;
import com.torleno.islearn.feature_awards_impl.presentation.awardsList.AwardsListViewModel_Factory;
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsState;
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsViewModel;
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsViewModel_Factory;
import com.torleno.islearn.feature_awards_impl.ui.AwardFragment;
import com.torleno.islearn.feature_awards_impl.ui.AwardFragment_MembersInjector;
import com.torleno.islearn.feature_awards_impl.ui.AwardsListFragment;
import com.torleno.islearn.feature_awards_impl.ui.AwardsListFragment_MembersInjector;
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment;
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * Raw provider casts in initialize and in the view-model map need these warnings silenced.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerIAwardsComponent {
  // No instances; components are made only through builder().
  private DaggerIAwardsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Both setters reject null at once, so a missing value is caught when it is passed and not later
  // when the graph is used.
  public static final class Builder {
    private AwardsModule awardsModule;

    private IAwardsDependencies iAwardsDependencies;

    private Builder() {
    }

    public Builder awardsModule(AwardsModule awardsModule) {
      this.awardsModule = Preconditions.checkNotNull(awardsModule);
      return this;
    }

    public Builder iAwardsDependencies(IAwardsDependencies iAwardsDependencies) {
      this.iAwardsDependencies = Preconditions.checkNotNull(iAwardsDependencies);
      return this;
    }

    public IAwardsComponent build() {
      // The module is optional: with none set, a default AwardsModule supplies the state, web and
      // coroutine-scope bindings.
      if (awardsModule == null) {
        this.awardsModule = new AwardsModule();
      }
      // The dependencies object has no default, so build fails here when iAwardsDependencies was
      // never set.
      Preconditions.checkBuilderRequirement(iAwardsDependencies, IAwardsDependencies.class);
      return new IAwardsComponentImpl(awardsModule, iAwardsDependencies);
    }
  }

  // Keeps the module and dependencies for its whole life and fills every provider field once in
  // initialize. The public methods read those fields, so none of them may run before the
  // constructor finishes.
  private static final class IAwardsComponentImpl implements IAwardsComponent {
    private final IAwardsDependencies iAwardsDependencies;

    private final AwardsModule awardsModule;

    private final IAwardsComponentImpl iAwardsComponentImpl = this;

    private Provider<AwardsListState> awardsListStateProvider;

    private Provider<IBaseNavigator> getFeatureNavigatorProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    /**
     * Wrapped in DoubleCheck, so one storage instance is shared by the URL mapper provider,
     * getAwardImageUrlMapper and the image refresher.
     */
    private Provider<DefaultAwardIconsStorage> defaultAwardIconsStorageProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<AwardImageUrlMapper> awardImageUrlMapperProvider;

    private Provider<JsonMapper> jsonMapperProvider;

    private Provider<AwardsGateway> awardsGatewayProvider;

    private Provider<GetAwardsListUrlUseCase> getAwardsListUrlUseCaseProvider;

    private Provider<AwardsListViewModel> awardsListViewModelProvider;

    private Provider<AwardState> awardStateProvider;

    private Provider<GetAwardUrlUseCase> getAwardUrlUseCaseProvider;

    private Provider<AwardViewModel> awardViewModelProvider;

    private Provider<AwardedEmployeeState> awardedEmployeeStateProvider;

    private Provider<GetAwardedEmployeeInfoUseCase> getAwardedEmployeeInfoUseCaseProvider;

    private Provider<AwardedEmployeeViewModel> awardedEmployeeViewModelProvider;

    private Provider<LearnerAwardsState> learnerAwardsStateProvider;

    private Provider<GetLearnerAwardsUseCase> getLearnerAwardsUseCaseProvider;

    private Provider<LearnerAwardsViewModel> learnerAwardsViewModelProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<NetworkStateObservable> getNetworkStateObservableProvider;

    /**
     * Cached like the icon storage, so every caller of getAwardImagesRefresher gets the same
     * refresher.
     */
    private Provider<AwardImagesRefresher> awardImagesRefresherProvider;

    private IAwardsComponentImpl(AwardsModule awardsModuleParam,
        IAwardsDependencies iAwardsDependenciesParam) {
      this.iAwardsDependencies = iAwardsDependenciesParam;
      this.awardsModule = awardsModuleParam;
      // Runs after both fields are set, because initialize builds providers that later read
      // iAwardsDependencies and awardsModule.
      initialize(awardsModuleParam, iAwardsDependenciesParam);

    }

    /**
     * Builds a new map of four entries on each call, from each view-model class to its provider.
     * The raw casts let a provider of a concrete view model stand where a provider of ViewModel is
     * declared. No view model is created here; that happens only when the factory asks a provider
     * for one.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(4).put(AwardsListViewModel.class, ((Provider) (awardsListViewModelProvider))).put(AwardViewModel.class, ((Provider) (awardViewModelProvider))).put(AwardedEmployeeViewModel.class, ((Provider) (awardedEmployeeViewModelProvider))).put(LearnerAwardsViewModel.class, ((Provider) (learnerAwardsViewModelProvider))).build();
    }

    /**
     * A new loader on each call, built from the host's HTTP client, coroutine context provider and
     * analytics logger. checkNotNullFromComponent throws if the host returns null for any of them.
     */
    private WebPageLoader webPageLoader() {
      return AwardsModule_WebPageLoaderFactory.webPageLoader(awardsModule, Preconditions.checkNotNullFromComponent(iAwardsDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iAwardsDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iAwardsDependencies.getAnalyticsLogger()));
    }

    /**
     * Each call wraps a freshly built WebPageLoader, so every fragment injection gets its own
     * injector and loader.
     */
    private JsInjector jsInjector() {
      return AwardsModule_JsInjectorFactory.jsInjector(awardsModule, webPageLoader());
    }

    /**
     * Not cached; each AwardedEmployeeFragment injection gets a new mapper holding the host's
     * application context.
     */
    private AwardedEmployeeUiStateMapper awardedEmployeeUiStateMapper() {
      return new AwardedEmployeeUiStateMapper(Preconditions.checkNotNullFromComponent(iAwardsDependencies.getApplicationContext()));
    }

    private void initialize(final AwardsModule awardsModuleParam,
        final IAwardsDependencies iAwardsDependenciesParam) {
      // The order matters: each factory takes the provider objects passed to create at that
      // moment. A field must therefore be assigned before any line that passes it on;
      // jsonMapperProvider, for example, needs awardImageUrlMapperProvider already set.
      this.awardsListStateProvider = AwardsModule_AwardsListStateFactory.create(awardsModuleParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iAwardsDependenciesParam);
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iAwardsDependenciesParam);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iAwardsDependenciesParam);
      // The first get builds the storage from the box store and caches it. Later gets return that
      // instance without reading the box store provider again.
      this.defaultAwardIconsStorageProvider = DoubleCheck.provider(DefaultAwardIconsStorage_Factory.create(getBoxStoreProvider));
      this.getUserProvider = new GetUserProviderProvider(iAwardsDependenciesParam);
      // The raw casts here and below hand a provider to a factory whose declared parameter type
      // differs from the field's type argument, so the compiler does not check these types.
      this.awardImageUrlMapperProvider = AwardImageUrlMapper_Factory.create((Provider) defaultAwardIconsStorageProvider, getUserProvider);
      this.jsonMapperProvider = JsonMapper_Factory.create(awardImageUrlMapperProvider);
      // Unscoped: each use case get builds its own gateway from the request wrapper and a new JSON
      // mapper.
      this.awardsGatewayProvider = AwardsGateway_Factory.create(getRequestWrapperProvider, jsonMapperProvider);
      this.getAwardsListUrlUseCaseProvider = GetAwardsListUrlUseCase_Factory.create((Provider) awardsGatewayProvider);
      // Each of the four view-model providers joins its own state provider from the module, the
      // shared navigator provider and a use case that reads through the gateway.
      this.awardsListViewModelProvider = AwardsListViewModel_Factory.create(awardsListStateProvider, getFeatureNavigatorProvider, getAwardsListUrlUseCaseProvider);
      this.awardStateProvider = AwardsModule_AwardStateFactory.create(awardsModuleParam);
      this.getAwardUrlUseCaseProvider = GetAwardUrlUseCase_Factory.create((Provider) awardsGatewayProvider);
      this.awardViewModelProvider = AwardViewModel_Factory.create(awardStateProvider, getFeatureNavigatorProvider, getAwardUrlUseCaseProvider);
      this.awardedEmployeeStateProvider = AwardsModule_AwardedEmployeeStateFactory.create(awardsModuleParam);
      this.getAwardedEmployeeInfoUseCaseProvider = GetAwardedEmployeeInfoUseCase_Factory.create((Provider) awardsGatewayProvider);
      this.awardedEmployeeViewModelProvider = AwardedEmployeeViewModel_Factory.create(awardedEmployeeStateProvider, getFeatureNavigatorProvider, getAwardedEmployeeInfoUseCaseProvider);
      this.learnerAwardsStateProvider = AwardsModule_LearnerAwardsStateFactory.create(awardsModuleParam);
      this.getLearnerAwardsUseCaseProvider = GetLearnerAwardsUseCase_Factory.create((Provider) awardsGatewayProvider);
      this.learnerAwardsViewModelProvider = LearnerAwardsViewModel_Factory.create(learnerAwardsStateProvider, getFeatureNavigatorProvider, getLearnerAwardsUseCaseProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iAwardsDependenciesParam);
      // Only the refresher consumes this scope provider, and the refresher is cached, so in
      // practice one scope is made per component on the first refresher request.
      this.coroutineScopeProvider = AwardsModule_CoroutineScopeFactory.create(awardsModuleParam, getCoroutineContextProvider);
      this.getNetworkStateObservableProvider = new GetNetworkStateObservableProvider(iAwardsDependenciesParam);
      // Built from the user provider, the gateway, the shared icon storage, the coroutine scope
      // and the network state. The first get builds it, and the cache returns that instance
      // afterwards.
      this.awardImagesRefresherProvider = DoubleCheck.provider(AwardImagesRefresher_Factory.create(getUserProvider, (Provider) awardsGatewayProvider, (Provider) defaultAwardIconsStorageProvider, coroutineScopeProvider, getNetworkStateObservableProvider));
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new factory on each call, but every factory wraps the same provider fields, so all of
      // them make view models the same way.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public AwardsPushHandler getAwardsPushLinkHandler() {
      // A new handler on each call. Its feature navigator, main-menu navigator and user provider
      // are read from the host each time, and it throws if any is null.
      return new AwardsPushHandler(Preconditions.checkNotNullFromComponent(iAwardsDependencies.getFeatureNavigator()), Preconditions.checkNotNullFromComponent(iAwardsDependencies.getMainMenuItemsNavigator()), Preconditions.checkNotNullFromComponent(iAwardsDependencies.getUserProvider()));
    }

    @Override
    public AwardImagesRefresher getAwardImagesRefresher() {
      // Returns the same cached refresher on every call.
      return awardImagesRefresherProvider.get();
    }

    @Override
    public AwardImageUrlMapper getAwardImageUrlMapper() {
      // Builds the mapper directly instead of through awardImageUrlMapperProvider. The mapper is
      // new on each call, but its icon storage is the single shared instance.
      return new AwardImageUrlMapper(defaultAwardIconsStorageProvider.get(), Preconditions.checkNotNullFromComponent(iAwardsDependencies.getUserProvider()));
    }

    @Override
    public void inject(AwardsListFragment awardsListFragment) {
      // The three inject overloads differ only in the fragment type, which picks the matching
      // member injector.
      injectAwardsListFragment(awardsListFragment);
    }

    @Override
    public void inject(AwardFragment awardFragment) {
      injectAwardFragment(awardFragment);
    }

    @Override
    public void inject(AwardedEmployeeFragment awardedEmployeeFragment) {
      injectAwardedEmployeeFragment(awardedEmployeeFragment);
    }

    /**
     * Sets three members: the host's webview initializer, the empty-list image toggle and a
     * freshly built JsInjector. Each injection therefore also builds a new WebPageLoader.
     */
    private AwardsListFragment injectAwardsListFragment(AwardsListFragment instance) {
      AwardsListFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iAwardsDependencies.getWebviewInitializer()));
      AwardsListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iAwardsDependencies.getEmptyListImageFeatureToggle()));
      AwardsListFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      return instance;
    }

    /**
     * Injects the same three members as the list fragment, each built or read the same way.
     */
    private AwardFragment injectAwardFragment(AwardFragment instance) {
      AwardFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iAwardsDependencies.getWebviewInitializer()));
      AwardFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iAwardsDependencies.getEmptyListImageFeatureToggle()));
      AwardFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      return instance;
    }

    /**
     * Sets only the UI state mapper and the empty-list image toggle; this fragment gets no webview
     * or JS members.
     */
    private AwardedEmployeeFragment injectAwardedEmployeeFragment(AwardedEmployeeFragment instance) {
      AwardedEmployeeFragment_MembersInjector.injectAwardedEmployeeUiStateMapper(instance, awardedEmployeeUiStateMapper());
      AwardedEmployeeFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iAwardsDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    /**
     * Adapts one getter of the dependencies object to a Provider. Nothing is cached: each get
     * calls the host again and throws if it returns null. The other adapter classes below follow
     * the same pattern for their own getters.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IBaseNavigator> {
      private final IAwardsDependencies iAwardsDependencies;

      GetFeatureNavigatorProvider(IAwardsDependencies iAwardsDependencies) {
        this.iAwardsDependencies = iAwardsDependencies;
      }

      @Override
      public IBaseNavigator get() {
        return Preconditions.checkNotNullFromComponent(iAwardsDependencies.getFeatureNavigator());
      }
    }

    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final IAwardsDependencies iAwardsDependencies;

      GetRequestWrapperProvider(IAwardsDependencies iAwardsDependencies) {
        this.iAwardsDependencies = iAwardsDependencies;
      }

      @Override
      public RequestWrapper get() {
        // The gateway provider reads a request wrapper through this adapter, so each new gateway
        // asks the host for it again.
        return Preconditions.checkNotNullFromComponent(iAwardsDependencies.getRequestWrapper());
      }
    }

    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IAwardsDependencies iAwardsDependencies;

      GetBoxStoreProvider(IAwardsDependencies iAwardsDependencies) {
        this.iAwardsDependencies = iAwardsDependencies;
      }

      @Override
      public BoxStore get() {
        // Read only when the cached icon storage is first built, so the host is asked for the box
        // store at most once per component through this path.
        return Preconditions.checkNotNullFromComponent(iAwardsDependencies.getBoxStore());
      }
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IAwardsDependencies iAwardsDependencies;

      GetUserProviderProvider(IAwardsDependencies iAwardsDependencies) {
        this.iAwardsDependencies = iAwardsDependencies;
      }

      @Override
      public IUserProvider get() {
        // Used by the URL mapper provider and the refresher. getAwardImageUrlMapper and
        // getAwardsPushLinkHandler call the host getter directly instead.
        return Preconditions.checkNotNullFromComponent(iAwardsDependencies.getUserProvider());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IAwardsDependencies iAwardsDependencies;

      GetCoroutineContextProviderProvider(IAwardsDependencies iAwardsDependencies) {
        this.iAwardsDependencies = iAwardsDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        // Feeds only the coroutine scope provider; webPageLoader reads the same host getter
        // directly.
        return Preconditions.checkNotNullFromComponent(iAwardsDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetNetworkStateObservableProvider implements Provider<NetworkStateObservable> {
      private final IAwardsDependencies iAwardsDependencies;

      GetNetworkStateObservableProvider(IAwardsDependencies iAwardsDependencies) {
        this.iAwardsDependencies = iAwardsDependencies;
      }

      @Override
      public NetworkStateObservable get() {
        // Read once, when the cached refresher is first built.
        return Preconditions.checkNotNullFromComponent(iAwardsDependencies.getNetworkStateObservable());
      }
    }
  }
}
