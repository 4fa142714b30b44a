/*
 * Wires the news-and-banners feature's object graph from two inputs: an optional module and a
 * required external dependencies object. A builder collects them, and the component implementation
 * turns them into a network of providers that the public getters and the fragment injector draw
 * from. Every external service is read lazily through a small adapter that asks the dependencies
 * object and fails fast on null. Banner, news and feature storages, the news repository and the
 * periodic updater are wrapped in DoubleCheck, so each exists once per component, while other
 * providers build a new object on every request.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.paging.Pager;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle;
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory;
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.Item;
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsFeaturesStorage;
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsFeaturesStorage_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsRepository;
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsRepository_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.NewsCommentsGateway;
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.NewsCommentsGateway_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.mapping.JsonDataMapper_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway;
import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.FullDataRefresher;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.FullDataRefresher_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.LastPublicationDateUpdater;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.LastPublicationDateUpdater_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.MediatorResultHandler;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.MediatorResultHandler_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsAndBannersRemoteMediator;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsAndBannersRemoteMediator_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsListVersionUpdater;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsListVersionUpdater_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.domain.INewsRepository;
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository;
import com.torleno.islearn.feature_news_and_banners_impl.domain.comments.NewsCommentsRepository;
import com.torleno.islearn.feature_news_and_banners_impl.domain.comments.NewsCommentsRepository_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.domain.news.GetNewsFeaturesUseCase;
import com.torleno.islearn.feature_news_and_banners_impl.domain.news.GetNewsFeaturesUseCase_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.domain.news.IsExpiredNewsUrlUseCase;
import com.torleno.islearn.feature_news_and_banners_impl.domain.news.IsExpiredNewsUrlUseCase_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.domain.unread_news.UnreadNewsPeriodicUpdater;
import com.torleno.islearn.feature_news_and_banners_impl.domain.unread_news.UnreadNewsPeriodicUpdater_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.navigation.INewsNavigator;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsAndBannersViewModel;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsAndBannersViewModel_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsListState;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsViewState;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsViewViewModel;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsViewViewModel_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.comments.INewsCommentsSourceFactory;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.comments.INewsCommentsSourceFactory_Impl;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.comments.NewsCommentsSource_Factory;
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.NewsViewFragment;
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.NewsViewFragment_MembersInjector;
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.ReactionsVibrator;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Entry point that holds only the static builder; the private constructor means it is never
 * instantiated, and every component comes from builder().
 */
public final class DaggerINewsAndBannersComponent {
  private DaggerINewsAndBannersComponent() {
  }

  /**
   * Each call returns an independent builder, so components built from different builders share no
   * singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional input; stays null until set, and build() fills it with a default instance.
     */
    private NewsAndBannerModule newsAndBannerModule;

    /**
     * Required input; build() refuses to proceed while this is still null.
     */
    private INewsAndBannersDependencies iNewsAndBannersDependencies;

    private Builder() {
    }

    /**
     * checkNotNull throws on a null argument, so passing null cannot clear a module that was
     * already set; returning this allows chained calls.
     */
    public Builder newsAndBannerModule(NewsAndBannerModule newsAndBannerModule) {
      this.newsAndBannerModule = Preconditions.checkNotNull(newsAndBannerModule);
      return this;
    }

    /**
     * Same null rule as the module setter; this is the only way to satisfy build()'s requirement
     * check.
     */
    public Builder iNewsAndBannersDependencies(
        INewsAndBannersDependencies iNewsAndBannersDependencies) {
      this.iNewsAndBannersDependencies = Preconditions.checkNotNull(iNewsAndBannersDependencies);
      return this;
    }

    /**
     * If no module was supplied, the default is stored back into the builder, so a second build()
     * from the same builder reuses that module object. The dependencies check throws
     * IllegalStateException when the setter was never called. Each call creates a separate
     * component with its own DoubleCheck singletons, so two builds give two distinct
     * NewsRepository instances.
     */
    public INewsAndBannersComponent build() {
      if (newsAndBannerModule == null) {
        this.newsAndBannerModule = new NewsAndBannerModule();
      }
      Preconditions.checkBuilderRequirement(iNewsAndBannersDependencies, INewsAndBannersDependencies.class);
      return new INewsAndBannersComponentImpl(newsAndBannerModule, iNewsAndBannersDependencies);
    }
  }

  /**
   * Holds every provider as a field so that providers built later can capture earlier ones, and so
   * that the scoped ones keep their single instance for the lifetime of this object.
   */
  private static final class INewsAndBannersComponentImpl implements INewsAndBannersComponent {
    /**
     * Kept for the provision helpers below, which call module methods directly instead of going
     * through a provider field.
     */
    private final NewsAndBannerModule newsAndBannerModule;

    /**
     * Read directly by the helpers and by the fragment injector; the provider fields reach it
     * through adapter objects instead.
     */
    private final INewsAndBannersDependencies iNewsAndBannersDependencies;

    private final INewsAndBannersComponentImpl iNewsAndBannersComponentImpl = this;

    private Provider<IAnalyticsEventsLogger> getEventAnalyticsLoggerProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<BannerStorage> bannerStorageProvider;

    private Provider<NewsEventsFactory> newsEventsFactoryProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<INewsNavigator> getFeatureNavigatorProvider;

    private Provider<ILinkHandler> getLinkHandlerProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<NewsStorage> newsStorageProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<NewsGateway> newsGatewayProvider;

    private Provider<NewsListSettings> newsListSettingsProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<NewsListVersionUpdater> newsListVersionUpdaterProvider;

    private Provider<LastPublicationDateUpdater> lastPublicationDateUpdaterProvider;

    private Provider<FullDataRefresher> fullDataRefresherProvider;

    private Provider<NewsRepository> newsRepositoryProvider;

    private Provider<MediatorResultHandler> mediatorResultHandlerProvider;

    private Provider<NewsAndBannersRemoteMediator> newsAndBannersRemoteMediatorProvider;

    /**
     * Pages keyed by Integer over Item; unscoped, so each request builds a new Pager through the
     * module.
     */
    private Provider<Pager<Integer, Item>> providePagerProvider;

    private Provider<NewsListState> provideNewsListStateProvider;

    private Provider<NewsAndBannersViewModel> newsAndBannersViewModelProvider;

    private Provider<IOriginalAppFeatureToggle> getOriginalAppFeatureToggleProvider;

    private Provider<NewsViewState> provideNewsViewStateProvider;

    private Provider<IAttachmentsDownloadManager> getDownloadManagerProvider;

    private Provider<DownloadFileUseCase> provideDownloadFileProvider;

    private Provider<IThreeTenDateProvider> provideCurrentDateProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IsExpiredNewsUrlUseCase> isExpiredNewsUrlUseCaseProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<NewsCommentsGateway> newsCommentsGatewayProvider;

    private Provider<NewsFeaturesStorage> newsFeaturesStorageProvider;

    private Provider<GetNewsFeaturesUseCase> getNewsFeaturesUseCaseProvider;

    private Provider<NewsCommentsRepository> newsCommentsRepositoryProvider;

    /**
     * Held as its concrete factory type rather than a Provider, because createFactoryProvider
     * takes this factory to produce the INewsCommentsSourceFactory.
     */
    private NewsCommentsSource_Factory newsCommentsSourceProvider;

    private Provider<INewsCommentsSourceFactory> iNewsCommentsSourceFactoryProvider;

    private Provider<NewsViewViewModel> newsViewViewModelProvider;

    /**
     * Derived from the user provider by the module; consumed only by the periodic updater.
     */
    private Provider<Flow<LearnUser>> provideUserFlowProvider;

    private Provider<Flow<Boolean>> getForegroundFlowProvider;

    private Provider<UnreadNewsPeriodicUpdater> unreadNewsPeriodicUpdaterProvider;

    /**
     * The dependencies and module fields are assigned first, then initialize, then initialize2.
     * The second step reads providers the first one sets: the feature toggles, the event logger,
     * the events factory, the link handler, the gateway, the repository, the navigator, the
     * coroutine context and the scope. Reversing the calls would hand null fields to the factories
     * created there.
     */
    private INewsAndBannersComponentImpl(NewsAndBannerModule newsAndBannerModuleParam,
        INewsAndBannersDependencies iNewsAndBannersDependenciesParam) {
      this.iNewsAndBannersDependencies = iNewsAndBannersDependenciesParam;
      this.newsAndBannerModule = newsAndBannerModuleParam;
      initialize(newsAndBannerModuleParam, iNewsAndBannersDependenciesParam);
      initialize2(newsAndBannerModuleParam, iNewsAndBannersDependenciesParam);
    }

    /**
     * Builds the class-to-provider map that MultiViewModelFactory looks up; the size hint 2
     * matches the two entries. The raw casts let providers of concrete view model types fit the
     * Provider<ViewModel> value type. The map is rebuilt on every call.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2).put(NewsAndBannersViewModel.class, ((Provider) newsAndBannersViewModelProvider)).put(NewsViewViewModel.class, ((Provider) newsViewViewModelProvider)).build();
    }

    /**
     * Not cached: each fragment injection gets a new PermissionsSettings built from the
     * application context. If the dependencies return a null context, checkNotNullFromComponent
     * throws NullPointerException.
     */
    private PermissionsSettings permissionsSettings() {
      return NewsAndBannerModule_ProvidePermissionSettingsFactory.providePermissionSettings(newsAndBannerModule, Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getApplicationContext()));
    }

    /**
     * Also built fresh per injection. The HTTP client, the coroutine context provider and the
     * analytics logger are each null-checked, and any null aborts injection.
     */
    private JsInjector jsInjector() {
      return NewsAndBannerModule_ProvideJsInjectorFactory.provideJsInjector(newsAndBannerModule, Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getAnalyticsLogger()));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NewsAndBannerModule newsAndBannerModuleParam,
        final INewsAndBannersDependencies iNewsAndBannersDependenciesParam) {
      // Adapters defer every lookup on the dependencies object until a consumer calls get(), so
      // nothing external is touched during construction.
      this.getEventAnalyticsLoggerProvider = new GetEventAnalyticsLoggerProvider(iNewsAndBannersDependenciesParam);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iNewsAndBannersDependenciesParam);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iNewsAndBannersDependenciesParam);
      // DoubleCheck makes one BannerStorage per component. The events factory, full refresher,
      // repository, result handler and pager all receive this same instance.
      this.bannerStorageProvider = DoubleCheck.provider(BannerStorage_Factory.create(getCoroutineContextProvider, getBoxStoreProvider));
      // Unscoped: each get() builds a new NewsEventsFactory over the shared banner storage.
      this.newsEventsFactoryProvider = NewsEventsFactory_Factory.create(bannerStorageProvider);
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iNewsAndBannersDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iNewsAndBannersDependenciesParam);
      this.getLinkHandlerProvider = new GetLinkHandlerProvider(iNewsAndBannersDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iNewsAndBannersDependenciesParam);
      // Singleton like the banner storage, so the repository, refresher, result handler and pager
      // all read and write the same news storage.
      this.newsStorageProvider = DoubleCheck.provider(NewsStorage_Factory.create(getCoroutineContextProvider, getBoxStoreProvider, NewsDateMapper_Factory.create()));
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iNewsAndBannersDependenciesParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iNewsAndBannersDependenciesParam);
      // Unscoped, so every consumer gets its own gateway instance built from the network state,
      // the analytics logger and the coroutine context.
      this.newsGatewayProvider = NewsGateway_Factory.create(getNetworkStateProvider, getAnalyticsLoggerProvider, getCoroutineContextProvider, NewsDateMapper_Factory.create());
      // Unscoped settings built from the application context; each consumer gets a separate
      // object.
      this.newsListSettingsProvider = NewsListSettings_Factory.create(getApplicationContextProvider);
      // The module is asked for a scope on every request; no caching happens at this level.
      this.provideCoroutineScopeProvider = NewsAndBannerModule_ProvideCoroutineScopeFactory.create(newsAndBannerModuleParam);
      this.newsListVersionUpdaterProvider = NewsListVersionUpdater_Factory.create(newsListSettingsProvider);
      this.lastPublicationDateUpdaterProvider = LastPublicationDateUpdater_Factory.create(getCoroutineContextProvider, newsListSettingsProvider);
      // Combines the gateway, both storages, the settings and the two updaters. It is passed both
      // to the repository and to the mediator result handler, and each of them gets its own
      // refresher instance.
      this.fullDataRefresherProvider = FullDataRefresher_Factory.create(newsGatewayProvider, bannerStorageProvider, newsStorageProvider, NewsDateMapper_Factory.create(), newsListSettingsProvider, newsListVersionUpdaterProvider, lastPublicationDateUpdaterProvider);
      // The one repository per component; getNewsRepository, getUnreadNewsProvider, both view
      // models and the periodic updater all share it. The gateway provider fills two constructor
      // slots, and because that provider is unscoped the slots receive two separate gateway
      // objects.
      this.newsRepositoryProvider = DoubleCheck.provider(NewsRepository_Factory.create(newsStorageProvider, bannerStorageProvider, newsGatewayProvider, newsListSettingsProvider, newsGatewayProvider, NewsDateMapper_Factory.create(), provideCoroutineScopeProvider, fullDataRefresherProvider, newsListVersionUpdaterProvider));
      this.mediatorResultHandlerProvider = MediatorResultHandler_Factory.create(bannerStorageProvider, newsStorageProvider, NewsDateMapper_Factory.create(), lastPublicationDateUpdaterProvider, newsListVersionUpdaterProvider, fullDataRefresherProvider, newsListSettingsProvider);
      // The gateway provider again fills two slots, giving the mediator two distinct gateway
      // instances. The mediator is unscoped, so each pager built below gets a new mediator.
      this.newsAndBannersRemoteMediatorProvider = NewsAndBannersRemoteMediator_Factory.create(newsGatewayProvider, newsGatewayProvider, newsListSettingsProvider, mediatorResultHandlerProvider);
      // The pager reads both storages and uses the mediator for remote loads. Being unscoped,
      // every NewsAndBannersViewModel created gets its own Pager.
      this.providePagerProvider = NewsAndBannerModule_ProvidePagerFactory.create(newsAndBannerModuleParam, bannerStorageProvider, newsStorageProvider, NewsDateMapper_Factory.create(), newsAndBannersRemoteMediatorProvider, newsListSettingsProvider);
      this.provideNewsListStateProvider = NewsAndBannerModule_ProvideNewsListStateFactory.create(newsAndBannerModuleParam);
      // The repository provider fills two slots here, but since it is a DoubleCheck singleton both
      // slots hold the same object.
      this.newsAndBannersViewModelProvider = NewsAndBannersViewModel_Factory.create(getEventAnalyticsLoggerProvider, newsEventsFactoryProvider, getEmptyListImageFeatureToggleProvider, getFeatureNavigatorProvider, getLinkHandlerProvider, newsRepositoryProvider, newsRepositoryProvider, providePagerProvider, provideNewsListStateProvider);
      // Created in this step but first consumed by the view-state provider in initialize2.
      this.getOriginalAppFeatureToggleProvider = new GetOriginalAppFeatureToggleProvider(iNewsAndBannersDependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final NewsAndBannerModule newsAndBannerModuleParam,
        final INewsAndBannersDependencies iNewsAndBannersDependenciesParam) {
      // The view state depends on both feature toggles, so it must follow the assignment of the
      // original-app toggle at the end of initialize.
      this.provideNewsViewStateProvider = NewsAndBannerModule_ProvideNewsViewStateFactory.create(newsAndBannerModuleParam, getEmptyListImageFeatureToggleProvider, getOriginalAppFeatureToggleProvider);
      this.getDownloadManagerProvider = new GetDownloadManagerProvider(iNewsAndBannersDependenciesParam);
      // The download use case is built by the module around the external download manager, once
      // per request.
      this.provideDownloadFileProvider = NewsAndBannerModule_ProvideDownloadFileFactory.create(newsAndBannerModuleParam, getDownloadManagerProvider);
      this.provideCurrentDateProvider = NewsAndBannerModule_ProvideCurrentDateProviderFactory.create(newsAndBannerModuleParam);
      this.getUserProvider = new GetUserProviderProvider(iNewsAndBannersDependenciesParam);
      // The expiry check combines the module's current-date provider with the external user
      // provider.
      this.isExpiredNewsUrlUseCaseProvider = IsExpiredNewsUrlUseCase_Factory.create(provideCurrentDateProvider, getUserProvider);
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iNewsAndBannersDependenciesParam);
      // Comments gateway built from the external request wrapper and a new JSON mapper.
      this.newsCommentsGatewayProvider = NewsCommentsGateway_Factory.create(getRequestWrapperProvider, JsonDataMapper_Factory.create());
      // Singleton with no inputs. Both the features use case and the comments source receive this
      // same instance, so they see the same stored state.
      this.newsFeaturesStorageProvider = DoubleCheck.provider(NewsFeaturesStorage_Factory.create());
      this.getNewsFeaturesUseCaseProvider = GetNewsFeaturesUseCase_Factory.create(newsCommentsGatewayProvider, newsFeaturesStorageProvider);
      this.newsCommentsRepositoryProvider = NewsCommentsRepository_Factory.create(newsCommentsGatewayProvider);
      this.newsCommentsSourceProvider = NewsCommentsSource_Factory.create(newsFeaturesStorageProvider, newsCommentsRepositoryProvider);
      // Produces a factory object for comment sources rather than a source itself; the view model
      // creates sources through it. The raw cast adapts the returned provider to this field's
      // type.
      this.iNewsCommentsSourceFactoryProvider = ((Provider) INewsCommentsSourceFactory_Impl.createFactoryProvider(newsCommentsSourceProvider));
      // The view model receives the shared repository singleton but its own gateway instance; it
      // is unscoped, so each factory request builds a new one.
      this.newsViewViewModelProvider = NewsViewViewModel_Factory.create(provideNewsViewStateProvider, getEventAnalyticsLoggerProvider, newsEventsFactoryProvider, provideDownloadFileProvider, getLinkHandlerProvider, isExpiredNewsUrlUseCaseProvider, newsGatewayProvider, newsRepositoryProvider, getFeatureNavigatorProvider, getNewsFeaturesUseCaseProvider, iNewsCommentsSourceFactoryProvider);
      this.provideUserFlowProvider = NewsAndBannerModule_ProvideUserFlowFactory.create(newsAndBannerModuleParam, getUserProvider);
      this.getForegroundFlowProvider = new GetForegroundFlowProvider(iNewsAndBannersDependenciesParam);
      // Singleton so that only one updater exists per component. It draws on the repository, the
      // coroutine context, the module scope, the user flow and the external foreground flow.
      this.unreadNewsPeriodicUpdaterProvider = DoubleCheck.provider(UnreadNewsPeriodicUpdater_Factory.create(newsRepositoryProvider, getCoroutineContextProvider, provideCoroutineScopeProvider, provideUserFlowProvider, getForegroundFlowProvider));
    }

    /**
     * Each call returns a new factory with a freshly built map. The view models themselves are
     * unscoped, so every provider lookup through the factory creates a new instance.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Returns the shared singleton, so repeated calls give the same object.
     */
    @Override
    public INewsRepository getNewsRepository() {
      return newsRepositoryProvider.get();
    }

    /**
     * Same singleton as getNewsRepository, exposed through its second interface; both getters
     * return the identical instance.
     */
    @Override
    public IUnreadNewsRepository getUnreadNewsProvider() {
      return newsRepositoryProvider.get();
    }

    /**
     * Builds the events factory directly instead of calling its provider. The result is the same:
     * a new factory over the shared banner storage on each call.
     */
    @Override
    public NewsEventsFactory getEventsFactory() {
      return new NewsEventsFactory(bannerStorageProvider.get());
    }

    /**
     * Repeated calls return the one updater created for this component.
     */
    @Override
    public UnreadNewsPeriodicUpdater getUnreadNewsPeriodicUpdater() {
      return unreadNewsPeriodicUpdaterProvider.get();
    }

    @Override
    public ReactionsVibrator getReactionsVibrator() {
      // A new vibrator on each call; a null application context from the dependencies throws
      // NullPointerException.
      return new ReactionsVibrator(Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getApplicationContext()));
    }

    @Override
    public void inject(NewsViewFragment newsViewFragment) {
      injectNewsViewFragment(newsViewFragment);
    }

    /**
     * Sets three members in order: the webview initializer straight from the dependencies, then
     * new permission settings, then a new JsInjector. Any null from the dependencies throws
     * partway through, leaving earlier members already set on the fragment.
     */
    private NewsViewFragment injectNewsViewFragment(NewsViewFragment instance) {
      NewsViewFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getWebviewInitializer()));
      NewsViewFragment_MembersInjector.injectMPermissionSettings(instance, permissionsSettings());
      NewsViewFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      return instance;
    }

    /**
     * Adapter that forwards get() to the dependencies object on each call without caching.
     * checkNotNullFromComponent turns a null result into a NullPointerException at the point of
     * use. The adapters below all follow the same pattern.
     */
    private static final class GetEventAnalyticsLoggerProvider implements Provider<IAnalyticsEventsLogger> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetEventAnalyticsLoggerProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public IAnalyticsEventsLogger get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getEventAnalyticsLogger());
      }
    }

    /**
     * Coroutine context adapter shared by the storages, the gateway, the date updater and the
     * periodic updater.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetCoroutineContextProviderProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Database adapter; read only by the banner and news storage factories.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetBoxStoreProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getBoxStore());
      }
    }

    /**
     * Toggle adapter used by the list view model and the news view state.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetEmptyListImageFeatureToggleProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getEmptyListImageFeatureToggle());
      }
    }

    /**
     * Navigator adapter; note the dependency method it calls is getFeatureNavigator_6.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<INewsNavigator> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetFeatureNavigatorProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public INewsNavigator get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getFeatureNavigator_6());
      }
    }

    /**
     * Link handler adapter, passed to both view models.
     */
    private static final class GetLinkHandlerProvider implements Provider<ILinkHandler> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetLinkHandlerProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public ILinkHandler get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getLinkHandler());
      }
    }

    /**
     * Context adapter used for the list settings; the helpers and getReactionsVibrator read the
     * context directly instead.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetApplicationContextProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getApplicationContext());
      }
    }

    /**
     * Network state adapter, consumed only by the news gateway.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetNetworkStateProviderProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Analytics logger adapter for the gateway; jsInjector reads the same dependency directly.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetAnalyticsLoggerProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Toggle adapter read only by the news view state provider.
     */
    private static final class GetOriginalAppFeatureToggleProvider implements Provider<IOriginalAppFeatureToggle> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetOriginalAppFeatureToggleProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public IOriginalAppFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getOriginalAppFeatureToggle());
      }
    }

    /**
     * Download manager adapter that the module wraps into the download use case.
     */
    private static final class GetDownloadManagerProvider implements Provider<IAttachmentsDownloadManager> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetDownloadManagerProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public IAttachmentsDownloadManager get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getDownloadManager());
      }
    }

    /**
     * User provider adapter, shared by the expiry check and the module's user flow.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetUserProviderProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getUserProvider());
      }
    }

    /**
     * Request wrapper adapter, consumed only by the comments gateway.
     */
    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetRequestWrapperProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public RequestWrapper get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getRequestWrapper());
      }
    }

    /**
     * Foreground flow adapter; the periodic updater is its only consumer.
     */
    private static final class GetForegroundFlowProvider implements Provider<Flow<Boolean>> {
      private final INewsAndBannersDependencies iNewsAndBannersDependencies;

      GetForegroundFlowProvider(INewsAndBannersDependencies iNewsAndBannersDependencies) {
        this.iNewsAndBannersDependencies = iNewsAndBannersDependencies;
      }

      @Override
      public Flow<Boolean> get() {
        return Preconditions.checkNotNullFromComponent(iNewsAndBannersDependencies.getForegroundFlow());
      }
    }
  }
}
