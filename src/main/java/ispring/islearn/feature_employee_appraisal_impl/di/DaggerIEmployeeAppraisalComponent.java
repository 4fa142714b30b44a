/*
 * Builds and wires the object graph for the employee appraisal feature, from storages and gateways
 * through repositories and use cases up to two view models, a review count provider and an offline
 * review sender. A Builder collects a module and an external dependencies object. The constructor
 * then links every factory into providers in one pass, so later calls only ask providers for
 * objects. Providers wrapped in DoubleCheck keep one instance per component, and the others build
 * a new object on each get(). External objects are read on demand through small provider classes
 * that call the dependencies interface and reject null results. The public methods expose a view
 * model factory, the shared review count provider and auto sender, a clear-data use case, and
 * field injection for ReviewFragment.
 */
package ispring.islearn.feature_employee_appraisal_impl.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.EmployeeAppraisalGateway;
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.EmployeeAppraisalGateway_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.ReviewRequestGateway;
import ispring.islearn.feature_employee_appraisal_impl.data.gateway.ReviewRequestGateway_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.appraisal.EmployeeAppraisalRepository_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.OfflineReviewAutoSender;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.OfflineReviewAutoSender_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.ReviewRequestRepository;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.requests.ReviewRequestRepository_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.ReviewCountRepository;
import ispring.islearn.feature_employee_appraisal_impl.data.repository.reviewCount.ReviewCountRepository_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.EmployeeAppraisalStorage;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.EmployeeAppraisalStorage_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewCountStorage;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewCountStorage_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewRequestStorage;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewRequestStorage_Factory;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewerIdStorage;
import ispring.islearn.feature_employee_appraisal_impl.data.storage.ReviewerIdStorage_Factory;
import ispring.islearn.feature_employee_appraisal_impl.domain.CloseReviewUseCase;
import ispring.islearn.feature_employee_appraisal_impl.domain.CloseReviewUseCase_Factory;
import ispring.islearn.feature_employee_appraisal_impl.domain.EmployeeAppraisalClearDataUseCase;
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProducer;
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProducer_Factory;
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProvider;
import ispring.islearn.feature_employee_appraisal_impl.domain.reviewCount.ReviewCountProvider_Factory;
import ispring.islearn.feature_employee_appraisal_impl.navigation.IEmployeeAppraisalNavigator;
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.EmployeeAppraisalViewModel;
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.EmployeeAppraisalViewModel_Factory;
import ispring.islearn.feature_employee_appraisal_impl.presentation.appraisal.state.EmployeeAppraisalState;
import ispring.islearn.feature_employee_appraisal_impl.presentation.review.ReviewState;
import ispring.islearn.feature_employee_appraisal_impl.presentation.review.ReviewViewModel;
import ispring.islearn.feature_employee_appraisal_impl.presentation.review.ReviewViewModel_Factory;
import ispring.islearn.feature_employee_appraisal_impl.ui.review.ReviewFragment;
import ispring.islearn.feature_employee_appraisal_impl.ui.review.ReviewFragment_MembersInjector;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds no state of its own, and the private constructor blocks instances, so builder() is the
 * only way in.
 */
public final class DaggerIEmployeeAppraisalComponent {
  private DaggerIEmployeeAppraisalComponent() {
  }

  /**
   * Each call returns a fresh Builder, and each build() makes an independent graph whose cached
   * objects are not shared with graphs from other builds.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Left null unless set; build() then falls back to a module made with its no-argument
     * constructor.
     */
    private EmployeeAppraisalModule employeeAppraisalModule;

    /**
     * Required: build() fails if this was never set, because no default can be made.
     */
    private IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

    private Builder() {
    }

    public Builder employeeAppraisalModule(EmployeeAppraisalModule employeeAppraisalModule) {
      // checkNotNull throws NullPointerException at once, so the field never holds null by this
      // path; calling again replaces the earlier module.
      this.employeeAppraisalModule = Preconditions.checkNotNull(employeeAppraisalModule);
      return this;
    }

    public Builder iEmployeeAppraisalDependencies(
        IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies) {
      this.iEmployeeAppraisalDependencies = Preconditions.checkNotNull(iEmployeeAppraisalDependencies);
      return this;
    }

    /**
     * The module default is filled in before the required check, so
     * builder().iEmployeeAppraisalDependencies(deps).build() works with a new module, while
     * builder().build() fails at the dependencies check.
     */
    public IEmployeeAppraisalComponent build() {
      if (employeeAppraisalModule == null) {
        this.employeeAppraisalModule = new EmployeeAppraisalModule();
      }
      Preconditions.checkBuilderRequirement(iEmployeeAppraisalDependencies, IEmployeeAppraisalDependencies.class);
      return new IEmployeeAppraisalComponentImpl(employeeAppraisalModule, iEmployeeAppraisalDependencies);
    }
  }

  private static final class IEmployeeAppraisalComponentImpl implements IEmployeeAppraisalComponent {
    private final IEmployeeAppraisalComponentImpl iEmployeeAppraisalComponentImpl = this;

    /**
     * Kept so request-time methods can call module factory methods directly for the web page
     * loader, date provider and coroutine scope instead of going through stored providers.
     */
    private final EmployeeAppraisalModule employeeAppraisalModule;

    /**
     * Kept for the getters called at request time: the webview initializer, HTTP client, coroutine
     * context provider and analytics logger.
     */
    private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

    /**
     * Assigned in initialize2, not in initialize; it is only read there, to build the review view
     * model provider.
     */
    private Provider<ReviewState> reviewStateProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IDateProvider> dateProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    /**
     * Not cached: the appraisal repository and the review count repository each get their own
     * gateway instance from this provider.
     */
    private Provider<EmployeeAppraisalGateway> employeeAppraisalGatewayProvider;

    private Provider<Context> getApplicationContextProvider;

    /**
     * This provider and the other DoubleCheck-wrapped ones keep the first object they create and
     * return it on later calls for the life of this component.
     */
    private Provider<ReviewerIdStorage> reviewerIdStorageProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<EmployeeAppraisalStorage> employeeAppraisalStorageProvider;

    private Provider<ReviewRequestStorage> reviewRequestStorageProvider;

    private Provider<EmployeeAppraisalRepository> employeeAppraisalRepositoryProvider;

    private Provider<IEmployeeAppraisalNavigator> getFeatureNavigatorProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<EmployeeAppraisalState> employeeAppraisalStateProvider;

    private Provider<EmployeeAppraisalViewModel> employeeAppraisalViewModelProvider;

    private Provider<ReviewViewModel> reviewViewModelProvider;

    private Provider<ReviewRequestGateway> reviewRequestGatewayProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<NetworkStateObservable> getNetworkStateObservableProvider;

    private Provider<OfflineReviewAutoSender> offlineReviewAutoSenderProvider;

    private Provider<ReviewRequestRepository> reviewRequestRepositoryProvider;

    private Provider<DataStore<Preferences>> dataStoreProvider;

    private Provider<ReviewCountStorage> reviewCountStorageProvider;

    private Provider<ReviewCountRepository> reviewCountRepositoryProvider;

    private Provider<CloseReviewUseCase> closeReviewUseCaseProvider;

    private Provider<ReviewCountProducer> reviewCountProducerProvider;

    private Provider<Flow<Boolean>> getForegroundFlowProvider;

    private Provider<ReviewCountProvider> reviewCountProvider;

    /**
     * Fields are set before initialization, and initialize must run before initialize2.
     * initialize2 passes providers that initialize assigns, such as the navigator, repositories,
     * close use case, user and coroutine providers. Swapping the calls would hand null providers
     * to those factories.
     */
    private IEmployeeAppraisalComponentImpl(EmployeeAppraisalModule employeeAppraisalModuleParam,
        IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
      this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      this.employeeAppraisalModule = employeeAppraisalModuleParam;
      initialize(employeeAppraisalModuleParam, iEmployeeAppraisalDependenciesParam);
      initialize2(employeeAppraisalModuleParam, iEmployeeAppraisalDependenciesParam);

    }

    /**
     * Makes a two-entry map from view model class to its provider; the raw cast lets the typed
     * providers serve as providers of ViewModel. Neither view model provider is cached, so each
     * lookup through the map builds a new view model.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(EmployeeAppraisalViewModel.class, (Provider) employeeAppraisalViewModelProvider).put(ReviewViewModel.class, (Provider) reviewViewModelProvider).build();
    }

    private WebPageLoader webPageLoader() {
      // Builds a new loader on every call; each of the three dependency getters is checked, so a
      // null from any of them throws NullPointerException here.
      return EmployeeAppraisalModule_WebPageLoaderFactory.webPageLoader(employeeAppraisalModule, Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getAnalyticsLogger()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeeAppraisalModule employeeAppraisalModuleParam,
        final IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
      // Only the adapter is created here; the dependencies object is not queried until a consumer
      // calls get().
      this.getUserProvider = new GetUserProviderProvider(iEmployeeAppraisalDependenciesParam);
      // Not cached, so each get() asks the module's date provider factory again.
      this.dateProvider = EmployeeAppraisalModule_DateProviderFactory.create(employeeAppraisalModuleParam);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iEmployeeAppraisalDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iEmployeeAppraisalDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iEmployeeAppraisalDependenciesParam);
      this.employeeAppraisalGatewayProvider = EmployeeAppraisalGateway_Factory.create(getUserProvider, getNetworkStateProvider, getAnalyticsLoggerProvider, getCoroutineContextProvider);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iEmployeeAppraisalDependenciesParam);
      // The storage is created from the application context on first use; appraisal storage
      // receives this same instance.
      this.reviewerIdStorageProvider = DoubleCheck.provider(ReviewerIdStorage_Factory.create(getApplicationContextProvider));
      this.getBoxStoreProvider = new GetBoxStoreProvider(iEmployeeAppraisalDependenciesParam);
      // Cached and shared: the repository, and the clear-data use case through this provider, see
      // the same storage object.
      this.employeeAppraisalStorageProvider = DoubleCheck.provider(EmployeeAppraisalStorage_Factory.create(reviewerIdStorageProvider, getBoxStoreProvider, getCoroutineContextProvider));
      // Cached so every repository and the auto sender read and write requests through one storage
      // instance.
      this.reviewRequestStorageProvider = DoubleCheck.provider(ReviewRequestStorage_Factory.create(getBoxStoreProvider));
      // Not cached: each view model, the auto sender and each review request repository get their
      // own repository, all backed by the cached storages above.
      this.employeeAppraisalRepositoryProvider = EmployeeAppraisalRepository_Factory.create(dateProvider, employeeAppraisalGatewayProvider, employeeAppraisalStorageProvider, reviewRequestStorageProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iEmployeeAppraisalDependenciesParam);
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iEmployeeAppraisalDependenciesParam);
      this.employeeAppraisalStateProvider = EmployeeAppraisalModule_EmployeeAppraisalStateFactory.create(employeeAppraisalModuleParam);
      this.employeeAppraisalViewModelProvider = EmployeeAppraisalViewModel_Factory.create(getUserProvider, employeeAppraisalRepositoryProvider, getFeatureNavigatorProvider, getAnalyticsLoggerProvider, getEmptyListImageFeatureToggleProvider, employeeAppraisalStateProvider);
      this.reviewRequestGatewayProvider = ReviewRequestGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider);
      // Not cached, so each consumer of this provider receives the scope the module factory
      // returns on that call.
      this.coroutineScopeProvider = EmployeeAppraisalModule_CoroutineScopeFactory.create(employeeAppraisalModuleParam);
      this.getNetworkStateObservableProvider = new GetNetworkStateObservableProvider(iEmployeeAppraisalDependenciesParam);
      // Cached, so getEmployeeReviewAutoSender() and every ReviewRequestRepository share one
      // sender built from the shared request storage.
      this.offlineReviewAutoSenderProvider = DoubleCheck.provider(OfflineReviewAutoSender_Factory.create(reviewRequestStorageProvider, reviewRequestGatewayProvider, employeeAppraisalRepositoryProvider, dateProvider, coroutineScopeProvider, getCoroutineContextProvider, getNetworkStateObservableProvider));
      // Not cached; each ReviewViewModel and each CloseReviewUseCase gets a new repository, but
      // all hold the same cached auto sender.
      this.reviewRequestRepositoryProvider = ReviewRequestRepository_Factory.create(reviewRequestStorageProvider, reviewRequestGatewayProvider, getCoroutineContextProvider, offlineReviewAutoSenderProvider, employeeAppraisalRepositoryProvider);
      // Not cached itself, but only read when the cached review count storage is first made, so
      // that storage keeps the one data store it received.
      this.dataStoreProvider = EmployeeAppraisalModule_DataStoreFactory.create(employeeAppraisalModuleParam, getApplicationContextProvider);
      this.reviewCountStorageProvider = DoubleCheck.provider(ReviewCountStorage_Factory.create(dataStoreProvider));
      // Cached so the close use case, the count producer and the clear path share one count
      // repository and thus one count storage.
      this.reviewCountRepositoryProvider = DoubleCheck.provider(ReviewCountRepository_Factory.create(employeeAppraisalGatewayProvider, reviewCountStorageProvider));
      // Not cached: every ReviewViewModel built gets a new close use case.
      this.closeReviewUseCaseProvider = CloseReviewUseCase_Factory.create(coroutineScopeProvider, getCoroutineContextProvider, reviewCountRepositoryProvider, reviewRequestRepositoryProvider);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final EmployeeAppraisalModule employeeAppraisalModuleParam,
        final IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
      // Not cached, so each new ReviewViewModel receives whatever state the module factory returns
      // on that call.
      this.reviewStateProvider = EmployeeAppraisalModule_ReviewStateFactory.create(employeeAppraisalModuleParam);
      this.reviewViewModelProvider = ReviewViewModel_Factory.create(getFeatureNavigatorProvider, employeeAppraisalRepositoryProvider, reviewRequestRepositoryProvider, closeReviewUseCaseProvider, reviewStateProvider);
      // Cached; the review count provider below holds this single producer.
      this.reviewCountProducerProvider = DoubleCheck.provider(ReviewCountProducer_Factory.create(reviewCountRepositoryProvider, getCoroutineContextProvider));
      // Wraps the dependencies' foreground flow; it is read when the review count provider is
      // first built.
      this.getForegroundFlowProvider = new GetForegroundFlowProvider(iEmployeeAppraisalDependenciesParam);
      // Cached, so getReviewCountProvider() returns the same object on every call of this
      // component.
      this.reviewCountProvider = DoubleCheck.provider(ReviewCountProvider_Factory.create(reviewCountProducerProvider, getUserProvider, getForegroundFlowProvider));
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public ReviewCountProvider getReviewCountProvider() {
      // The first call builds the producer chain and stores the result; DoubleCheck locks that
      // first creation, so concurrent first calls still yield one instance.
      return reviewCountProvider.get();
    }

    @Override
    public EmployeeAppraisalClearDataUseCase getEmployeeAppraisalClearData() {
      // Creates a new use case per call, but both storages come from cached providers, so it
      // clears the same storages the rest of the graph uses; the context provider and scope are
      // fetched fresh here.
      return new EmployeeAppraisalClearDataUseCase(employeeAppraisalStorageProvider.get(), reviewCountStorageProvider.get(), Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getCoroutineContextProvider()), EmployeeAppraisalModule_CoroutineScopeFactory.coroutineScope(employeeAppraisalModule));
    }

    @Override
    public OfflineReviewAutoSender getEmployeeReviewAutoSender() {
      // Returns the cached sender, the same one held by every ReviewRequestRepository from this
      // component.
      return offlineReviewAutoSenderProvider.get();
    }

    @Override
    public void inject(ReviewFragment reviewFragment) {
      // Delegates to the helper; its returned instance is not needed by callers of inject.
      injectReviewFragment(reviewFragment);
    }

    /**
     * Sets three fields on the given fragment: the webview initializer from the dependencies, a
     * newly built web page loader, and a date provider taken straight from the module. A null
     * initializer throws before any field is set.
     */
    private ReviewFragment injectReviewFragment(ReviewFragment instance) {
      ReviewFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getWebviewInitializer()));
      ReviewFragment_MembersInjector.injectWebPageLoader(instance, webPageLoader());
      ReviewFragment_MembersInjector.injectDateProvider(instance, EmployeeAppraisalModule_DateProviderFactory.dateProvider(employeeAppraisalModule));
      return instance;
    }

    /**
     * Calls the dependencies' user getter on every get() with no caching; a null result throws
     * NullPointerException.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetUserProviderProvider(IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public IUserProvider get() {
        // The same check is used in every adapter below, so a null from the dependencies surfaces
        // where a consumer first needs the object.
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getUserProvider());
      }
    }

    /**
     * Reads the network state provider on each get(); the appraisal gateway and the request
     * gateway both use it.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetNetworkStateProviderProvider(IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Reads the logger on each get(); gateways and the appraisal view model pull it through here.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetAnalyticsLoggerProvider(IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Reads the coroutine context provider on each get(); many storages, repositories and use
     * cases go through this adapter.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetCoroutineContextProviderProvider(
          IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Reads the application context on each get(); it feeds reviewer id storage and the module's
     * data store factory.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetApplicationContextProvider(
          IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getApplicationContext());
      }
    }

    /**
     * Reads the object store on each get(); in practice each cached storage asks once, when it is
     * first created.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetBoxStoreProvider(IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getBoxStore());
      }
    }

    /**
     * Reads the navigator through getEmployeeAppraisalNavigator() on each get(). A null result throws at
     * the point of use.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IEmployeeAppraisalNavigator> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetFeatureNavigatorProvider(
          IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public IEmployeeAppraisalNavigator get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getEmployeeAppraisalNavigator());
      }
    }

    /**
     * Reads the empty-list image toggle on each get(); only the appraisal view model asks for it.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetEmptyListImageFeatureToggleProvider(
          IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getEmptyListImageFeatureToggle());
      }
    }

    /**
     * Reads the network state observable on each get(); only the cached auto sender asks for it,
     * and only when it is first built.
     */
    private static final class GetNetworkStateObservableProvider implements Provider<NetworkStateObservable> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetNetworkStateObservableProvider(
          IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public NetworkStateObservable get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getNetworkStateObservable());
      }
    }

    /**
     * Reads the foreground flow on each get(); the cached review count provider asks for it once,
     * when it is first created.
     */
    private static final class GetForegroundFlowProvider implements Provider<Flow<Boolean>> {
      private final IEmployeeAppraisalDependencies iEmployeeAppraisalDependencies;

      GetForegroundFlowProvider(IEmployeeAppraisalDependencies iEmployeeAppraisalDependenciesParam) {
        this.iEmployeeAppraisalDependencies = iEmployeeAppraisalDependenciesParam;
      }

      @Override
      public Flow<Boolean> get() {
        return Preconditions.checkNotNullFromComponent(iEmployeeAppraisalDependencies.getForegroundFlow());
      }
    }
  }
}
