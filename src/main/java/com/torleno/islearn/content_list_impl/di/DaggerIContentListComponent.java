/*
 * Builds and holds the object graph of the content list feature with the Dagger library: a Builder
 * takes an optional ContentListModule and a required IContentListDependencies, and the component
 * implementation wires providers for interactors, item mappers, list preparers and view models
 * over them. The constructor runs three initialize steps in a fixed order, because each step hands
 * factories provider fields that earlier steps assigned. Entry points then either read those
 * providers or build fresh objects through private helper methods that call constructors and
 * module factories directly. Every outside object is fetched from IContentListDependencies at the
 * moment it is needed, and a null result is rejected with an exception rather than passed on.
 */
package com.torleno.islearn.content_list_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.islearn.content_list_impl.di.legacy.LegacyContentListViewModelFactory;
import com.torleno.islearn.content_list_impl.domain.ContentListInteractor_Factory;
import com.torleno.islearn.content_list_impl.domain.GetCoursesAverageRatingUseCase;
import com.torleno.islearn.content_list_impl.domain.GetCoursesAverageRatingUseCase_Factory;
import com.torleno.islearn.content_list_impl.domain.IContentListInteractorFactory;
import com.torleno.islearn.content_list_impl.domain.IContentListInteractorFactory_Impl;
import com.torleno.islearn.content_list_impl.domain.IPulseBannerExperimentController;
import com.torleno.islearn.content_list_impl.domain.LogoutOnUnsupportedApiUseCase;
import com.torleno.islearn.content_list_impl.domain.LogoutOnUnsupportedApiUseCase_Factory;
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.LegacyContentListPreparer;
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.LegacyContentListPreparer_Factory;
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.LegacyLearningTrackMapper;
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.LegacyLearningTrackMapper_Factory;
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.NewContentListPreparer;
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.NewContentListPreparer_Factory;
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.ServerSorter;
import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.ServerSorter_Factory;
import com.torleno.islearn.content_list_impl.domain.downloads.DeleteAllUseCase;
import com.torleno.islearn.content_list_impl.domain.downloads.DeleteAllUseCase_Factory;
import com.torleno.islearn.content_list_impl.domain.downloads.GetDownloadedContentFlowUseCase;
import com.torleno.islearn.content_list_impl.domain.downloads.GetDownloadedContentFlowUseCase_Factory;
import com.torleno.islearn.content_list_impl.domain.legacy.ILegacyContentListInteractorFactory;
import com.torleno.islearn.content_list_impl.domain.legacy.ILegacyContentListInteractorFactory_Impl;
import com.torleno.islearn.content_list_impl.domain.legacy.LegacyContentListInteractor_Factory;
import com.torleno.islearn.content_list_impl.domain.refresh.ContentListRefresher;
import com.torleno.islearn.content_list_impl.domain.refresh.ContentListRefresher_Factory;
import com.torleno.islearn.content_list_impl.domain.refresh.RefreshCatalogListUseCase;
import com.torleno.islearn.content_list_impl.domain.refresh.RefreshCatalogListUseCase_Factory;
import com.torleno.islearn.content_list_impl.domain.refresh.RefreshCoursesListUseCase;
import com.torleno.islearn.content_list_impl.domain.refresh.RefreshCoursesListUseCase_Factory;
import com.torleno.islearn.content_list_impl.navigation.CatalogTabsNavigator;
import com.torleno.islearn.content_list_impl.navigation.CatalogTabsNavigator_Factory;
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator;
import com.torleno.islearn.content_list_impl.presentation.ContentListViewModel_Factory;
import com.torleno.islearn.content_list_impl.presentation.ContentListViewStateFactory;
import com.torleno.islearn.content_list_impl.presentation.ContentListViewStateFactory_Factory;
import com.torleno.islearn.content_list_impl.presentation.IContentListViewModelFactory;
import com.torleno.islearn.content_list_impl.presentation.IContentListViewModelFactory_Impl;
import com.torleno.islearn.content_list_impl.presentation.LearningTrackProgressFactory;
import com.torleno.islearn.content_list_impl.presentation.LearningTrackProgressFactory_Factory;
import com.torleno.islearn.content_list_impl.presentation.NewContentItemMapper;
import com.torleno.islearn.content_list_impl.presentation.NewContentItemMapper_Factory;
import com.torleno.islearn.content_list_impl.presentation.SubtitleFactory;
import com.torleno.islearn.content_list_impl.presentation.SubtitleFactory_Factory;
import com.torleno.islearn.content_list_impl.presentation.UIContentListItemMapper;
import com.torleno.islearn.content_list_impl.presentation.UIContentListItemMapper_Factory;
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsMapper;
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsMapper_Factory;
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsState;
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsViewModel;
import com.torleno.islearn.content_list_impl.presentation.downloads.list.DownloadsViewModel_Factory;
import com.torleno.islearn.content_list_impl.ui.ContentListController;
import com.torleno.islearn.content_list_impl.ui.ContentListFragment;
import com.torleno.islearn.content_list_impl.ui.ContentListFragment_MembersInjector;
import com.torleno.islearn.content_list_impl.ui.CoursesListFragment;
import com.torleno.islearn.content_list_impl.ui.CoursesListFragment_MembersInjector;
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.ContentListItemMapper;
import com.torleno.islearn.content_list_impl.ui.adapter.legacy.ContentListItemMapper_Factory;
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListFragment;
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListFragment_MembersInjector;
import com.torleno.islearn.contentlist.domain.RefreshContentUseCase;
import com.torleno.islearn.contentlist.domain.RefreshContentUseCase_Factory;
import com.torleno.islearn.corecontent.domain.ContentCompletionObserver;
import com.torleno.islearn.corecontent.domain.IContentSettings;
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase;
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.content.ContentCount;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroupChecker_Factory;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.corecontent.domain.downloads.GetDownloadedChildCountReportUseCase;
import com.torleno.islearn.corecontent.domain.downloads.GetDownloadedChildCountReportUseCase_Factory;
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage;
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider;
import com.torleno.islearn.corecontent.domain.learningTrack.localStorage.ILocalLearningTrackStorage;
import com.torleno.islearn.corecontent.presentation.ITypeNameProvider;
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackFeatureToggle;
import com.torleno.islearn.corecontent.utils.OpenLearningTrackInBrowserUseCase;
import com.torleno.islearn.corecontentui.ui.utils.DefaultThumbnailHelper;
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer;
import com.torleno.islearn.coreui.ui.view.AvatarView;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase;
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper;
import com.torleno.islearn.feature_course_reviews_api.IRatingRepository;
import com.torleno.islearn.feature_downloader_api.IDownloader;
import com.torleno.islearn.feature_events_api.filters.IEventListFilterProvider;
import com.torleno.islearn.feature_privacy_policy_api.ICheckPrivacyPolicyUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Collections;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class DaggerIContentListComponent {
  /**
   * Private so the class serves only as a holder for builder(); no instance of the outer class is
   * ever created.
   */
  private DaggerIContentListComponent() {
  }

  /**
   * Returns a new, empty Builder on each call, so two callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs of the component. build() may be called more than once, and each call
   * yields a separate component with its own DoubleCheck-scoped instances, because the scoped
   * providers are created inside the component's constructor.
   */
  public static final class Builder {
    /**
     * Stays null until the setter is called; build() then substitutes a default module, so this
     * input is optional.
     */
    private ContentListModule contentListModule;

    /**
     * Required input; build() refuses to continue while this is still null.
     */
    private IContentListDependencies iContentListDependencies;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null argument, so a null module
     * can only come from never calling this setter; calling it again replaces the earlier value.
     */
    public Builder contentListModule(ContentListModule contentListModule) {
      this.contentListModule = Preconditions.checkNotNull(contentListModule);
      return this;
    }

    /**
     * Same null rule as the module setter. The object passed here answers every request for an
     * outside object the component makes, both at wiring time and later on each provider get().
     */
    public Builder iContentListDependencies(IContentListDependencies iContentListDependencies) {
      this.iContentListDependencies = Preconditions.checkNotNull(iContentListDependencies);
      return this;
    }

    /**
     * Fills in a default module only when none was given, then creates the component; the same
     * module instance is shared by all module factory calls of that component.
     */
    public IContentListComponent build() {
      if (contentListModule == null) {
        this.contentListModule = new ContentListModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming IContentListDependencies when
      // the setter was never called, so a missing input fails here before any wiring starts.
      Preconditions.checkBuilderRequirement(iContentListDependencies, IContentListDependencies.class);
      return new IContentListComponentImpl(contentListModule, iContentListDependencies);
    }
  }

  /**
   * Component implementation. Its provider fields are assigned once during construction and
   * afterwards only read, so every entry point relies on all three initialize steps having
   * finished.
   */
  private static final class IContentListComponentImpl implements IContentListComponent {
    private final IContentListComponentImpl iContentListComponentImpl = this;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<ContentListRefresher> contentListRefresherProvider;

    private Provider<ICatalogRepository> getCatalogRepositoryProvider;

    private Provider<IContentRepository> getContentRepositoryProvider;

    private Provider<IABTestingEventLogger> getAbTestingEventLoggerProvider;

    private Provider<IAnalyticsLogger> getAnalyticsLoggerProvider;

    private Provider<NewContentListPreparer> newContentListPreparerProvider;

    /**
     * Held as the concrete ContentListInteractor_Factory rather than a Provider because
     * IContentListInteractorFactory_Impl.createFactoryProvider takes that type; other code reaches
     * the interactor only through IContentListInteractorFactory.
     */
    private ContentListInteractor_Factory contentListInteractorProvider;

    private Provider<IContentListInteractorFactory> iContentListInteractorFactoryProvider;

    /**
     * Comes from a module factory fed by the user repository; nothing here caches the flow between
     * get() calls.
     */
    private Provider<Flow<AvatarView.State>> avatarFlowProvider;

    private Provider<Flow<ContentCount>> contentCountFlowProvider;

    private Provider<StringPreparer> stringPreparerProvider;

    private Provider<IEventListFilterProvider> getEventListFilterProvider;

    private Provider<ICheckPrivacyPolicyUseCase> getCheckPrivacyPolicyUseCaseProvider;

    private Provider<IContentListNavigator> getFeatureNavigatorProvider;

    private Provider<ILogoutUseCase> getLogoutUseCaseProvider;

    /**
     * Module-supplied scope whose only consumer is the logout-on-unsupported-API use case.
     */
    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<LogoutOnUnsupportedApiUseCase> logoutOnUnsupportedApiUseCaseProvider;

    private Provider<Context> getApplicationContextProvider;

    private Provider<OpenLearningTrackInBrowserUseCase> openLearningTrackInBrowserProvider;

    private Provider<ILocalContentStorage> getLocalContentStorageProvider;

    private Provider<IEmptyListImageFeatureToggle> getEmptyListImageFeatureToggleProvider;

    private Provider<ILaunchContentUseCase> getLaunchContentUseCaseProvider;

    private Provider<IUserRepository> getUserRepositoryProvider;

    private Provider<LearningTrackFeatureToggle> learningTrackFeatureToggleProvider;

    private Provider<IABExperimentsFeatureToggleProvider> getAbExperimentsFeatureToggleProvider;

    private Provider<ContentCompletionObserver> getContentCompletionObserverProvider;

    private Provider<IContentListViewModelFactory> iContentListViewModelFactoryProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() creates the navigator and later calls return that
     * same instance for the life of this component; getCatalogTabsNavigator, the new view model
     * and the legacy view model factory all share it.
     */
    private Provider<CatalogTabsNavigator> catalogTabsNavigatorProvider;

    /**
     * Also DoubleCheck-scoped: newContentItemMapper(), the new item mapper provider and the legacy
     * item mapper all receive one shared view state factory per component.
     */
    private Provider<ContentListViewStateFactory> contentListViewStateFactoryProvider;

    /**
     * Unscoped module provider shared by the downloads mapper, the view state factory and the
     * learning track restrictions; each get() asks the module again.
     */
    private Provider<IThreeTenDateProvider> dateProvider;

    private Provider<RefreshContentUseCase> refreshContentUseCaseProvider;

    private Provider<RefreshCatalogListUseCase> refreshCatalogListUseCaseProvider;

    private Provider<RefreshCoursesListUseCase> refreshCoursesListUseCaseProvider;

    private Provider<ILocalCatalogStorage> getLocalCatalogStorageProvider;

    private Provider<IContentSettings> getContentSettingsProvider;

    private Provider<ILocalLearningTrackStorage> getLocalLearningTracksStorageProvider;

    private Provider<LearningTrackProgressFactory> learningTrackProgressFactoryProvider;

    private Provider<ITypeNameProvider> typeNameProvider;

    private Provider<SubtitleFactory> subtitleFactoryProvider;

    private Provider<DefaultThumbnailHelper> defaultThumbnailHelperProvider;

    private Provider<UIContentListItemMapper> uIContentListItemMapperProvider;

    private Provider<IPulseBannerExperimentController> getPulseBannerExperimentControllerProvider;

    private Provider<NewContentItemMapper> newContentItemMapperProvider;

    private Provider<IRatingRepository> getRatingRepositoryProvider;

    private Provider<GetCoursesAverageRatingUseCase> getCoursesAverageRatingUseCaseProvider;

    private Provider<ServerSorter> serverSorterProvider;

    private Provider<LegacyContentListPreparer> legacyContentListPreparerProvider;

    private Provider<ILegacyContentListInteractorFactory> iLegacyContentListInteractorFactoryProvider;

    /**
     * Kept as the concrete factory type, like the interactor factory field, so
     * IContentListViewModelFactory_Impl can wrap it during initialize3.
     */
    private ContentListViewModel_Factory contentListViewModelProvider;

    private Provider<ContentListItemMapper> contentListItemMapperProvider;

    private Provider<ILocalEnrollmentPropertiesStorage> getLocalEnrollmentPropertiesStorageProvider;

    private Provider<ILearningTrackRestrictionsProvider> learningTrackRestrictionsProvider;

    private Provider<LegacyLearningTrackMapper> legacyLearningTrackMapperProvider;

    /**
     * Feeds only the legacy interactor factory built at the end of initialize3.
     */
    private LegacyContentListInteractor_Factory legacyContentListInteractorProvider;

    private Provider<IDownloader> getDownloaderProvider;

    private Provider<GetDownloadedContentFlowUseCase> getDownloadedContentFlowUseCaseProvider;

    private Provider<GetDownloadedChildCountReportUseCase> getDownloadedChildCountReportUseCaseProvider;

    private Provider<DownloadsMapper> downloadsMapperProvider;

    private Provider<DeleteAllUseCase> deleteAllUseCaseProvider;

    private Provider<DownloadsState> downloadsStateProvider;

    /**
     * Not wrapped in DoubleCheck, so nothing in this component caches a DownloadsViewModel between
     * get() calls; it is reached only through the view model map.
     */
    private Provider<DownloadsViewModel> downloadsViewModelProvider;

    /**
     * Kept so the private helper methods can call the module's static factory methods after
     * construction has finished.
     */
    private final ContentListModule contentListModule;

    /**
     * Read directly by entry points, injectors and helper methods, not only through the adapter
     * providers created from it.
     */
    private final IContentListDependencies iContentListDependencies;

    /**
     * Stores both inputs first so that helper methods and entry points can use them, then wires
     * all providers; nothing can be requested from the component before this returns.
     */
    private IContentListComponentImpl(ContentListModule contentListModule,
        IContentListDependencies iContentListDependencies) {
      this.iContentListDependencies = iContentListDependencies;
      this.contentListModule = contentListModule;
      // The three steps must run in this order: initialize2 reads fields such as
      // getLocalLearningTracksStorageProvider, learningTrackFeatureToggleProvider and
      // contentListViewStateFactoryProvider set in initialize, and initialize3 reads
      // iContentListInteractorFactoryProvider, serverSorterProvider and others set in initialize2.
      // Each create call copies the field value at that moment, so a reordered step would hand its
      // factories null providers.
      initialize(contentListModule, iContentListDependencies);
      initialize2(contentListModule, iContentListDependencies);
      initialize3(contentListModule, iContentListDependencies);

    }

    /**
     * Builds the map given to MultiViewModelFactory. It holds exactly one entry,
     * DownloadsViewModel, so that is the only view model class registered through this path;
     * ContentListViewModel is produced through IContentListViewModelFactory instead.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // singletonMap yields an immutable one-entry map; the raw cast lets the typed
      // DownloadsViewModel provider occupy the Provider<ViewModel> value slot.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(DownloadsViewModel.class, (javax.inject.Provider) downloadsViewModelProvider);
    }

    /**
     * Builds a toggle on each call from the module and the user repository read at that moment.
     * Only injectLegacyContentListFragment and newContentItemMapper call it; factories use
     * learningTrackFeatureToggleProvider instead.
     */
    private LearningTrackFeatureToggle learningTrackFeatureToggle() {
      return ContentListModule_LearningTrackFeatureToggleFactory.learningTrackFeatureToggle(contentListModule, Preconditions.checkNotNullFromComponent(iContentListDependencies.getUserRepository()));
    }

    /**
     * Direct-construction counterpart of learningTrackProgressFactoryProvider, used only by
     * newContentItemMapper(); both arguments are read from the dependencies on every call.
     */
    private LearningTrackProgressFactory learningTrackProgressFactory() {
      return new LearningTrackProgressFactory(Preconditions.checkNotNullFromComponent(iContentListDependencies.getLocalLearningTracksStorage()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext()));
    }

    /**
     * Calls the module each time it runs. Within one newContentItemMapper() call it runs three
     * times: once directly from subtitleFactory() and once inside each of the two stringPreparer()
     * calls, one made by subtitleFactory() and one by uIContentListItemMapper().
     */
    private ITypeNameProvider iTypeNameProvider() {
      return ContentListModule_TypeNameProviderFactory.typeNameProvider(contentListModule, Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext()));
    }

    /**
     * Each call also calls iTypeNameProvider(), so the type name provider inside a preparer comes
     * from a separate module call from the one a sibling object receives.
     */
    private StringPreparer stringPreparer() {
      return ContentListModule_StringPreparerFactory.stringPreparer(contentListModule, Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext()), iTypeNameProvider());
    }

    /**
     * Builds its type name provider and string preparer afresh through the helpers instead of
     * taking them from the provider fields.
     */
    private SubtitleFactory subtitleFactory() {
      return new SubtitleFactory(iTypeNameProvider(), Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext()), stringPreparer());
    }

    /**
     * Runs twice per newContentItemMapper() call: once for the mapper itself and once inside
     * uIContentListItemMapper().
     */
    private DefaultThumbnailHelper defaultThumbnailHelper() {
      return ContentListModule_DefaultThumbnailHelperFactory.defaultThumbnailHelper(contentListModule, Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext()));
    }

    /**
     * Combines a thumbnail helper and a string preparer, both obtained from fresh helper calls.
     */
    private UIContentListItemMapper uIContentListItemMapper() {
      return new UIContentListItemMapper(defaultThumbnailHelper(), stringPreparer());
    }

    /**
     * Builds the mapper returned by getContentItemMapper() with the same nine arguments, in the
     * same order, as newContentItemMapperProvider, but through the helper methods. The view state
     * factory still comes from its DoubleCheck provider, so it is shared, and it is the one
     * argument that needs initialize to have run.
     */
    private NewContentItemMapper newContentItemMapper() {
      return new NewContentItemMapper(learningTrackFeatureToggle(), contentListViewStateFactoryProvider.get(), learningTrackProgressFactory(), subtitleFactory(), uIContentListItemMapper(), defaultThumbnailHelper(), Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getAbExperimentsFeatureToggleProvider()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getPulseBannerExperimentController()));
    }

    /**
     * First wiring step: dependency adapters, the downloads chain, the two DoubleCheck-scoped
     * objects and the providers that initialize2 needs. Within the method each field is assigned
     * above the line that first passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ContentListModule contentListModule,
        final IContentListDependencies iContentListDependencies) {
      // Assigned first because the child count report use case created two lines below takes both
      // this and the coroutine context provider.
      this.getLocalContentStorageProvider = new GetLocalContentStorageProvider(iContentListDependencies);
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iContentListDependencies);
      this.getDownloadedChildCountReportUseCaseProvider = GetDownloadedChildCountReportUseCase_Factory.create(getLocalContentStorageProvider, getCoroutineContextProvider);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iContentListDependencies);
      // Module factory bound to the context adapter; shared later by the downloads mapper, the UI
      // item mapper and the new item mapper.
      this.defaultThumbnailHelperProvider = ContentListModule_DefaultThumbnailHelperFactory.create(contentListModule, getApplicationContextProvider);
      this.dateProvider = ContentListModule_DateProviderFactory.create(contentListModule);
      this.getAbExperimentsFeatureToggleProvider = new GetAbExperimentsFeatureToggleProviderProvider(iContentListDependencies);
      // DownloadsMapper takes five inputs; ContentStatusGroupChecker_Factory.create() needs none,
      // and the date and thumbnail providers are the ones assigned just above.
      this.downloadsMapperProvider = DownloadsMapper_Factory.create(getDownloadedChildCountReportUseCaseProvider, ContentStatusGroupChecker_Factory.create(), defaultThumbnailHelperProvider, dateProvider, getAbExperimentsFeatureToggleProvider);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iContentListDependencies);
      this.getDownloaderProvider = new GetDownloaderProvider(iContentListDependencies);
      this.getAnalyticsLoggerProvider = new GetAnalyticsLoggerProvider(iContentListDependencies);
      // Combines the downloader, coroutine contexts and analytics logger; this is the only place
      // the downloader adapter is used.
      this.deleteAllUseCaseProvider = DeleteAllUseCase_Factory.create(getDownloaderProvider, getCoroutineContextProvider, getAnalyticsLoggerProvider);
      this.getEmptyListImageFeatureToggleProvider = new GetEmptyListImageFeatureToggleProvider(iContentListDependencies);
      this.getLaunchContentUseCaseProvider = new GetLaunchContentUseCaseProvider(iContentListDependencies);
      // Reads downloaded content only from local content storage, the same storage adapter the
      // report use case above uses.
      this.getDownloadedContentFlowUseCaseProvider = GetDownloadedContentFlowUseCase_Factory.create(getLocalContentStorageProvider);
      // The module is asked for a state object on every get(); nothing here caches it.
      this.downloadsStateProvider = ContentListModule_DownloadsStateFactory.create(contentListModule);
      // getFeatureNavigatorProvider fills two constructor parameters. The raw cast lets the same
      // provider stand where the factory declares a provider of a different type. Both parameters
      // resolve to the same getContentListNavigator call on the dependencies.
      this.downloadsViewModelProvider = DownloadsViewModel_Factory.create(downloadsMapperProvider, (javax.inject.Provider) getFeatureNavigatorProvider, getFeatureNavigatorProvider, deleteAllUseCaseProvider, getEmptyListImageFeatureToggleProvider, getLaunchContentUseCaseProvider, getDownloadedContentFlowUseCaseProvider, downloadsStateProvider);
      // CatalogTabsNavigator_Factory.create() needs no inputs; DoubleCheck turns it into one
      // instance per component.
      this.catalogTabsNavigatorProvider = DoubleCheck.provider(CatalogTabsNavigator_Factory.create());
      // The single view state factory is built on the first get(), so the context and date
      // provider it receives are the ones obtained at that moment and stay fixed afterwards.
      this.contentListViewStateFactoryProvider = DoubleCheck.provider(ContentListViewStateFactory_Factory.create(getApplicationContextProvider, dateProvider));
      this.getContentRepositoryProvider = new GetContentRepositoryProvider(iContentListDependencies);
      this.getLocalCatalogStorageProvider = new GetLocalCatalogStorageProvider(iContentListDependencies);
      this.getContentSettingsProvider = new GetContentSettingsProvider(iContentListDependencies);
      this.getUserRepositoryProvider = new GetUserRepositoryProvider(iContentListDependencies);
      // The raw cast passes the user repository adapter where the module factory expects a
      // javax.inject.Provider; @SuppressWarnings("unchecked") on this method covers the resulting
      // warnings.
      this.learningTrackFeatureToggleProvider = ContentListModule_LearningTrackFeatureToggleFactory.create(contentListModule, (javax.inject.Provider) getUserRepositoryProvider);
      // Assigned last here because the first line of initialize2 needs it together with the
      // context adapter.
      this.getLocalLearningTracksStorageProvider = new GetLocalLearningTracksStorageProvider(iContentListDependencies);

    }

    /**
     * Second wiring step: item mapping, rating, sorting, refreshing, the new-list interactor
     * factory, the header flows and the logout use case.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ContentListModule contentListModule,
        final IContentListDependencies iContentListDependencies) {
      // Uses two adapters assigned in initialize; with this step run first both arguments would be
      // null.
      this.learningTrackProgressFactoryProvider = LearningTrackProgressFactory_Factory.create(getLocalLearningTracksStorageProvider, getApplicationContextProvider);
      this.typeNameProvider = ContentListModule_TypeNameProviderFactory.create(contentListModule, getApplicationContextProvider);
      this.stringPreparerProvider = ContentListModule_StringPreparerFactory.create(contentListModule, getApplicationContextProvider, typeNameProvider);
      this.subtitleFactoryProvider = SubtitleFactory_Factory.create(typeNameProvider, getApplicationContextProvider, stringPreparerProvider);
      this.uIContentListItemMapperProvider = UIContentListItemMapper_Factory.create(defaultThumbnailHelperProvider, stringPreparerProvider);
      this.getPulseBannerExperimentControllerProvider = new GetPulseBannerExperimentControllerProvider(iContentListDependencies);
      // Shares the DoubleCheck view state factory but receives unscoped providers for everything
      // else, so each mapper get() can receive new helper objects.
      this.newContentItemMapperProvider = NewContentItemMapper_Factory.create(learningTrackFeatureToggleProvider, contentListViewStateFactoryProvider, learningTrackProgressFactoryProvider, subtitleFactoryProvider, uIContentListItemMapperProvider, defaultThumbnailHelperProvider, getApplicationContextProvider, getAbExperimentsFeatureToggleProvider, getPulseBannerExperimentControllerProvider);
      this.getRatingRepositoryProvider = new GetRatingRepositoryProvider(iContentListDependencies);
      // The only use of the rating repository adapter. Both the new preparer here and the legacy
      // preparer in initialize3 receive this same provider.
      this.getCoursesAverageRatingUseCaseProvider = GetCoursesAverageRatingUseCase_Factory.create((javax.inject.Provider) getUserRepositoryProvider, getRatingRepositoryProvider);
      // Sorter driven by local content storage; shared by the new and legacy preparers.
      this.serverSorterProvider = ServerSorter_Factory.create(getLocalContentStorageProvider);
      // New-list preparer: settings, the new item mapper, average ratings and the server sorter.
      this.newContentListPreparerProvider = NewContentListPreparer_Factory.create(getContentSettingsProvider, newContentItemMapperProvider, getCoursesAverageRatingUseCaseProvider, serverSorterProvider);
      this.getCatalogRepositoryProvider = new GetCatalogRepositoryProvider(iContentListDependencies);
      // Catalog and courses refresh use cases share the user repository and coroutine context
      // adapters and differ only in the repository they refresh.
      this.refreshCatalogListUseCaseProvider = RefreshCatalogListUseCase_Factory.create(getUserRepositoryProvider, getCatalogRepositoryProvider, getCoroutineContextProvider);
      this.refreshCoursesListUseCaseProvider = RefreshCoursesListUseCase_Factory.create(getUserRepositoryProvider, getContentRepositoryProvider, getCoroutineContextProvider);
      // The refresher combines both local storages with both refresh use cases; only the new-list
      // interactor receives it.
      this.contentListRefresherProvider = ContentListRefresher_Factory.create(getLocalContentStorageProvider, getLocalCatalogStorageProvider, refreshCatalogListUseCaseProvider, refreshCoursesListUseCaseProvider);
      this.getAbTestingEventLoggerProvider = new GetAbTestingEventLoggerProvider(iContentListDependencies);
      // Eight inputs; the legacy interactor in initialize3 takes RefreshContentUseCase in place of
      // the refresher and the A/B testing logger is used nowhere else.
      this.contentListInteractorProvider = ContentListInteractor_Factory.create(getContentRepositoryProvider, getLocalContentStorageProvider, getLocalCatalogStorageProvider, getAnalyticsLoggerProvider, newContentListPreparerProvider, getCoroutineContextProvider, contentListRefresherProvider, getAbTestingEventLoggerProvider);
      // Wraps the concrete interactor factory; initialize3 feeds this provider into the new view
      // model factory.
      this.iContentListInteractorFactoryProvider = IContentListInteractorFactory_Impl.createFactoryProvider(contentListInteractorProvider);
      // Avatar state flow derived from the user repository through the module; the raw cast
      // matches the module factory's parameter type.
      this.avatarFlowProvider = ContentListModule_AvatarFlowFactory.create(contentListModule, (javax.inject.Provider) getUserRepositoryProvider);
      // Content count flow derived from local content storage through the module.
      this.contentCountFlowProvider = ContentListModule_ContentCountFlowFactory.create(contentListModule, getLocalContentStorageProvider);
      this.getEventListFilterProvider = new GetEventListFilterProviderProvider(iContentListDependencies);
      this.getCheckPrivacyPolicyUseCaseProvider = new GetCheckPrivacyPolicyUseCaseProvider(iContentListDependencies);
      this.getLogoutUseCaseProvider = new GetLogoutUseCaseProvider(iContentListDependencies);
      this.coroutineScopeProvider = ContentListModule_CoroutineScopeFactory.create(contentListModule);
      // Combines logout, the feature navigator, the module scope and coroutine contexts; it is
      // passed only to the new view model.
      this.logoutOnUnsupportedApiUseCaseProvider = LogoutOnUnsupportedApiUseCase_Factory.create(getLogoutUseCaseProvider, getFeatureNavigatorProvider, coroutineScopeProvider, getCoroutineContextProvider);

    }

    /**
     * Third wiring step: the new view model factory and the whole legacy interactor chain, both
     * built from providers assigned in the first two steps.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ContentListModule contentListModule,
        final IContentListDependencies iContentListDependencies) {
      // Module factory combining the user repository and the feature navigator; only the new view
      // model uses it.
      this.openLearningTrackInBrowserProvider = ContentListModule_OpenLearningTrackInBrowserFactory.create(contentListModule, (javax.inject.Provider) getUserRepositoryProvider, getFeatureNavigatorProvider);
      this.getContentCompletionObserverProvider = new GetContentCompletionObserverProvider(iContentListDependencies);
      // Eighteen inputs. The view model receives the interactor factory rather than an interactor,
      // plus the shared tabs navigator, the header flows and several adapters, such as the
      // completion observer, privacy policy check and event filter, that nothing else here uses.
      this.contentListViewModelProvider = ContentListViewModel_Factory.create(iContentListInteractorFactoryProvider, avatarFlowProvider, catalogTabsNavigatorProvider, contentCountFlowProvider, getEventListFilterProvider, getContentRepositoryProvider, getPulseBannerExperimentControllerProvider, (javax.inject.Provider) getUserRepositoryProvider, stringPreparerProvider, getFeatureNavigatorProvider, getCheckPrivacyPolicyUseCaseProvider, logoutOnUnsupportedApiUseCaseProvider, openLearningTrackInBrowserProvider, getEmptyListImageFeatureToggleProvider, getLaunchContentUseCaseProvider, learningTrackFeatureToggleProvider, getAbExperimentsFeatureToggleProvider, getContentCompletionObserverProvider);
      // From this point getContentListViewModelFactory() can hand out the wrapped view model
      // factory.
      this.iContentListViewModelFactoryProvider = IContentListViewModelFactory_Impl.createFactoryProvider(contentListViewModelProvider);
      // Refresh use case used only by the legacy interactor; it reads both repositories and the
      // user repository.
      this.refreshContentUseCaseProvider = RefreshContentUseCase_Factory.create(getContentRepositoryProvider, getCatalogRepositoryProvider, getCoroutineContextProvider, getUserRepositoryProvider);
      // Legacy item mapper reuses the first five providers of the new item mapper, including the
      // shared view state factory, but takes no thumbnail helper, context, experiments or banner
      // controller.
      this.contentListItemMapperProvider = ContentListItemMapper_Factory.create(learningTrackFeatureToggleProvider, contentListViewStateFactoryProvider, learningTrackProgressFactoryProvider, subtitleFactoryProvider, uIContentListItemMapperProvider);
      this.getLocalEnrollmentPropertiesStorageProvider = new GetLocalEnrollmentPropertiesStorageProvider(iContentListDependencies);
      // Restrictions come from the module and use the same unscoped date provider as the downloads
      // mapper.
      this.learningTrackRestrictionsProvider = ContentListModule_LearningTrackRestrictionsProviderFactory.create(contentListModule, dateProvider);
      // Only the legacy mapper reads enrollment properties; it also reads learning track and local
      // content storage.
      this.legacyLearningTrackMapperProvider = LegacyLearningTrackMapper_Factory.create(getLocalLearningTracksStorageProvider, getLocalEnrollmentPropertiesStorageProvider, learningTrackRestrictionsProvider, getLocalContentStorageProvider);
      // Same settings, ratings and sorter as the new preparer, but with the legacy item and
      // learning track mappers.
      this.legacyContentListPreparerProvider = LegacyContentListPreparer_Factory.create(getContentSettingsProvider, contentListItemMapperProvider, legacyLearningTrackMapperProvider, getCoursesAverageRatingUseCaseProvider, serverSorterProvider);
      // Seven inputs; it refreshes through RefreshContentUseCase rather than ContentListRefresher.
      this.legacyContentListInteractorProvider = LegacyContentListInteractor_Factory.create(refreshContentUseCaseProvider, getContentRepositoryProvider, getLocalContentStorageProvider, getLocalCatalogStorageProvider, getAnalyticsLoggerProvider, legacyContentListPreparerProvider, getCoroutineContextProvider);
      // Last assignment; getLegacyContentListViewModelFactory() reads this field.
      this.iLegacyContentListInteractorFactoryProvider = ILegacyContentListInteractorFactory_Impl.createFactoryProvider(legacyContentListInteractorProvider);
    }

    /**
     * Creates a new MultiViewModelFactory and map on every call, but each map points at the same
     * downloads provider field.
     */
    @Override
    public MultiViewModelFactory getViewModelFactory() {
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Builds a new controller on each call from the context and pulse banner controller;
     * injectCoursesListFragment also calls this.
     */
    @Override
    public ContentListController getContentListController() {
      return new ContentListController(Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getPulseBannerExperimentController()));
    }

    /**
     * Builds a new fragment provider on each call, reading the user repository at that moment.
     */
    @Override
    public ContentListFragmentProvider getFragmentProvider() {
      return new ContentListFragmentProvider(Preconditions.checkNotNullFromComponent(iContentListDependencies.getUserRepository()));
    }

    /**
     * Returns the DoubleCheck-scoped navigator, so repeated calls give the same instance.
     */
    @Override
    public CatalogTabsNavigator getCatalogTabsNavigator() {
      return catalogTabsNavigatorProvider.get();
    }

    /**
     * Returns a freshly built NewContentItemMapper typed as ISearchContentItemMapper; it does not
     * go through newContentItemMapperProvider.
     */
    @Override
    public ISearchContentItemMapper getContentItemMapper() {
      return newContentItemMapper();
    }

    /**
     * The returned factory wraps contentListViewModelProvider, which is how ContentListViewModel
     * instances are obtained instead of through getViewModelFactory().
     */
    @Override
    public IContentListViewModelFactory getContentListViewModelFactory() {
      return iContentListViewModelFactoryProvider.get();
    }

    /**
     * Builds a new legacy factory on each call with twelve arguments. Ten come straight from the
     * dependencies, with no adapter in between; only the legacy interactor factory and the shared
     * tabs navigator come from provider fields. Any null dependency throws before the factory is
     * constructed.
     */
    @Override
    public LegacyContentListViewModelFactory getLegacyContentListViewModelFactory() {
      return new LegacyContentListViewModelFactory(Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getUserRepository()), iLegacyContentListInteractorFactoryProvider.get(), Preconditions.checkNotNullFromComponent(iContentListDependencies.getContentListNavigator()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getLocalLearningTracksStorage()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getLocalContentStorage()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getEventListFilterProvider()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getEmptyListImageFeatureToggle()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getCheckPrivacyPolicyUseCase()), catalogTabsNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(iContentListDependencies.getLogoutUseCase()), Preconditions.checkNotNullFromComponent(iContentListDependencies.getContentRepository()));
    }

    /**
     * Members injection entry point; delegates to the private injector, which returns the same
     * instance.
     */
    @Override
    public void inject(CoursesListFragment fragment) {
      injectCoursesListFragment(fragment);
    }

    @Override
    public void inject(ContentListFragment fragment) {
      injectContentListFragment(fragment);
    }

    @Override
    public void inject(LegacyContentListFragment fragment) {
      injectLegacyContentListFragment(fragment);
    }

    /**
     * Sets only the controller field, with a new ContentListController built for each injection.
     */
    private CoursesListFragment injectCoursesListFragment(CoursesListFragment instance) {
      CoursesListFragment_MembersInjector.injectContentListController(instance, getContentListController());
      return instance;
    }

    /**
     * Sets three fields, each read from the dependencies at injection time; none of them comes
     * from the provider fields built by the initialize steps.
     */
    private ContentListFragment injectContentListFragment(ContentListFragment instance) {
      ContentListFragment_MembersInjector.injectCatalogEventListFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iContentListDependencies.getCatalogEventListFragmentProvider()));
      ContentListFragment_MembersInjector.injectCatalogEventListFilterFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iContentListDependencies.getCatalogEventListFilterFragmentProvider()));
      ContentListFragment_MembersInjector.injectAppStoreNavigator(instance, Preconditions.checkNotNullFromComponent(iContentListDependencies.getAppStoreNavigator()));
      return instance;
    }

    /**
     * Two fragment providers from the dependencies plus a learning track toggle built fresh for
     * this injection by the helper method.
     */
    private LegacyContentListFragment injectLegacyContentListFragment(LegacyContentListFragment instance) {
      LegacyContentListFragment_MembersInjector.injectCatalogEventListFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iContentListDependencies.getCatalogEventListFragmentProvider()));
      LegacyContentListFragment_MembersInjector.injectCatalogEventListFilterFragmentProvider(instance, Preconditions.checkNotNullFromComponent(iContentListDependencies.getCatalogEventListFilterFragmentProvider()));
      LegacyContentListFragment_MembersInjector.injectLearningTrackFeatureToggle(instance, learningTrackFeatureToggle());
      return instance;
    }

    /**
     * Adapter pattern used by each nested class below: it keeps the dependencies and calls one
     * getter on every get() without caching, so a getter that returns new objects yields a new
     * object per get(). checkNotNullFromComponent turns a null result into a NullPointerException
     * at that point. This one feeds eight factories.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IContentListDependencies iContentListDependencies;

      GetCoroutineContextProviderProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * The most shared adapter: eight factories use it, among them the downloads, refresher,
     * sorter, count flow and both interactors.
     */
    private static final class GetLocalContentStorageProvider implements Provider<ILocalContentStorage> {
      private final IContentListDependencies iContentListDependencies;

      GetLocalContentStorageProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ILocalContentStorage get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getLocalContentStorage());
      }
    }

    /**
     * Used by the refresher and both interactors.
     */
    private static final class GetLocalCatalogStorageProvider implements Provider<ILocalCatalogStorage> {
      private final IContentListDependencies iContentListDependencies;

      GetLocalCatalogStorageProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ILocalCatalogStorage get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getLocalCatalogStorage());
      }
    }

    /**
     * Passed to several factories through a raw javax.inject.Provider cast and to the refresh use
     * cases without one; both forms reach this same get().
     */
    private static final class GetUserRepositoryProvider implements Provider<IUserRepository> {
      private final IContentListDependencies iContentListDependencies;

      GetUserRepositoryProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IUserRepository get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getUserRepository());
      }
    }

    /**
     * Used only by the catalog refresh use case and the legacy RefreshContentUseCase.
     */
    private static final class GetCatalogRepositoryProvider implements Provider<ICatalogRepository> {
      private final IContentListDependencies iContentListDependencies;

      GetCatalogRepositoryProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ICatalogRepository get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getCatalogRepository());
      }
    }

    /**
     * Used by the courses refresh, both interactors, the new view model and RefreshContentUseCase.
     */
    private static final class GetContentRepositoryProvider implements Provider<IContentRepository> {
      private final IContentListDependencies iContentListDependencies;

      GetContentRepositoryProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IContentRepository get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getContentRepository());
      }
    }

    /**
     * Only the new-list interactor uses this logger.
     */
    private static final class GetAbTestingEventLoggerProvider implements Provider<IABTestingEventLogger> {
      private final IContentListDependencies iContentListDependencies;

      GetAbTestingEventLoggerProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IABTestingEventLogger get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getAbTestingEventLogger());
      }
    }

    /**
     * Shared by the delete-all use case and both interactors.
     */
    private static final class GetAnalyticsLoggerProvider implements Provider<IAnalyticsLogger> {
      private final IContentListDependencies iContentListDependencies;

      GetAnalyticsLoggerProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IAnalyticsLogger get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getAnalyticsLogger());
      }
    }

    /**
     * Read by both list preparers.
     */
    private static final class GetContentSettingsProvider implements Provider<IContentSettings> {
      private final IContentListDependencies iContentListDependencies;

      GetContentSettingsProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IContentSettings get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getContentSettings());
      }
    }

    /**
     * Only the average rating use case uses this repository.
     */
    private static final class GetRatingRepositoryProvider implements Provider<IRatingRepository> {
      private final IContentListDependencies iContentListDependencies;

      GetRatingRepositoryProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IRatingRepository get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getRatingRepository());
      }
    }

    /**
     * Backs the thumbnail helper, view state factory, type name provider, string preparer,
     * subtitle and learning track progress factories, and the new item mapper.
     */
    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IContentListDependencies iContentListDependencies;

      GetApplicationContextProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getApplicationContext());
      }
    }

    /**
     * Read by the learning track progress factory and the legacy learning track mapper.
     */
    private static final class GetLocalLearningTracksStorageProvider implements Provider<ILocalLearningTrackStorage> {
      private final IContentListDependencies iContentListDependencies;

      GetLocalLearningTracksStorageProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ILocalLearningTrackStorage get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getLocalLearningTracksStorage());
      }
    }

    /**
     * Only the legacy learning track mapper uses this storage.
     */
    private static final class GetLocalEnrollmentPropertiesStorageProvider implements Provider<ILocalEnrollmentPropertiesStorage> {
      private final IContentListDependencies iContentListDependencies;

      GetLocalEnrollmentPropertiesStorageProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ILocalEnrollmentPropertiesStorage get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getLocalEnrollmentPropertiesStorage());
      }
    }

    /**
     * Used by the downloads mapper, the new item mapper and the new view model.
     */
    private static final class GetAbExperimentsFeatureToggleProviderProvider implements Provider<IABExperimentsFeatureToggleProvider> {
      private final IContentListDependencies iContentListDependencies;

      GetAbExperimentsFeatureToggleProviderProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IABExperimentsFeatureToggleProvider get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getAbExperimentsFeatureToggleProvider());
      }
    }

    /**
     * Used by the new item mapper and the new view model; getContentListController reads the same
     * dependency directly instead.
     */
    private static final class GetPulseBannerExperimentControllerProvider implements Provider<IPulseBannerExperimentController> {
      private final IContentListDependencies iContentListDependencies;

      GetPulseBannerExperimentControllerProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IPulseBannerExperimentController get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getPulseBannerExperimentController());
      }
    }

    /**
     * Only the new view model uses this adapter; the legacy factory reads the dependency directly.
     */
    private static final class GetEventListFilterProviderProvider implements Provider<IEventListFilterProvider> {
      private final IContentListDependencies iContentListDependencies;

      GetEventListFilterProviderProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IEventListFilterProvider get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getEventListFilterProvider());
      }
    }

    /**
     * Supplies the navigator to the downloads view model twice, to the logout use case, the
     * learning track browser use case and the new view model.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IContentListNavigator> {
      private final IContentListDependencies iContentListDependencies;

      GetFeatureNavigatorProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IContentListNavigator get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getContentListNavigator());
      }
    }

    /**
     * Shared by the downloads view model and the new view model.
     */
    private static final class GetEmptyListImageFeatureToggleProvider implements Provider<IEmptyListImageFeatureToggle> {
      private final IContentListDependencies iContentListDependencies;

      GetEmptyListImageFeatureToggleProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IEmptyListImageFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getEmptyListImageFeatureToggle());
      }
    }

    /**
     * Only the logout-on-unsupported-API use case uses this adapter.
     */
    private static final class GetLogoutUseCaseProvider implements Provider<ILogoutUseCase> {
      private final IContentListDependencies iContentListDependencies;

      GetLogoutUseCaseProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ILogoutUseCase get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getLogoutUseCase());
      }
    }

    /**
     * Only the new view model uses this adapter.
     */
    private static final class GetCheckPrivacyPolicyUseCaseProvider implements Provider<ICheckPrivacyPolicyUseCase> {
      private final IContentListDependencies iContentListDependencies;

      GetCheckPrivacyPolicyUseCaseProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ICheckPrivacyPolicyUseCase get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getCheckPrivacyPolicyUseCase());
      }
    }

    /**
     * Shared by the downloads view model and the new view model.
     */
    private static final class GetLaunchContentUseCaseProvider implements Provider<ILaunchContentUseCase> {
      private final IContentListDependencies iContentListDependencies;

      GetLaunchContentUseCaseProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ILaunchContentUseCase get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getLaunchContentUseCase());
      }
    }

    /**
     * Only the new view model uses this observer.
     */
    private static final class GetContentCompletionObserverProvider implements Provider<ContentCompletionObserver> {
      private final IContentListDependencies iContentListDependencies;

      GetContentCompletionObserverProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public ContentCompletionObserver get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getContentCompletionObserver());
      }
    }

    /**
     * Only the delete-all use case uses this adapter.
     */
    private static final class GetDownloaderProvider implements Provider<IDownloader> {
      private final IContentListDependencies iContentListDependencies;

      GetDownloaderProvider(IContentListDependencies iContentListDependencies) {
        this.iContentListDependencies = iContentListDependencies;
      }

      @Override
      public IDownloader get() {
        return Preconditions.checkNotNullFromComponent(iContentListDependencies.getDownloader());
      }
    }
  }
}
