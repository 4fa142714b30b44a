/*
 * Wires the services feature's objects into a component whose only outside input is an
 * IServicesDependencies instance supplied through the Builder. build checks that this input is
 * present, and the component constructor then calls initialize, which chains providers from the
 * dependency getters through the gateway, repository and executor factories up to a
 * ServiceListViewModel provider. getViewModelFactory exposes that chain through a single-entry
 * map. getClearServices instead builds its repository directly, calling the dependency getters at
 * call time rather than going through the provider chain.
 */
package com.torleno.islearn.feature_services_impl.di;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.core_navigation.IBaseBackNavigator;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.feature_services_impl.data.ServiceListGateway;
import com.torleno.islearn.feature_services_impl.data.ServiceListGateway_Factory;
import com.torleno.islearn.feature_services_impl.data.ServiceListRepository;
import com.torleno.islearn.feature_services_impl.data.ServiceListRepository_Factory;
import com.torleno.islearn.feature_services_impl.domain.ClearServicesUseCase;
import com.torleno.islearn.feature_services_impl.presentation.ServiceListExecutor;
import com.torleno.islearn.feature_services_impl.presentation.ServiceListExecutor_Factory;
import com.torleno.islearn.feature_services_impl.presentation.ServiceListReducer_Factory;
import com.torleno.islearn.feature_services_impl.presentation.ServiceListViewModel;
import com.torleno.islearn.feature_services_impl.presentation.ServiceListViewModel_Factory;
import com.torleno.islearn.feature_services_impl.ui.ServiceListFragment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

public final class DaggerIServicesComponent {
  private DaggerIServicesComponent() {
  }

  /**
   * Each call returns a new Builder with no dependencies set, so build fails until
   * iServicesDependencies has been given.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private IServicesDependencies iServicesDependencies;

    private Builder() {
    }

    /**
     * @deprecated An instance of this module is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder servicesModule(ServicesModule servicesModule) {
      // The module argument is only null-checked and then dropped, so passing any instance leaves
      // the component unchanged.
      Preconditions.checkNotNull(servicesModule);
      return this;
    }

    public Builder iServicesDependencies(IServicesDependencies iServicesDependencies) {
      // A null argument is rejected here rather than at build time; calling this twice keeps the
      // last value.
      this.iServicesDependencies = Preconditions.checkNotNull(iServicesDependencies);
      return this;
    }

    public IServicesComponent build() {
      // Throws when iServicesDependencies was never set, so a component cannot be created without
      // its dependencies.
      Preconditions.checkBuilderRequirement(iServicesDependencies, IServicesDependencies.class);
      return new IServicesComponentImpl(iServicesDependencies);
    }
  }

  private static final class IServicesComponentImpl implements IServicesComponent {
    private final IServicesComponentImpl iServicesComponentImpl = this;

    /**
     * Top of the provider chain assigned in initialize; the view-model map hands this provider
     * out.
     */
    private Provider<ServiceListViewModel> serviceListViewModelProvider;

    private Provider<IBaseBackNavigator> getFeatureNavigatorProvider;

    private Provider<ILinkHandler> getLinkHandlerProvider;

    private Provider<ServiceListExecutor> serviceListExecutorProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<ServiceListGateway> serviceListGatewayProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<ServiceListRepository> serviceListRepositoryProvider;

    /**
     * Kept so the directly built gateway and repository can read the dependency getters on each
     * call.
     */
    private final IServicesDependencies iServicesDependencies;

    private IServicesComponentImpl(IServicesDependencies iServicesDependenciesParam) {
      this.iServicesDependencies = iServicesDependenciesParam;
      // initialize has to run here because every provider field stays null until it does, and
      // getViewModelFactory would otherwise put a null provider into its map.
      initialize(iServicesDependenciesParam);
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Only ServiceListViewModel is registered, so the map has exactly one entry; the raw cast
      // lets the typed provider be stored as a provider of the ViewModel base type.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(ServiceListViewModel.class, ((Provider) serviceListViewModelProvider));
    }

    private ServiceListGateway serviceListGateway() {
      // Creates a new gateway on each call; checkNotNullFromComponent throws if either dependency
      // getter returns null.
      return new ServiceListGateway(Preconditions.checkNotNullFromComponent(iServicesDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(iServicesDependencies.getAnalyticsLogger()));
    }

    private ServiceListRepository serviceListRepository() {
      // Builds its own gateway through serviceListGateway rather than using
      // serviceListGatewayProvider, so each repository gets a fresh gateway and fresh dependency
      // lookups.
      return new ServiceListRepository(Preconditions.checkNotNullFromComponent(iServicesDependencies.getBoxStore()), serviceListGateway(), Preconditions.checkNotNullFromComponent(iServicesDependencies.getCoroutineContextProvider()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final IServicesDependencies iServicesDependenciesParam) {
      this.getBoxStoreProvider = new GetBoxStoreProvider(iServicesDependenciesParam);
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iServicesDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iServicesDependenciesParam);
      this.serviceListGatewayProvider = ServiceListGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iServicesDependenciesParam);
      this.serviceListRepositoryProvider = ServiceListRepository_Factory.create(getBoxStoreProvider, (javax.inject.Provider) serviceListGatewayProvider, getCoroutineContextProvider);
      this.getLinkHandlerProvider = new GetLinkHandlerProvider(iServicesDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iServicesDependenciesParam);
      // The raw cast lets the provider of ServiceListRepository be passed where the executor
      // factory asks for a javax.inject.Provider of IServiceListRepository.
      this.serviceListExecutorProvider = ServiceListExecutor_Factory.create((javax.inject.Provider) serviceListRepositoryProvider, getLinkHandlerProvider, getFeatureNavigatorProvider);
      // The reducer factory takes no providers, so the only injected input into the view-model
      // factory here is the executor provider.
      this.serviceListViewModelProvider = ServiceListViewModel_Factory.create(ServiceListReducer_Factory.create(), serviceListExecutorProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // Each call wraps a freshly built single-entry map in a new MultiViewModelFactory.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public ClearServicesUseCase getClearServices() {
      // Uses the direct serviceListRepository path, so each call creates a new repository and
      // gateway and re-reads the box store, network-state, analytics and coroutine-context
      // dependencies.
      return new ClearServicesUseCase(serviceListRepository());
    }

    @Override
    public void inject(ServiceListFragment serviceListFragment) {
    }

    /**
     * Each get call reads getBoxStore from the dependencies again, and a null result throws
     * through checkNotNullFromComponent. The adapter classes below follow the same pattern, each
     * covering one getter.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IServicesDependencies iServicesDependencies;

      GetBoxStoreProvider(IServicesDependencies iServicesDependencies) {
        this.iServicesDependencies = iServicesDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iServicesDependencies.getBoxStore());
      }
    }

    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IServicesDependencies iServicesDependencies;

      GetNetworkStateProviderProvider(IServicesDependencies iServicesDependencies) {
        this.iServicesDependencies = iServicesDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iServicesDependencies.getNetworkStateProvider());
      }
    }

    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IServicesDependencies iServicesDependencies;

      GetAnalyticsLoggerProvider(IServicesDependencies iServicesDependencies) {
        this.iServicesDependencies = iServicesDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iServicesDependencies.getAnalyticsLogger());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IServicesDependencies iServicesDependencies;

      GetCoroutineContextProviderProvider(IServicesDependencies iServicesDependencies) {
        this.iServicesDependencies = iServicesDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iServicesDependencies.getCoroutineContextProvider());
      }
    }

    private static final class GetLinkHandlerProvider implements Provider<ILinkHandler> {
      private final IServicesDependencies iServicesDependencies;

      GetLinkHandlerProvider(IServicesDependencies iServicesDependencies) {
        this.iServicesDependencies = iServicesDependencies;
      }

      @Override
      public ILinkHandler get() {
        return Preconditions.checkNotNullFromComponent(iServicesDependencies.getLinkHandler());
      }
    }

    /**
     * Supplies the navigator argument that the executor factory receives in initialize.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IBaseBackNavigator> {
      private final IServicesDependencies iServicesDependencies;

      GetFeatureNavigatorProvider(IServicesDependencies iServicesDependencies) {
        this.iServicesDependencies = iServicesDependencies;
      }

      @Override
      public IBaseBackNavigator get() {
        return Preconditions.checkNotNullFromComponent(iServicesDependencies.getFeatureNavigator());
      }
    }
  }
}
