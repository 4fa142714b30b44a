/*
 * Builds the play feature's object graph: a builder collects a PlayModule and the required
 * IPlayDependencies, and the component turns them into view-model factories, use cases,
 * repositories and field injections for the content activities and fragments. Outside services
 * come only through IPlayDependencies, either read at each request or wrapped in small adapter
 * providers, and each value is null-checked when it is handed out. The constructor runs initialize
 * once, which assigns the provider fields that the inject methods and several getters read. Three
 * providers are memoized per component (TincanStorage, LocalCiceroneStorage,
 * RootNavigatorProvider), so those objects are shared by everything served by one component, while
 * all other objects are created anew on each request.
 */
package com.torleno.islearn.play.di;

import androidx.lifecycle.ViewModel;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.islearn.core_navigation.IBaseNavigator;
import com.torleno.islearn.core_navigation.IRootNavigatorFactory;
import com.torleno.islearn.core_navigation.IRootNavigatorFactory_Impl;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage;
import com.torleno.islearn.core_navigation.LocalCiceroneStorage_Factory;
import com.torleno.islearn.core_navigation.RootNavigatorProvider;
import com.torleno.islearn.core_navigation.RootNavigatorProvider_Factory;
import com.torleno.islearn.core_navigation.RootNavigator_Factory;
import com.torleno.islearn.core_navigation.ui.BaseActivity_MembersInjector;
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage;
import com.torleno.islearn.corecontent.domain.externalContent.RequestCourseStatusUseCase;
import com.torleno.islearn.corecontent.domain.externalContent.RequestCourseStatusUseCase_Factory;
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway;
import com.torleno.islearn.corecontent.domain.progress.IStatisticsRepository;
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.ThrottleFirstUseCase;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.play.data.ConnectorFileManager;
import com.torleno.islearn.play.data.connector.JSConnectorGateway;
import com.torleno.islearn.play.domain.connector.IConnectorFileCleaner;
import com.torleno.islearn.play.domain.connector.JSConnectorProvider;
import com.torleno.islearn.play.domain.connector.RefreshJSConnectorUseCase;
import com.torleno.islearn.play.domain.spring.ISpringViewStatisticsControllerFactory;
import com.torleno.islearn.play.domain.spring.ISpringViewStatisticsControllerFactory_Impl;
import com.torleno.islearn.play.domain.spring.SpringViewStatisticsController_Factory;
import com.torleno.islearn.play.domain.tincan.ITincanRepository;
import com.torleno.islearn.play.infrastructure.OnlineQuizStatisticsPreparer;
import com.torleno.islearn.play.infrastructure.tincan.TincanRepository;
import com.torleno.islearn.play.infrastructure.tincan.TincanSender;
import com.torleno.islearn.play.infrastructure.tincan.TincanStorage;
import com.torleno.islearn.play.infrastructure.tincan.TincanStorage_Factory;
import com.torleno.islearn.play.presentation.externalContent.ExternalContentState;
import com.torleno.islearn.play.presentation.externalContent.ExternalContentViewModel;
import com.torleno.islearn.play.presentation.externalContent.ExternalContentViewModel_Factory;
import com.torleno.islearn.play.ui.activities.LongreadViewActivity;
import com.torleno.islearn.play.ui.activities.LongreadViewActivity_MembersInjector;
import com.torleno.islearn.play.ui.activities.ScormViewActivity;
import com.torleno.islearn.play.ui.activities.ScormViewActivity_MembersInjector;
import com.torleno.islearn.play.ui.activities.SpringViewActivity;
import com.torleno.islearn.play.ui.activities.SpringViewActivity_MembersInjector;
import com.torleno.islearn.play.ui.activities.UrlViewActivity;
import com.torleno.islearn.play.ui.activities.UrlViewActivity_MembersInjector;
import com.torleno.islearn.play.ui.activities.WebViewActivity_MembersInjector;
import com.torleno.islearn.play.ui.fragments.PdfViewerFragment;
import com.torleno.islearn.play.ui.fragments.PdfViewerFragment_MembersInjector;
import com.torleno.islearn.play.ui.fragments.onlineQuiz.OnlineQuizFragment;
import com.torleno.islearn.play.ui.fragments.onlineQuiz.OnlineQuizFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;
import ispring.islearn.core_play.domain.IContentUrlProvider;

import java.util.Collections;
import java.util.Map;

/**
 * Silences the warnings raised by the raw Provider casts used when building the view-model map and
 * the cicerone storage provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerIPlayComponent {
  // Not instantiable; components are obtained only through builder().
  private DaggerIPlayComponent() {
  }

  // Each call returns an independent builder with no module or dependencies set.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Optional; stays null until set, and build substitutes a default module.
     */
    private PlayModule playModule;

    /**
     * Required; build fails if this is still null.
     */
    private IPlayDependencies iPlayDependencies;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException here rather than selecting the default module,
     * so leave the setter uncalled to get the default.
     */
    public Builder playModule(PlayModule playModule) {
      this.playModule = Preconditions.checkNotNull(playModule);
      return this;
    }

    /**
     * Must be called with a non-null value before build, or build throws.
     */
    public Builder iPlayDependencies(IPlayDependencies iPlayDependencies) {
      this.iPlayDependencies = Preconditions.checkNotNull(iPlayDependencies);
      return this;
    }

    /**
     * Missing dependencies make checkBuilderRequirement throw IllegalStateException. The default
     * module is stored back into the field, so calling build twice on one builder yields two
     * components sharing the same module and dependencies objects, but each with its own memoized
     * TincanStorage and navigator storage.
     */
    public IPlayComponent build() {
      if (playModule == null) {
        this.playModule = new PlayModule();
      }
      Preconditions.checkBuilderRequirement(iPlayDependencies, IPlayDependencies.class);
      return new IPlayComponentImpl(playModule, iPlayDependencies);
    }
  }

  // Holds the provider graph for one component instance; memoized objects live as long as this
  // instance does.
  private static final class IPlayComponentImpl implements IPlayComponent {
    private final IPlayComponentImpl iPlayComponentImpl = this;

    /**
     * Kept so the helper methods can read outside services each time they build an object on
     * demand.
     */
    private final IPlayDependencies iPlayDependencies;

    private final PlayModule playModule;

    /**
     * All provider fields are assigned only in initialize and are null before it runs.
     */
    private Provider<ExternalContentState> externalContentStateProvider;

    private Provider<CoroutineContextProvider> coroutineContextProvider;

    private Provider<RequestCourseStatusUseCase> requestCourseStatusUseCaseProvider;

    private GetFeatureNavigatorProvider getFeatureNavigatorProvider;

    private Provider<ExternalContentViewModel> externalContentViewModelProvider;

    /**
     * Memoized, so every TincanRepository from this component wraps the same TincanStorage.
     */
    private Provider<TincanStorage> tincanStorageProvider;

    private Provider<IStatisticsRepository> getStatisticsRepositoryProvider;

    private Provider<INetworkStateProvider> getNetworkStateProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<ILocalStatisticStorage> getLocalStatisticsStorageProvider;

    private Provider<IStatisticsGateway> getStatisticsGatewayProvider;

    private Provider<ILocalContentViewStateStorage> getLocalContentViewStorageProvider;

    private Provider<ThrottleFirstUseCase> throttleFirstUseCaseProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    /**
     * Supplies the factory that creates spring statistics controllers; shared by the interactor
     * factory and the online-quiz view-model factory.
     */
    private Provider<ISpringViewStatisticsControllerFactory> iSpringViewStatisticsControllerFactoryProvider;

    private Provider<LocalCiceroneStorage> localCiceroneStorageProvider;

    /**
     * Not memoized itself, but the navigators it creates all read the single memoized cicerone
     * storage.
     */
    private Provider<IRootNavigatorFactory> iRootNavigatorFactoryProvider;

    /**
     * Memoized, so every injected activity receives the same RootNavigatorProvider instance.
     */
    private Provider<RootNavigatorProvider> rootNavigatorProvider;

    /**
     * Fields are assigned before initialize, since helper methods used later read the fields
     * rather than the constructor parameters.
     */
    private IPlayComponentImpl(PlayModule playModuleParam,
        IPlayDependencies iPlayDependenciesParam) {
      this.iPlayDependencies = iPlayDependenciesParam;
      this.playModule = playModuleParam;
      initialize(playModuleParam, iPlayDependenciesParam);

    }

    /**
     * Returns a one-entry map, so ExternalContentViewModel is the only class registered with the
     * view-model factory. The raw cast lets the typed provider stand where a Provider<ViewModel>
     * is expected.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(ExternalContentViewModel.class, (Provider) externalContentViewModelProvider);
    }

    /**
     * Builds a new gateway per call; a null request wrapper from the dependencies throws
     * NullPointerException here.
     */
    private JSConnectorGateway jSConnectorGateway() {
      return new JSConnectorGateway(Preconditions.checkNotNullFromComponent(iPlayDependencies.getRequestWrapper()));
    }

    /**
     * Creates a new file manager on every call, so the refresh use case, the file cleaner and each
     * JSConnectorProvider each hold their own instance.
     */
    private ConnectorFileManager connectorFileManager() {
      return new ConnectorFileManager(Preconditions.checkNotNullFromComponent(iPlayDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()), PlayModule_CoroutineContextProviderFactory.coroutineContextProvider(playModule));
    }

    /**
     * New sender per call, needing only the analytics logger.
     */
    private TincanSender tincanSender() {
      return new TincanSender(Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()));
    }

    /**
     * New repository and sender per call, but the storage comes from the memoized provider. Two
     * calls to getTincanRepository therefore give two repositories backed by one TincanStorage.
     */
    private TincanRepository tincanRepository() {
      return new TincanRepository(tincanStorageProvider.get(), tincanSender());
    }

    /**
     * Delegates to the module's factory method, passing the download manager after a null check.
     */
    private DownloadFileUseCase downloadFileUseCase() {
      return PlayModule_DownloadFileUseCaseFactory.downloadFileUseCase(playModule, Preconditions.checkNotNullFromComponent(iPlayDependencies.getDownloadManager()));
    }

    /**
     * Built anew per call from the user provider, content gateway, network state, analytics logger
     * and the module's coroutine context provider.
     */
    private IContentUrlProvider iContentUrlProvider() {
      return PlayModule_ContentUrlProviderFactory.contentUrlProvider(playModule, Preconditions.checkNotNullFromComponent(iPlayDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getContentGateway()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getNetworkStateProvider()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()), PlayModule_CoroutineContextProviderFactory.coroutineContextProvider(playModule));
    }

    /**
     * Collects twelve inputs, most read straight from the dependencies. Each call also builds a
     * fresh TincanRepository and IContentUrlProvider; a null from any checked getter surfaces as
     * NullPointerException when a view-model factory is requested, not when the component is
     * built.
     */
    private PlayInteractorFactory playInteractorFactory() {
      return new PlayInteractorFactory(Preconditions.checkNotNullFromComponent(iPlayDependencies.getStatisticsRepository()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getLocalStatisticsStorage()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getLocalContentViewStorage()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getContentRepository()), tincanRepository(), PlayModule_CoroutineContextProviderFactory.coroutineContextProvider(playModule), iSpringViewStatisticsControllerFactoryProvider.get(), iContentUrlProvider(), Preconditions.checkNotNullFromComponent(iPlayDependencies.getContentGateway()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getFileRepository()));
    }

    /**
     * New preparer per call, used only by the online-quiz view-model factory.
     */
    private OnlineQuizStatisticsPreparer onlineQuizStatisticsPreparer() {
      return new OnlineQuizStatisticsPreparer(Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()));
    }

    /**
     * New loader per call from the HTTP client, analytics logger and coroutine context provider;
     * each injected screen gets its own.
     */
    private WebPageLoader webPageLoader() {
      return PlayModule_WebPageLoaderFactory.webPageLoader(playModule, Preconditions.checkNotNullFromComponent(iPlayDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()), PlayModule_CoroutineContextProviderFactory.coroutineContextProvider(playModule));
    }

    /**
     * Each provider gets its own ConnectorFileManager through connectorFileManager().
     */
    private JSConnectorProvider jSConnectorProvider() {
      return new JSConnectorProvider(Preconditions.checkNotNullFromComponent(iPlayDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getUserProvider()), connectorFileManager());
    }

    /**
     * Order matters: each factory copies the provider references it is given, so a provider must
     * be assigned before any line that passes it on, or the factory would hold a null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayModule playModuleParam,
        final IPlayDependencies iPlayDependenciesParam) {
      this.externalContentStateProvider = PlayModule_ExternalContentStateFactory.create(playModuleParam);
      this.coroutineContextProvider = PlayModule_CoroutineContextProviderFactory.create(playModuleParam);
      this.getStatisticsRepositoryProvider = new GetStatisticsRepositoryProvider(iPlayDependenciesParam);
      // Needs the coroutine and statistics-repository providers assigned on the two lines above.
      this.requestCourseStatusUseCaseProvider = RequestCourseStatusUseCase_Factory.create(coroutineContextProvider, getStatisticsRepositoryProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iPlayDependenciesParam);
      // Needs the state, use-case and navigator providers; the resulting provider builds a new
      // view model on each get.
      this.externalContentViewModelProvider = ExternalContentViewModel_Factory.create(externalContentStateProvider, requestCourseStatusUseCaseProvider, getFeatureNavigatorProvider);
      // The BoxStore is read from the dependencies only when the first TincanStorage is created,
      // and never again for this component.
      this.tincanStorageProvider = DoubleCheck.provider(TincanStorage_Factory.create(new GetBoxStoreProvider(iPlayDependenciesParam)));
      this.getNetworkStateProvider = new GetNetworkStateProviderProvider(iPlayDependenciesParam);
      this.getUserProvider = new GetUserProviderProvider(iPlayDependenciesParam);
      this.getLocalStatisticsStorageProvider = new GetLocalStatisticsStorageProvider(iPlayDependenciesParam);
      this.getStatisticsGatewayProvider = new GetStatisticsGatewayProvider(iPlayDependenciesParam);
      this.getLocalContentViewStorageProvider = new GetLocalContentViewStorageProvider(iPlayDependenciesParam);
      this.throttleFirstUseCaseProvider = PlayModule_ThrottleFirstUseCaseFactory.create(playModuleParam);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iPlayDependenciesParam);
      // Receives eight providers, all assigned above; the resulting factory is what interactor and
      // online-quiz factories obtain through get.
      this.iSpringViewStatisticsControllerFactoryProvider = ISpringViewStatisticsControllerFactory_Impl.createFactoryProvider(SpringViewStatisticsController_Factory.create(getNetworkStateProvider, getStatisticsRepositoryProvider, getUserProvider, getLocalStatisticsStorageProvider, getStatisticsGatewayProvider, getLocalContentViewStorageProvider, throttleFirstUseCaseProvider, getAnalyticsLoggerProvider));
      // One scoped storage shared by the root navigator factory and the navigator provider
      this.localCiceroneStorageProvider = DoubleCheck.provider((Provider) LocalCiceroneStorage_Factory.create());
      // Shares the memoized storage created on the line above, so this must come after it.
      this.iRootNavigatorFactoryProvider = IRootNavigatorFactory_Impl.createFactoryProvider(RootNavigator_Factory.create(localCiceroneStorageProvider));
      // Memoized and backed by the same storage as the navigators from the factory above.
      this.rootNavigatorProvider = DoubleCheck.provider(RootNavigatorProvider_Factory.create(localCiceroneStorageProvider));
    }

    /**
     * Builds a new MultiViewModelFactory over a fresh map on every call.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each call builds a new gateway and file manager, and reads the user provider afresh.
     */
    @Override
    public RefreshJSConnectorUseCase getRefreshJSConnector() {
      return new RefreshJSConnectorUseCase(jSConnectorGateway(), connectorFileManager(), Preconditions.checkNotNullFromComponent(iPlayDependencies.getUserProvider()));
    }

    /**
     * Returns a new ConnectorFileManager, distinct from the one inside any refresh use case.
     */
    @Override
    public IConnectorFileCleaner getConnectorFileCleaner() {
      return connectorFileManager();
    }

    /**
     * New repository per call, always backed by the component's single TincanStorage.
     */
    @Override
    public ITincanRepository getTincanRepository() {
      return tincanRepository();
    }

    /**
     * Fills the activity's injectable fields in place.
     */
    @Override
    public void inject(LongreadViewActivity longreadViewActivity) {
      injectLongreadViewActivity(longreadViewActivity);
    }

    /**
     * Each call builds a new interactor factory and download use case; the application context and
     * user provider come directly from the dependencies.
     */
    @Override
    public LongreadViewModelFactory getLongreadViewModelFactory() {
      return new LongreadViewModelFactory(Preconditions.checkNotNullFromComponent(iPlayDependencies.getIncCompletedCourseCountUseCase()), downloadFileUseCase(), Preconditions.checkNotNullFromComponent(iPlayDependencies.getFileOpener()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getUserProvider()), playInteractorFactory());
    }

    /**
     * Fills the activity's injectable fields in place.
     */
    @Override
    public void inject(SpringViewActivity springViewActivity) {
      injectSpringViewActivity(springViewActivity);
    }

    /**
     * Needs no download use case, unlike the longread and SCORM factories.
     */
    @Override
    public SpringViewModelFactory getSpringViewModelFactory() {
      return new SpringViewModelFactory(Preconditions.checkNotNullFromComponent(iPlayDependencies.getIncCompletedCourseCountUseCase()), playInteractorFactory(), Preconditions.checkNotNullFromComponent(iPlayDependencies.getUserProvider()));
    }

    /**
     * Fills the activity's injectable fields in place.
     */
    @Override
    public void inject(ScormViewActivity scormViewActivity) {
      injectScormViewActivity(scormViewActivity);
    }

    /**
     * Combines the completed-course counter, a new download use case, a new interactor factory and
     * the analytics logger.
     */
    @Override
    public ScormViewModelFactory getScormViewModelFactory() {
      return new ScormViewModelFactory(Preconditions.checkNotNullFromComponent(iPlayDependencies.getIncCompletedCourseCountUseCase()), downloadFileUseCase(), playInteractorFactory(), Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()));
    }

    /**
     * Fills the fragment's injectable fields in place.
     */
    @Override
    public void inject(PdfViewerFragment pdfViewerFragment) {
      injectPdfViewerFragment(pdfViewerFragment);
    }

    /**
     * Needs only the completed-course counter and a new interactor factory.
     */
    @Override
    public UrlViewModelFactory getUrlViewModelFactory() {
      return new UrlViewModelFactory(Preconditions.checkNotNullFromComponent(iPlayDependencies.getIncCompletedCourseCountUseCase()), playInteractorFactory());
    }

    /**
     * Uses the feature navigator directly rather than the navigator adapter provider.
     */
    @Override
    public PdfViewerViewModelFactory getPdfViewerViewModelFactory() {
      return new PdfViewerViewModelFactory(downloadFileUseCase(), Preconditions.checkNotNullFromComponent(iPlayDependencies.getFeatureNavigator()));
    }

    /**
     * Fills the fragment's injectable fields in place.
     */
    @Override
    public void inject(OnlineQuizFragment onlineQuizFragment) {
      injectOnlineQuizFragment(onlineQuizFragment);
    }

    /**
     * Fills the activity's injectable fields in place.
     */
    @Override
    public void inject(UrlViewActivity urlViewActivity) {
      injectUrlViewActivity(urlViewActivity);
    }

    /**
     * Takes a spring statistics controller factory from its provider, plus new content-URL and
     * statistics-preparer instances.
     */
    @Override
    public OnlineQuizViewModelFactory getOnlineQuizViewModelFactory() {
      return new OnlineQuizViewModelFactory(Preconditions.checkNotNullFromComponent(iPlayDependencies.getIncCompletedCourseCountUseCase()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getApplicationContext()), iSpringViewStatisticsControllerFactoryProvider.get(), Preconditions.checkNotNullFromComponent(iPlayDependencies.getLocalContentViewStorage()), Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()), PlayModule_CoroutineContextProviderFactory.coroutineContextProvider(playModule), iContentUrlProvider(), Preconditions.checkNotNullFromComponent(iPlayDependencies.getFeatureNavigator()), onlineQuizStatisticsPreparer());
    }

    /**
     * Sets the BaseActivity members first, then the WebViewActivity members, then the
     * longread-specific ones; the instance is modified in place and also returned.
     */
    private LongreadViewActivity injectLongreadViewActivity(LongreadViewActivity instance) {
      BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, iRootNavigatorFactoryProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, rootNavigatorProvider.get());
      WebViewActivity_MembersInjector.injectWebPageLoader(instance, webPageLoader());
      WebViewActivity_MembersInjector.injectBaseNavigator(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getFeatureNavigator()));
      WebViewActivity_MembersInjector.injectLinkHandler(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getLinkHandler()));
      LongreadViewActivity_MembersInjector.injectJsConnectorProvider(instance, jSConnectorProvider());
      LongreadViewActivity_MembersInjector.injectPermissionsSettings(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getPermissionsSettings()));
      return instance;
    }

    /**
     * Same base and web-view members as the longread screen, plus its own connector provider but
     * no permissions settings.
     */
    private SpringViewActivity injectSpringViewActivity(SpringViewActivity instance) {
      BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, iRootNavigatorFactoryProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, rootNavigatorProvider.get());
      WebViewActivity_MembersInjector.injectWebPageLoader(instance, webPageLoader());
      WebViewActivity_MembersInjector.injectBaseNavigator(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getFeatureNavigator()));
      WebViewActivity_MembersInjector.injectLinkHandler(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getLinkHandler()));
      SpringViewActivity_MembersInjector.injectJsConnectorProvider(instance, jSConnectorProvider());
      return instance;
    }

    /**
     * Same base and web-view members, plus permissions settings but no connector provider.
     */
    private ScormViewActivity injectScormViewActivity(ScormViewActivity instance) {
      BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, iRootNavigatorFactoryProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, rootNavigatorProvider.get());
      WebViewActivity_MembersInjector.injectWebPageLoader(instance, webPageLoader());
      WebViewActivity_MembersInjector.injectBaseNavigator(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getFeatureNavigator()));
      WebViewActivity_MembersInjector.injectLinkHandler(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getLinkHandler()));
      ScormViewActivity_MembersInjector.injectPermissionsSettings(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getPermissionsSettings()));
      return instance;
    }

    /**
     * Fragments get no navigator members; only permissions settings and the analytics logger.
     */
    private PdfViewerFragment injectPdfViewerFragment(PdfViewerFragment instance) {
      PdfViewerFragment_MembersInjector.injectPermissionsSettings(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getPermissionsSettings()));
      PdfViewerFragment_MembersInjector.injectAnalyticsLogger(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()));
      return instance;
    }

    /**
     * Receives its own new web page loader, separate from any activity's.
     */
    private OnlineQuizFragment injectOnlineQuizFragment(OnlineQuizFragment instance) {
      OnlineQuizFragment_MembersInjector.injectWebPagerLoader(instance, webPageLoader());
      OnlineQuizFragment_MembersInjector.injectAnalyticsLogger(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger()));
      return instance;
    }

    /**
     * Gets only the BaseActivity members, none of the web-view ones, plus file opener, file cache
     * and link handler.
     */
    private UrlViewActivity injectUrlViewActivity(UrlViewActivity instance) {
      BaseActivity_MembersInjector.injectRootNavigatorFactory(instance, iRootNavigatorFactoryProvider.get());
      BaseActivity_MembersInjector.injectNavigator(instance, rootNavigatorProvider.get());
      UrlViewActivity_MembersInjector.injectFileOpener(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getFileOpener()));
      UrlViewActivity_MembersInjector.injectFileCache(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getFileCacheProvider()));
      UrlViewActivity_MembersInjector.injectLinkHandler(instance, Preconditions.checkNotNullFromComponent(iPlayDependencies.getLinkHandler()));
      return instance;
    }

    /**
     * Adapts a dependencies getter to a Provider; the getter runs on every get, so nothing is
     * cached and a null result throws only when a consumer asks for it.
     */
    private static final class GetStatisticsRepositoryProvider implements Provider<IStatisticsRepository> {
      private final IPlayDependencies iPlayDependencies;

      GetStatisticsRepositoryProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public IStatisticsRepository get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getStatisticsRepository());
      }
    }

    /**
     * Read on each get, so each ExternalContentViewModel receives whatever navigator the
     * dependencies return at that moment.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IBaseNavigator> {
      private final IPlayDependencies iPlayDependencies;

      GetFeatureNavigatorProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public IBaseNavigator get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getFeatureNavigator());
      }
    }

    /**
     * Wrapped in the memoized TincanStorage provider, so in practice its get runs once per
     * component.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IPlayDependencies iPlayDependencies;

      GetBoxStoreProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getBoxStore());
      }
    }

    /**
     * Feeds the spring statistics controller factory; read afresh on each get.
     */
    private static final class GetNetworkStateProviderProvider implements Provider<INetworkStateProvider> {
      private final IPlayDependencies iPlayDependencies;

      GetNetworkStateProviderProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public INetworkStateProvider get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getNetworkStateProvider());
      }
    }

    /**
     * Adapter for the user provider, passed to the spring statistics controller factory.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IPlayDependencies iPlayDependencies;

      GetUserProviderProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getUserProvider());
      }
    }

    /**
     * Adapter for local statistics storage, read on each get.
     */
    private static final class GetLocalStatisticsStorageProvider implements Provider<ILocalStatisticStorage> {
      private final IPlayDependencies iPlayDependencies;

      GetLocalStatisticsStorageProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public ILocalStatisticStorage get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getLocalStatisticsStorage());
      }
    }

    /**
     * Adapter for the statistics gateway, read on each get.
     */
    private static final class GetStatisticsGatewayProvider implements Provider<IStatisticsGateway> {
      private final IPlayDependencies iPlayDependencies;

      GetStatisticsGatewayProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public IStatisticsGateway get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getStatisticsGateway());
      }
    }

    /**
     * Adapter for local content view storage, read on each get.
     */
    private static final class GetLocalContentViewStorageProvider implements Provider<ILocalContentViewStateStorage> {
      private final IPlayDependencies iPlayDependencies;

      GetLocalContentViewStorageProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public ILocalContentViewStateStorage get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getLocalContentViewStorage());
      }
    }

    /**
     * Adapter for the analytics logger, used by the spring statistics controller factory.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IPlayDependencies iPlayDependencies;

      GetAnalyticsLoggerProvider(IPlayDependencies iPlayDependencies) {
        this.iPlayDependencies = iPlayDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iPlayDependencies.getAnalyticsLogger());
      }
    }
  }
}
