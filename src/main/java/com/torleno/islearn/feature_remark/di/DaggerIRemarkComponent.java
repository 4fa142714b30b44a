/*
 * Wires the remark feature's object graph, from data access through use cases and mappers to two
 * view models and two fragments, with every outside service taken from one IRemarkDependencies
 * instance. A caller gets a Builder, supplies the dependencies and optionally a RemarkModule, and
 * calls build(), which runs initialize() once to connect all providers. Fragments then receive
 * fields through the two inject overloads, and screens obtain view models through
 * getViewModelFactory(). Within one component, one RefreshTrigger is shared by the list and player
 * view models, and one RemarkTestCountProvider is shared by the player view model and
 * getRemarkTestCountProvider(); other objects are created per request.
 */
package com.torleno.islearn.feature_remark.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_remark.data.RemarkGateway;
import com.torleno.islearn.feature_remark.data.RemarkGateway_Factory;
import com.torleno.islearn.feature_remark.domain.DataMapper_Factory;
import com.torleno.islearn.feature_remark.domain.GetRemarkTestUrlUseCase;
import com.torleno.islearn.feature_remark.domain.GetRemarkTestUrlUseCase_Factory;
import com.torleno.islearn.feature_remark.domain.GetRemarkTestsCountUseCase;
import com.torleno.islearn.feature_remark.domain.GetRemarkTestsCountUseCase_Factory;
import com.torleno.islearn.feature_remark.domain.GetRemarkTestsListUseCase;
import com.torleno.islearn.feature_remark.domain.GetRemarkTestsListUseCase_Factory;
import com.torleno.islearn.feature_remark.domain.RemarkTestCountProvider;
import com.torleno.islearn.feature_remark.domain.RemarkTestCountProvider_Factory;
import com.torleno.islearn.feature_remark.navigation.IRemarkNavigator;
import com.torleno.islearn.feature_remark.presentation.list.ItemsMapper;
import com.torleno.islearn.feature_remark.presentation.list.ItemsMapper_Factory;
import com.torleno.islearn.feature_remark.presentation.list.RemarkTestsListViewModel;
import com.torleno.islearn.feature_remark.presentation.list.RemarkTestsListViewModel_Factory;
import com.torleno.islearn.feature_remark.presentation.list.TestListState;
import com.torleno.islearn.feature_remark.presentation.player.PlayerState;
import com.torleno.islearn.feature_remark.presentation.player.RefreshTrigger;
import com.torleno.islearn.feature_remark.presentation.player.RefreshTrigger_Factory;
import com.torleno.islearn.feature_remark.presentation.player.RemarkTestPlayerViewModel;
import com.torleno.islearn.feature_remark.presentation.player.RemarkTestPlayerViewModel_Factory;
import com.torleno.islearn.feature_remark.ui.list.RemarkTestListFragment;
import com.torleno.islearn.feature_remark.ui.list.RemarkTestListFragment_MembersInjector;
import com.torleno.islearn.feature_remark.ui.player.RemarkTestPlayerFragment;
import com.torleno.islearn.feature_remark.ui.player.RemarkTestPlayerFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * The raw Provider casts below need this suppression to compile without unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class DaggerIRemarkComponent {
  private DaggerIRemarkComponent() {}

  /**
   * Each call returns a fresh builder, so separate components built from it share no cached
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private RemarkModule remarkModule;

    private IRemarkDependencies iRemarkDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull rather than failing later inside
     * build().
     */
    public Builder remarkModule(RemarkModule remarkModule) {
      this.remarkModule = Preconditions.checkNotNull(remarkModule);
      return this;
    }

    public Builder iRemarkDependencies(IRemarkDependencies iRemarkDependencies) {
      this.iRemarkDependencies = Preconditions.checkNotNull(iRemarkDependencies);
      return this;
    }

    /**
     * Must be called after iRemarkDependencies(...); calling remarkModule(...) is optional.
     */
    public IRemarkComponent build() {
      // A missing module is replaced by a default-constructed one.
      if (remarkModule == null) {
        this.remarkModule = new RemarkModule();
      }
      // Throws if iRemarkDependencies(...) was never called, so a component never exists without
      // its outside services.
      Preconditions.checkBuilderRequirement(iRemarkDependencies, IRemarkDependencies.class);
      return new IRemarkComponentImpl(remarkModule, iRemarkDependencies);
    }
  }

  /**
   * Holds the wired providers; a component instance is the unit of scoping for the
   * DoubleCheck-wrapped ones.
   */
  private static final class IRemarkComponentImpl implements IRemarkComponent {
    private final IRemarkComponentImpl iRemarkComponentImpl = this;

    private Provider<TestListState> remarkTestListStateProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<RemarkGateway> remarkGatewayProvider;

    private Provider<GetRemarkTestsListUseCase> getRemarkTestsListUseCaseProvider;

    private Provider<IRemarkNavigator> getFeatureNavigatorProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<ItemsMapper> itemsMapperProvider;

    private Provider<RefreshTrigger> refreshTriggerProvider;

    private Provider<RemarkTestsListViewModel> remarkTestsListViewModelProvider;

    private Provider<PlayerState> testPlayerStateProvider;

    private Provider<GetRemarkTestUrlUseCase> getRemarkTestUrlUseCaseProvider;

    private Provider<GetRemarkTestsCountUseCase> getRemarkTestsCountUseCaseProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<RemarkTestCountProvider> remarkTestCountProvider;

    private Provider<RemarkTestPlayerViewModel> remarkTestPlayerViewModelProvider;

    /**
     * Kept beyond initialize() because the injection helpers and webPageLoader() read from it on
     * each call.
     */
    private final IRemarkDependencies iRemarkDependencies;

    private final RemarkModule remarkModule;

    private IRemarkComponentImpl(RemarkModule remarkModule,
        IRemarkDependencies iRemarkDependenciesParam) {
      this.iRemarkDependencies = iRemarkDependenciesParam;
      this.remarkModule = remarkModule;
      // Runs last, after both fields are assigned, so every provider field is set before any
      // interface method can be called.
      initialize(remarkModule, iRemarkDependenciesParam);

    }

    /**
     * Builds a new two-entry map on each call, keyed by view model class, which
     * MultiViewModelFactory uses to choose the matching provider.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(RemarkTestsListViewModel.class, (javax.inject.Provider) remarkTestsListViewModelProvider).put(RemarkTestPlayerViewModel.class, (javax.inject.Provider) remarkTestPlayerViewModelProvider).build();
    }

    /**
     * Not cached: every call asks the dependencies for the HTTP client, coroutine context provider
     * and analytics logger, and builds a new loader.
     */
    private WebPageLoader webPageLoader() {
      return RemarkModule_WebPageLoaderFactory.webPageLoader(remarkModule, Preconditions.checkNotNullFromComponent(iRemarkDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iRemarkDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iRemarkDependencies.getAnalyticsLogger()));
    }

    /**
     * Each call wraps a newly built WebPageLoader, so each injected player fragment gets its own
     * injector.
     */
    private JsInjector jsInjector() {
      return RemarkModule_JsInjectorFactory.jsInjector(remarkModule, webPageLoader());
    }

    /**
     * Statement order matters: each provider is created before any later factory that takes it,
     * since the factories receive the field values at that moment and would otherwise hold null.
     */
    private void initialize(final RemarkModule remarkModuleParam,
        final IRemarkDependencies iRemarkDependenciesParam) {
      // Not wrapped in DoubleCheck, so this provider does no caching of its own and each new list
      // view model asks the module again.
      this.remarkTestListStateProvider = RemarkModule_RemarkTestListStateFactory.create(remarkModuleParam);
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iRemarkDependenciesParam);
      // A single gateway provider backs the list, URL and count use cases below.
      this.remarkGatewayProvider = RemarkGateway_Factory.create(getRequestWrapperProvider);
      this.getRemarkTestsListUseCaseProvider = GetRemarkTestsListUseCase_Factory.create((Provider) remarkGatewayProvider, DataMapper_Factory.create());
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iRemarkDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iRemarkDependenciesParam);
      this.itemsMapperProvider = ItemsMapper_Factory.create(getApplicationContextProvider);
      // DoubleCheck keeps one RefreshTrigger per component, and both view models receive this same
      // provider, so a refresh raised by one can reach the other.
      this.refreshTriggerProvider = DoubleCheck.provider(RefreshTrigger_Factory.create());
      // The list view model has no scope, so every request through the factory produces a new
      // instance, while the trigger inside it stays shared.
      this.remarkTestsListViewModelProvider = RemarkTestsListViewModel_Factory.create(remarkTestListStateProvider, getRemarkTestsListUseCaseProvider, getFeatureNavigatorProvider, itemsMapperProvider, refreshTriggerProvider);
      this.testPlayerStateProvider = RemarkModule_TestPlayerStateFactory.create(remarkModuleParam);
      this.getRemarkTestUrlUseCaseProvider = GetRemarkTestUrlUseCase_Factory.create((Provider) remarkGatewayProvider);
      this.getRemarkTestsCountUseCaseProvider = GetRemarkTestsCountUseCase_Factory.create((Provider) remarkGatewayProvider, DataMapper_Factory.create());
      this.getUserProvider = new GetUserProviderProvider(iRemarkDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iRemarkDependenciesParam);
      // The scope is derived from the coroutine context provider that the dependencies supply at
      // the time it is needed.
      this.coroutineScopeProvider = RemarkModule_CoroutineScopeFactory.create(remarkModuleParam, getCoroutineContextProvider);
      // Cached once per component, which makes the count provider and the scope it was given live
      // as long as the component.
      this.remarkTestCountProvider = DoubleCheck.provider(RemarkTestCountProvider_Factory.create(getRemarkTestsCountUseCaseProvider, getUserProvider, coroutineScopeProvider));
      // The player view model receives the same cached count provider that
      // getRemarkTestCountProvider() returns.
      this.remarkTestPlayerViewModelProvider = RemarkTestPlayerViewModel_Factory.create(testPlayerStateProvider, getRemarkTestUrlUseCaseProvider, remarkTestCountProvider, refreshTriggerProvider, getFeatureNavigatorProvider);
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new factory is made per call, but it resolves view models through providers shared
      // across calls.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public RemarkTestCountProvider getRemarkTestCountProvider() {
      // Returns the same instance on every call for this component because of the DoubleCheck
      // wrapper.
      return remarkTestCountProvider.get();
    }

    @Override
    public void inject(RemarkTestListFragment remarkTestListFragment) {
      injectRemarkTestListFragment(remarkTestListFragment);
    }

    @Override
    public void inject(RemarkTestPlayerFragment remarkTestPlayerFragment) {
      injectRemarkTestPlayerFragment(remarkTestPlayerFragment);
    }

    /**
     * The only field set on the list fragment is the empty-list image toggle, fetched from the
     * dependencies on each injection.
     */
    private RemarkTestListFragment injectRemarkTestListFragment(
        RemarkTestListFragment instance) {
      RemarkTestListFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iRemarkDependencies.getEmptyListImageFeatureToggle()));
      return instance;
    }

    /**
     * Sets three fields on the player fragment; the webview initializer and toggle come from the
     * dependencies, and the JS injector is built new for each call.
     */
    private RemarkTestPlayerFragment injectRemarkTestPlayerFragment(
        RemarkTestPlayerFragment instance) {
      RemarkTestPlayerFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iRemarkDependencies.getWebviewInitializer()));
      RemarkTestPlayerFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iRemarkDependencies.getEmptyListImageFeatureToggle()));
      RemarkTestPlayerFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      return instance;
    }

    /**
     * This and the four sibling classes below defer to IRemarkDependencies on every get() instead
     * of storing the result, and throw if that getter returns null.
     */
    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final IRemarkDependencies iRemarkDependencies;

      GetRequestWrapperProvider(IRemarkDependencies iRemarkDependencies) {
        this.iRemarkDependencies = iRemarkDependencies;
      }

      @Override
      public RequestWrapper get() {
        return Preconditions.checkNotNullFromComponent(iRemarkDependencies.getRequestWrapper());
      }
    }

    private static final class GetFeatureNavigatorProvider implements Provider<IRemarkNavigator> {
      private final IRemarkDependencies iRemarkDependencies;

      GetFeatureNavigatorProvider(IRemarkDependencies iRemarkDependencies) {
        this.iRemarkDependencies = iRemarkDependencies;
      }

      @Override
      public IRemarkNavigator get() {
        return Preconditions.checkNotNullFromComponent(iRemarkDependencies.getFeatureNavigator_21());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IRemarkDependencies iRemarkDependencies;

      GetApplicationContextProvider(IRemarkDependencies iRemarkDependencies) {
        this.iRemarkDependencies = iRemarkDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iRemarkDependencies.getApplicationContext());
      }
    }

    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IRemarkDependencies iRemarkDependencies;

      GetUserProviderProvider(IRemarkDependencies iRemarkDependencies) {
        this.iRemarkDependencies = iRemarkDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iRemarkDependencies.getUserProvider());
      }
    }

    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IRemarkDependencies iRemarkDependencies;

      GetCoroutineContextProviderProvider(IRemarkDependencies iRemarkDependencies) {
        this.iRemarkDependencies = iRemarkDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iRemarkDependencies.getCoroutineContextProvider());
      }
    }
  }
}
