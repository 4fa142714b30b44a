/*
 * Wires the knowledge base feature's object graph with Dagger. A Builder takes an optional
 * KnowledgeBaseModule and a required IKnowledgeBaseDependencies, and it returns an
 * IKnowledgeBaseComponent. The component's constructor fills one Provider field per type in three
 * initialize passes. Each pass reads providers set by earlier ones, so the passes must run in that
 * order. Outside services enter only through IKnowledgeBaseDependencies, which small nested
 * classes adapt into providers. Seven types are held once per component through DoubleCheck, and
 * the rest are built anew on each request; public methods hand out the ViewModel factory, shared
 * instances and fresh helpers, and the inject methods fill fragment fields.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.core_download_utils.IAttachmentsDownloadManager;
import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.coreremote.networkState.RequestWrapper;
import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreremote.web.WebPageLoader;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.coreutils.files.FileSizeStringFormatter;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.feature_knowledge_base_impl.data.AccountKnowledgeBaseSettingsStorage;
import com.torleno.islearn.feature_knowledge_base_impl.data.AccountKnowledgeBaseSettingsStorage_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.data.DbDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.data.DbDataMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeBaseAppearanceSettingsStorage;
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeBaseAppearanceSettingsStorage_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeBaseRepository;
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeBaseRepository_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeGateway;
import com.torleno.islearn.feature_knowledge_base_impl.data.KnowledgeGateway_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.data.WorkspacesSorter_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.CommentsGateway;
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.CommentsGateway_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.data.comments.CommentsJsonDataMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper;
import com.torleno.islearn.feature_knowledge_base_impl.domain.JsonDataMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentCacheCleaner;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentCacheCleaner_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseLinkHandler;
import com.torleno.islearn.feature_knowledge_base_impl.domain.SearchSynchronizer;
import com.torleno.islearn.feature_knowledge_base_impl.domain.SearchSynchronizer_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.IKnowledgeBaseCommentsSourceFactory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.IKnowledgeBaseCommentsSourceFactory_Impl;
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.KnowledgeBaseCommentsPushHandler;
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.KnowledgeBaseCommentsSource_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AccountKnowledgeBaseSettingsRefresher;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AccountKnowledgeBaseSettingsRefresher_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AddBookmarkUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AddBookmarkUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.ClearKnowledgeBaseUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialOpenInfoUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialOpenInfoUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.KnowledgeBaseFileManager;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.KnowledgeBaseFileManager_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.ManageDownloadsUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.ManageDownloadsUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshBookmarksUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshBookmarksUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshContentInfoUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshContentInfoUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshFolderContentUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshFolderContentUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshRecentContentUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshRecentContentUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshWorkspacesUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshWorkspacesUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RemoveBookmarkUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RemoveBookmarkUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.SearchUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.SearchUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.SendFeedbackUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.SendFeedbackUseCase_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleState;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleViewModel;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleViewModel_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.DesignSettingsMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.DownloadsItemsMapper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.DownloadsItemsMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderItemsMapper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderItemsMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderOpenHelper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderOpenHelper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialTypeStringMapper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialTypeStringMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.SearchItemsMapper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.SearchItemsMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.StartPageItemsMapper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.StartPageItemsMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads.DownloadsState;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads.KbDownloadsViewModel;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads.KbDownloadsViewModel_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.BaseFolderExecutor;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.BaseFolderExecutor_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.BaseFolderReducer;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.BaseFolderReducer_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.BaseFolderStore;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.BaseFolderStore_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderState;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.MenuItemsMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.Sorter_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoMapper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoMapper_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoState;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoViewModel;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.info.MaterialInfoViewModel_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseExecutor;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseExecutor_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseMainPageItemsPreparer;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseMainPageItemsPreparer_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseReducer;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseReducer_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseState;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseStore;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase.KnowledgeBaseStore_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.KbSearchViewModel;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.KbSearchViewModel_Factory;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.search.SearchState;
import com.torleno.islearn.feature_knowledge_base_impl.ui.BaseErrorFragment;
import com.torleno.islearn.feature_knowledge_base_impl.ui.BaseErrorFragment_MembersInjector;
import com.torleno.islearn.feature_knowledge_base_impl.ui.DownloadsFragment;
import com.torleno.islearn.feature_knowledge_base_impl.ui.DownloadsFragment_MembersInjector;
import com.torleno.islearn.feature_knowledge_base_impl.ui.KnowledgeBaseFragment;
import com.torleno.islearn.feature_knowledge_base_impl.ui.KnowledgeBaseFragment_MembersInjector;
import com.torleno.islearn.feature_knowledge_base_impl.ui.article.ArticleFragment;
import com.torleno.islearn.feature_knowledge_base_impl.ui.article.ArticleFragment_MembersInjector;
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.BaseFolderFragment;
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.BaseFolderFragment_MembersInjector;
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment;
import com.torleno.islearn.feature_knowledge_base_impl.ui.info.MaterialInfoFragment_MembersInjector;
import com.torleno.islearn.feature_knowledge_base_impl.ui.search.KnowledgeBaseSearchFragment;
import com.torleno.islearn.feature_knowledge_base_impl.ui.search.KnowledgeBaseSearchFragmentProvider;
import com.torleno.islearn.feature_knowledge_base_impl.ui.search.KnowledgeBaseSearchFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.objectbox.BoxStore;

import ispring.islearn.core_dagger2.MultiViewModelFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/**
 * The unchecked, rawtypes and cast suppressions cover the raw (Provider) casts used throughout the
 * initialize passes and in the view-model map.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerIKnowledgeBaseComponent {
  // Private and not called anywhere here, so builder() is the only way in.
  private DaggerIKnowledgeBaseComponent() {
  }

  // Each call returns an independent Builder, so two calls can assemble two components that share
  // none of their held-once instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two inputs before build(). Setters return this so calls can be chained, and
  // calling a setter twice keeps the last value.
  public static final class Builder {
    /**
     * Stays null unless the setter is called; build() then supplies a default module.
     */
    private KnowledgeBaseModule knowledgeBaseModule;

    /**
     * Required source of every outside service: user provider, request wrapper, box store,
     * navigators, image loaders, toggles and more. build() fails while it is null.
     */
    private IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException rather than letting build() swap in a
     * default. Passing null is therefore an error, not a way to ask for the default module.
     */
    public Builder knowledgeBaseModule(KnowledgeBaseModule knowledgeBaseModule) {
      this.knowledgeBaseModule = Preconditions.checkNotNull(knowledgeBaseModule);
      return this;
    }

    /**
     * Null is rejected here. Leaving this setter uncalled is caught later, by build().
     */
    public Builder iKnowledgeBaseDependencies(
        IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
      this.iKnowledgeBaseDependencies = Preconditions.checkNotNull(iKnowledgeBaseDependencies);
      return this;
    }

    public IKnowledgeBaseComponent build() {
      // A missing module is not an error. A new KnowledgeBaseModule is made with its no-argument
      // constructor and stored on the builder, so a second build() on the same builder reuses that
      // module.
      if (knowledgeBaseModule == null) {
        this.knowledgeBaseModule = new KnowledgeBaseModule();
      }
      // Throws IllegalStateException naming IKnowledgeBaseDependencies when its setter was never
      // called. Unlike the module, the outside services have no default.
      Preconditions.checkBuilderRequirement(iKnowledgeBaseDependencies, IKnowledgeBaseDependencies.class);
      // Each build() returns a new component. A second build() from the same builder yields a
      // separate graph with its own repository, downloader and other held-once instances.
      return new IKnowledgeBaseComponentImpl(knowledgeBaseModule, iKnowledgeBaseDependencies);
    }
  }

  // Holds the whole graph as Provider fields. Fields wrapped in DoubleCheck.provider keep one
  // instance for the life of this component. Every other provider makes a new object on each
  // get(), and so do the direct helper methods below.
  private static final class IKnowledgeBaseComponentImpl implements IKnowledgeBaseComponent {
    private final IKnowledgeBaseComponentImpl iKnowledgeBaseComponentImpl = this;

    /**
     * Kept so that the per-call helpers permissionsSettings(), webPageLoader() and jsInjector()
     * reach the same module instance the initialize passes used.
     */
    private final KnowledgeBaseModule knowledgeBaseModule;

    /**
     * Read directly by the helper methods, public getters and injectors. These fetch a dependency
     * at call time instead of going through a stored provider.
     */
    private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

    private Provider<AccountKnowledgeBaseSettingsRefresher> accountKnowledgeBaseSettingsRefresherProvider;

    private Provider<AccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider;

    private Provider<AddBookmarkUseCase> addBookmarkUseCaseProvider;

    /**
     * Like the other state providers, this one is built from a module factory without DoubleCheck.
     * Each request for an ArticleViewModel therefore asks the module for its starting state again.
     */
    private Provider<ArticleState> articleStateProvider;

    private Provider<ArticleViewModel> articleViewModelProvider;

    private Provider<BaseFolderExecutor> baseFolderExecutorProvider;

    private Provider<BaseFolderReducer> baseFolderReducerProvider;

    private Provider<BaseFolderStore> baseFolderStoreProvider;

    private Provider<CommentsGateway> commentsGatewayProvider;

    /**
     * Unscoped, so each consumer that calls get() gets the module's scope for that call. The
     * document downloader is held once, so it is created with a scope only once.
     * MaterialInfoViewModel receives this provider itself.
     */
    private Provider<CoroutineScope> coroutineScopeProvider;

    private Provider<DbDataMapper> dbDataMapperProvider;

    private Provider<DownloadFileUseCase> downloadFileUseCaseProvider;

    private Provider<DownloadsItemsMapper> downloadsItemsMapperProvider;

    private Provider<DownloadsState> downloadsStateProvider;

    private Provider<FileSizeStringFormatter> fileSizeStringFormatterProvider;

    private Provider<FolderItemsMapper> folderItemsMapperProvider;

    private Provider<FolderOpenHelper> folderOpenHelperProvider;

    /**
     * Application Context adapter used by the file manager, the settings storages, the mappers and
     * the file size formatter. Each get() calls the dependencies again.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<BoxStore> getBoxStoreProvider;

    private Provider<CoroutineContextProvider> getCoroutineContextProvider;

    private Provider<IAttachmentsDownloadManager> getDownloadManagerProvider;

    private Provider<IKnowledgeBaseNavigator> getFeatureNavigatorProvider;

    private Provider<IFileOpener> getFileOpenerProvider;

    private Provider<ILinkHandler> getLinkHandlerProvider;

    private Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoUseCaseProvider;

    private Provider<RequestWrapper> getRequestWrapperProvider;

    private Provider<IUserProvider> getUserProvider;

    private Provider<IKnowledgeBaseCommentsSourceFactory> iKnowledgeBaseCommentsSourceFactoryProvider;

    private Provider<JsonDataMapper> jsonDataMapperProvider;

    private Provider<KbDownloadsViewModel> kbDownloadsViewModelProvider;

    private Provider<KbSearchViewModel> kbSearchViewModelProvider;

    private Provider<KnowledgeBaseAppearanceSettingsStorage> knowledgeBaseAppearanceSettingsStorageProvider;

    /**
     * Kept as the concrete factory type. initialize3 hands it whole to
     * IKnowledgeBaseCommentsSourceFactory_Impl, which wraps it into the factory that builds
     * comment sources.
     */
    private KnowledgeBaseCommentsSource_Factory knowledgeBaseCommentsSourceProvider;

    private Provider<KnowledgeBaseDocumentCacheCleaner> knowledgeBaseDocumentCacheCleanerProvider;

    private Provider<KnowledgeBaseDocumentDownloader> knowledgeBaseDocumentDownloaderProvider;

    private Provider<KnowledgeBaseExecutor> knowledgeBaseExecutorProvider;

    private Provider<KnowledgeBaseFileManager> knowledgeBaseFileManagerProvider;

    private Provider<KnowledgeBaseMainPageItemsPreparer> knowledgeBaseMainPageItemsPreparerProvider;

    private Provider<KnowledgeBaseReducer> knowledgeBaseReducerProvider;

    /**
     * Held once per component through DoubleCheck. Every use case, view model and public getter
     * that reads the repository shares this one instance, built from the BoxStore returned on its
     * first use.
     */
    private Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider;

    private Provider<KnowledgeBaseState> knowledgeBaseStateProvider;

    private Provider<KnowledgeBaseStore> knowledgeBaseStoreProvider;

    private Provider<KnowledgeGateway> knowledgeGatewayProvider;

    private Provider<ManageDownloadsUseCase> manageDownloadsUseCaseProvider;

    private Provider<MaterialInfoMapper> materialInfoMapperProvider;

    private Provider<MaterialInfoState> materialInfoStateProvider;

    private Provider<MaterialInfoViewModel> materialInfoViewModelProvider;

    private Provider<MaterialTypeStringMapper> materialTypeStringMapperProvider;

    private Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider;

    private Provider<RefreshContentInfoUseCase> refreshContentInfoUseCaseProvider;

    private Provider<RefreshFolderContentUseCase> refreshFolderContentUseCaseProvider;

    private Provider<RefreshRecentContentUseCase> refreshRecentContentUseCaseProvider;

    private Provider<RefreshWorkspacesUseCase> refreshWorkspacesUseCaseProvider;

    private Provider<RemoveBookmarkUseCase> removeBookmarkUseCaseProvider;

    private Provider<SearchItemsMapper> searchItemsMapperProvider;

    private Provider<SearchState> searchStateProvider;

    /**
     * Held once, so the same instance goes to KbSearchViewModel and to callers of
     * getKnowledgeBaseSearchSynchronizer. Outside code and the search screen therefore work with
     * one object.
     */
    private Provider<SearchSynchronizer> searchSynchronizerProvider;

    private Provider<SearchUseCase> searchUseCaseProvider;

    private Provider<SendFeedbackUseCase> sendFeedbackUseCaseProvider;

    private Provider<StartPageItemsMapper> startPageItemsMapperProvider;

    /**
     * Named for workspaces but typed FolderState. It supplies the starting state for
     * BaseFolderStore.
     */
    private Provider<FolderState> workspaceStateProvider;

    /**
     * Stores its two inputs first, then runs the three passes. The helper methods that read those
     * fields are only reached after construction, through the public methods.
     */
    private IKnowledgeBaseComponentImpl(KnowledgeBaseModule knowledgeBaseModuleParam,
        IKnowledgeBaseDependencies iKnowledgeBaseDependenciesParam) {
      this.knowledgeBaseModule = knowledgeBaseModuleParam;
      this.iKnowledgeBaseDependencies = iKnowledgeBaseDependenciesParam;
      // Order matters because each factory takes the provider objects themselves. initialize2
      // reads startPageItemsMapperProvider, knowledgeGatewayProvider and others set in initialize,
      // and initialize3 reads commentsGatewayProvider, articleStateProvider and others set in
      // initialize2. Running a pass early would pass null into those factories.
      initialize(knowledgeBaseModuleParam, iKnowledgeBaseDependenciesParam);
      initialize2(knowledgeBaseModuleParam, iKnowledgeBaseDependenciesParam);
      initialize3(knowledgeBaseModuleParam, iKnowledgeBaseDependenciesParam);

    }

    /**
     * Maps each of the six ViewModel classes the feature offers to its provider, and rebuilds the
     * map on every call. Adding a view model needs one more put here and a larger size hint than
     * 6.
     */
    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Each cast turns a typed provider into the raw dagger Provider, which the map accepts as a
      // javax.inject.Provider<ViewModel> because the dagger type extends the javax one.
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(6).put(KnowledgeBaseStore.class, (Provider) knowledgeBaseStoreProvider).put(BaseFolderStore.class, (Provider) baseFolderStoreProvider).put(KbDownloadsViewModel.class, (Provider) kbDownloadsViewModelProvider).put(KbSearchViewModel.class, (Provider) kbSearchViewModelProvider).put(ArticleViewModel.class, (Provider) articleViewModelProvider).put(MaterialInfoViewModel.class, (Provider) materialInfoViewModelProvider).build();
    }

    /**
     * Builds a new file manager directly from the application context, null-checked at call time.
     * getClearKnowledgeBase is its only caller.
     */
    private KnowledgeBaseFileManager knowledgeBaseFileManager() {
      return new KnowledgeBaseFileManager(Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getApplicationContext()));
    }

    /**
     * Direct, per-call counterpart of knowledgeGatewayProvider, used by the use case helpers
     * below. Each call fetches the user provider and request wrapper again and null-checks both.
     */
    private KnowledgeGateway knowledgeGateway() {
      return new KnowledgeGateway(Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getUserProvider()), Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getRequestWrapper()));
    }

    private JsonDataMapper jsonDataMapper() {
      return new JsonDataMapper(Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getUserProvider()));
    }

    /**
     * Only the repository is shared. The gateway and mapper are built fresh, and
     * getKnowledgeBaseLinkHandler is the caller, so each link handler gets its own use case.
     */
    private RefreshContentInfoUseCase refreshContentInfoUseCase() {
      return new RefreshContentInfoUseCase(knowledgeGateway(), knowledgeBaseRepositoryProvider.get(), jsonDataMapper());
    }

    /**
     * Same mix as refreshContentInfoUseCase(): shared repository; fresh gateway and mapper; the
     * coroutine context provider, fetched and null-checked on each call.
     */
    private RefreshWorkspacesUseCase refreshWorkspacesUseCase() {
      return new RefreshWorkspacesUseCase(knowledgeGateway(), jsonDataMapper(), knowledgeBaseRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getCoroutineContextProvider()));
    }

    /**
     * Asks the module for permission settings from the application context on every call.
     * ArticleFragment and MaterialInfoFragment each get the result of their own call, because
     * nothing here caches it.
     */
    private PermissionsSettings permissionsSettings() {
      return KnowledgeBaseModule_PermissionSettingsFactory.permissionSettings(this.knowledgeBaseModule, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getApplicationContext()));
    }

    /**
     * Gathers the HTTP client, coroutine context provider and analytics logger from the
     * dependencies, each one null-checked. jsInjector() is its only caller.
     */
    private WebPageLoader webPageLoader() {
      return KnowledgeBaseModule_WebPageLoaderFactory.webPageLoader(this.knowledgeBaseModule, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getHttpClient()), Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getCoroutineContextProvider()), Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getAnalyticsLogger()));
    }

    /**
     * Chains through webPageLoader(), so each ArticleFragment injection builds a new loader and
     * injector pair from the module.
     */
    private JsInjector jsInjector() {
      return KnowledgeBaseModule_JsInjectorFactory.jsInjector(this.knowledgeBaseModule, webPageLoader());
    }

    /**
     * First pass. It sets up the outside-service adapters, the shared repository and its data
     * mapper, the recent, bookmark and workspace refresh use cases, the document downloader, the
     * account settings pieces, and the main page executor and item mapper.
     */
    private void initialize(final KnowledgeBaseModule knowledgeBaseModuleParam,
        final IKnowledgeBaseDependencies iKnowledgeBaseDependenciesParam) {
      this.knowledgeBaseStateProvider = KnowledgeBaseModule_KnowledgeBaseStateFactory.create(knowledgeBaseModuleParam);
      // Adapter providers read the dependencies lazily, on each get(). Nothing is fetched from
      // outside while the component is being built, so a null from the dependencies surfaces only
      // when it is first needed.
      this.getUserProvider = new GetUserProviderProvider(iKnowledgeBaseDependenciesParam);
      this.getFeatureNavigatorProvider = new GetFeatureNavigatorProvider(iKnowledgeBaseDependenciesParam);
      this.getRequestWrapperProvider = new GetRequestWrapperProvider(iKnowledgeBaseDependenciesParam);
      // Plain factory: each get() makes a new gateway from the current user provider and request
      // wrapper.
      this.knowledgeGatewayProvider = KnowledgeGateway_Factory.create(getUserProvider, getRequestWrapperProvider);
      this.jsonDataMapperProvider = JsonDataMapper_Factory.create(getUserProvider);
      this.getBoxStoreProvider = new GetBoxStoreProvider(iKnowledgeBaseDependenciesParam);
      // The workspace sorter factory is created inline and used only here, inside the DB data
      // mapper.
      this.dbDataMapperProvider = DbDataMapper_Factory.create(WorkspacesSorter_Factory.create());
      this.getCoroutineContextProvider = new GetCoroutineContextProviderProvider(iKnowledgeBaseDependenciesParam);
      // Placed after the box store, mapper and coroutine providers it reads. DoubleCheck makes the
      // first get() create the repository; later calls, from any thread, return that same object.
      this.knowledgeBaseRepositoryProvider = DoubleCheck.provider(KnowledgeBaseRepository_Factory.create(getBoxStoreProvider, dbDataMapperProvider, getCoroutineContextProvider));
      // The raw casts let the gateway and repository providers fit each factory's parameter. The
      // three refresh use cases on this and the next two lines take the same four inputs in the
      // same order.
      this.refreshWorkspacesUseCaseProvider = RefreshWorkspacesUseCase_Factory.create((Provider) knowledgeGatewayProvider, jsonDataMapperProvider, (Provider) knowledgeBaseRepositoryProvider, getCoroutineContextProvider);
      this.refreshRecentContentUseCaseProvider = RefreshRecentContentUseCase_Factory.create((Provider) knowledgeGatewayProvider, jsonDataMapperProvider, (Provider) knowledgeBaseRepositoryProvider, getCoroutineContextProvider);
      this.refreshBookmarksUseCaseProvider = RefreshBookmarksUseCase_Factory.create((Provider) knowledgeGatewayProvider, jsonDataMapperProvider, (Provider) knowledgeBaseRepositoryProvider, getCoroutineContextProvider);
      this.coroutineScopeProvider = KnowledgeBaseModule_CoroutineScopeFactory.create(knowledgeBaseModuleParam, getCoroutineContextProvider);
      // Receives refreshRecentContentUseCaseProvider, so it must stay below that line. A reorder
      // inside a pass fails the same way a reorder of whole passes does.
      this.getMaterialOpenInfoUseCaseProvider = GetMaterialOpenInfoUseCase_Factory.create((Provider) knowledgeGatewayProvider, refreshRecentContentUseCaseProvider, jsonDataMapperProvider);
      this.getDownloadManagerProvider = new GetDownloadManagerProvider(iKnowledgeBaseDependenciesParam);
      this.getApplicationContextProvider = new GetApplicationContextProvider(iKnowledgeBaseDependenciesParam);
      this.knowledgeBaseFileManagerProvider = KnowledgeBaseFileManager_Factory.create(getApplicationContextProvider);
      // One downloader per component, shared by KnowledgeBaseExecutor, BaseFolderExecutor,
      // KbDownloadsViewModel and MaterialInfoViewModel. Its scope, open-info use case, download
      // manager, repository and file manager are drawn once, when it is first created.
      this.knowledgeBaseDocumentDownloaderProvider = DoubleCheck.provider(KnowledgeBaseDocumentDownloader_Factory.create(coroutineScopeProvider, getMaterialOpenInfoUseCaseProvider, getDownloadManagerProvider, (Provider) knowledgeBaseRepositoryProvider, knowledgeBaseFileManagerProvider));
      this.folderOpenHelperProvider = FolderOpenHelper_Factory.create(getFeatureNavigatorProvider);
      // Held once, so the storage returned by getAccountKnowledgeBaseSettingsStorage is the same
      // object that the refresher, both executors and the downloads and search view models
      // receive.
      this.accountKnowledgeBaseSettingsStorageProvider = DoubleCheck.provider(AccountKnowledgeBaseSettingsStorage_Factory.create(getApplicationContextProvider));
      // Held once and built on the shared storage and repository, with a fresh gateway and JSON
      // mapper drawn at its first creation.
      this.accountKnowledgeBaseSettingsRefresherProvider = DoubleCheck.provider(AccountKnowledgeBaseSettingsRefresher_Factory.create(getUserProvider, (Provider) knowledgeGatewayProvider, jsonDataMapperProvider, (Provider) accountKnowledgeBaseSettingsStorageProvider, (Provider) knowledgeBaseRepositoryProvider));
      // Executor for the main page store, fed by ten providers. This provider is unscoped, so each
      // executor it makes is new, but all of them share the held-once repository, downloader,
      // settings refresher and settings storage.
      this.knowledgeBaseExecutorProvider = KnowledgeBaseExecutor_Factory.create(getUserProvider, getFeatureNavigatorProvider, refreshWorkspacesUseCaseProvider, refreshRecentContentUseCaseProvider, refreshBookmarksUseCaseProvider, (Provider) knowledgeBaseRepositoryProvider, knowledgeBaseDocumentDownloaderProvider, folderOpenHelperProvider, accountKnowledgeBaseSettingsRefresherProvider, (Provider) accountKnowledgeBaseSettingsStorageProvider);
      this.materialTypeStringMapperProvider = MaterialTypeStringMapper_Factory.create(getApplicationContextProvider);
      // DesignSettingsMapper_Factory.create() is called at each use (here, in BaseFolderExecutor
      // and in SearchItemsMapper) instead of being kept in a field.
      this.startPageItemsMapperProvider = StartPageItemsMapper_Factory.create(getApplicationContextProvider, materialTypeStringMapperProvider, DesignSettingsMapper_Factory.create(), getUserProvider);
    }

    /**
     * Second pass. It builds the main page store, the folder screen, the downloads screen and the
     * search screen, and it starts the article screen's state, link handler, download and comments
     * pieces.
     */
    private void initialize2(final KnowledgeBaseModule knowledgeBaseModuleParam,
        final IKnowledgeBaseDependencies iKnowledgeBaseDependenciesParam) {
      // Continues the main page chain begun in initialize: StartPageItemsMapper feeds this
      // preparer, the preparer feeds the reducer, and the reducer joins the executor and state in
      // the store.
      this.knowledgeBaseMainPageItemsPreparerProvider = KnowledgeBaseMainPageItemsPreparer_Factory.create(startPageItemsMapperProvider);
      this.knowledgeBaseReducerProvider = KnowledgeBaseReducer_Factory.create(knowledgeBaseMainPageItemsPreparerProvider);
      // When KnowledgeBaseStore is requested, this factory draws on three providers. The module
      // supplies a state, the executor factory supplies an executor holding the shared repository
      // and downloader, and the reducer factory supplies a reducer over a new preparer and
      // StartPageItemsMapper.
      this.knowledgeBaseStoreProvider = KnowledgeBaseStore_Factory.create(knowledgeBaseStateProvider, knowledgeBaseExecutorProvider, knowledgeBaseReducerProvider);
      this.workspaceStateProvider = KnowledgeBaseModule_WorkspaceStateFactory.create(knowledgeBaseModuleParam);
      // Held once per component; BaseFolderExecutor is its only consumer.
      this.knowledgeBaseAppearanceSettingsStorageProvider = DoubleCheck.provider(KnowledgeBaseAppearanceSettingsStorage_Factory.create(getApplicationContextProvider));
      // Refreshing content info needs the shared repository. The folder content use case on the
      // next line builds on this provider, so this line must stay above it.
      this.refreshContentInfoUseCaseProvider = RefreshContentInfoUseCase_Factory.create((Provider) knowledgeGatewayProvider, (Provider) knowledgeBaseRepositoryProvider, jsonDataMapperProvider);
      this.refreshFolderContentUseCaseProvider = RefreshFolderContentUseCase_Factory.create((Provider) knowledgeGatewayProvider, jsonDataMapperProvider, (Provider) knowledgeBaseRepositoryProvider, refreshContentInfoUseCaseProvider, getCoroutineContextProvider);
      // Both bookmark use cases, here and on the next line, reuse refreshBookmarksUseCaseProvider
      // from initialize.
      this.removeBookmarkUseCaseProvider = RemoveBookmarkUseCase_Factory.create((Provider) knowledgeGatewayProvider, refreshBookmarksUseCaseProvider);
      this.addBookmarkUseCaseProvider = AddBookmarkUseCase_Factory.create((Provider) knowledgeGatewayProvider, refreshBookmarksUseCaseProvider);
      // The folder executor takes twelve inputs. They include fresh MenuItemsMapper and
      // DesignSettingsMapper factories and both settings storages, which are held once.
      this.baseFolderExecutorProvider = BaseFolderExecutor_Factory.create(getUserProvider, getFeatureNavigatorProvider, MenuItemsMapper_Factory.create(), (Provider) knowledgeBaseAppearanceSettingsStorageProvider, (Provider) accountKnowledgeBaseSettingsStorageProvider, refreshFolderContentUseCaseProvider, (Provider) knowledgeBaseRepositoryProvider, knowledgeBaseDocumentDownloaderProvider, folderOpenHelperProvider, DesignSettingsMapper_Factory.create(), removeBookmarkUseCaseProvider, addBookmarkUseCaseProvider);
      this.folderItemsMapperProvider = FolderItemsMapper_Factory.create(getApplicationContextProvider, materialTypeStringMapperProvider, Sorter_Factory.create());
      this.baseFolderReducerProvider = BaseFolderReducer_Factory.create(folderItemsMapperProvider);
      // The folder store is assembled from the module's FolderState, the executor and a reducer
      // over FolderItemsMapper, which sorts through a Sorter factory.
      this.baseFolderStoreProvider = BaseFolderStore_Factory.create(workspaceStateProvider, baseFolderExecutorProvider, baseFolderReducerProvider);
      this.downloadsStateProvider = KnowledgeBaseModule_DownloadsStateFactory.create(knowledgeBaseModuleParam);
      this.downloadsItemsMapperProvider = DownloadsItemsMapper_Factory.create(getApplicationContextProvider, materialTypeStringMapperProvider);
      // The downloads view model shares the repository, downloader and account settings storage
      // with the other screens, so a download started elsewhere uses the same downloader instance
      // this screen sees.
      this.kbDownloadsViewModelProvider = KbDownloadsViewModel_Factory.create(downloadsStateProvider, (Provider) knowledgeBaseRepositoryProvider, getFeatureNavigatorProvider, downloadsItemsMapperProvider, knowledgeBaseDocumentDownloaderProvider, (Provider) accountKnowledgeBaseSettingsStorageProvider);
      this.searchStateProvider = KnowledgeBaseModule_SearchStateFactory.create(knowledgeBaseModuleParam);
      // This DoubleCheck is what makes getKnowledgeBaseSearchSynchronizer and KbSearchViewModel
      // see the same synchronizer.
      this.searchSynchronizerProvider = DoubleCheck.provider(SearchSynchronizer_Factory.create());
      this.searchItemsMapperProvider = SearchItemsMapper_Factory.create(getApplicationContextProvider, materialTypeStringMapperProvider, DesignSettingsMapper_Factory.create());
      this.searchUseCaseProvider = SearchUseCase_Factory.create((Provider) knowledgeGatewayProvider, jsonDataMapperProvider);
      // The search view model takes ten providers. Besides searching, it uses the recent-content
      // and workspace refresh use cases and the shared settings storage.
      this.kbSearchViewModelProvider = KbSearchViewModel_Factory.create(searchStateProvider, (Provider) knowledgeBaseRepositoryProvider, getFeatureNavigatorProvider, (Provider) searchSynchronizerProvider, searchItemsMapperProvider, searchUseCaseProvider, folderOpenHelperProvider, refreshRecentContentUseCaseProvider, refreshWorkspacesUseCaseProvider, (Provider) accountKnowledgeBaseSettingsStorageProvider);
      this.articleStateProvider = KnowledgeBaseModule_ArticleStateFactory.create(knowledgeBaseModuleParam);
      this.getLinkHandlerProvider = new GetLinkHandlerProvider(iKnowledgeBaseDependenciesParam);
      // The article download use case comes from the module and uses the same download manager
      // adapter that the document downloader reads.
      this.downloadFileUseCaseProvider = KnowledgeBaseModule_DownloadFileUseCaseFactory.create(knowledgeBaseModuleParam, getDownloadManagerProvider);
      // The comments gateway takes only the request wrapper, with no user provider, plus a new
      // comments JSON mapper factory.
      this.commentsGatewayProvider = CommentsGateway_Factory.create(getRequestWrapperProvider, CommentsJsonDataMapper_Factory.create());
    }

    /**
     * Last pass. It builds the comments source factory, the article and material info view models,
     * the size formatter and the cache cleaner.
     */
    private void initialize3(final KnowledgeBaseModule knowledgeBaseModuleParam,
        final IKnowledgeBaseDependencies iKnowledgeBaseDependenciesParam) {
      // The source factory needs commentsGatewayProvider from initialize2, which is one reason
      // this pass must come last.
      this.knowledgeBaseCommentsSourceProvider = KnowledgeBaseCommentsSource_Factory.create(commentsGatewayProvider);
      // Assisted factory provider that ArticleViewModel, MaterialInfoViewModel, the link handler
      // and the push handler all draw on.
      this.iKnowledgeBaseCommentsSourceFactoryProvider = IKnowledgeBaseCommentsSourceFactory_Impl.createFactoryProvider(knowledgeBaseCommentsSourceProvider);
      // Reads articleStateProvider, getLinkHandlerProvider and downloadFileUseCaseProvider, all
      // set in initialize2.
      this.articleViewModelProvider = ArticleViewModel_Factory.create(articleStateProvider, getFeatureNavigatorProvider, getMaterialOpenInfoUseCaseProvider, getLinkHandlerProvider, downloadFileUseCaseProvider, iKnowledgeBaseCommentsSourceFactoryProvider);
      this.materialInfoStateProvider = KnowledgeBaseModule_MaterialInfoStateFactory.create(knowledgeBaseModuleParam);
      // The size formatter also comes from the module, built with the application context;
      // MaterialInfoMapper is its only consumer.
      this.fileSizeStringFormatterProvider = KnowledgeBaseModule_FileSizeStringFormatterFactory.create(knowledgeBaseModuleParam, getApplicationContextProvider);
      this.materialInfoMapperProvider = MaterialInfoMapper_Factory.create(getApplicationContextProvider, fileSizeStringFormatterProvider, materialTypeStringMapperProvider, getUserProvider);
      this.getFileOpenerProvider = new GetFileOpenerProvider(iKnowledgeBaseDependenciesParam);
      this.manageDownloadsUseCaseProvider = ManageDownloadsUseCase_Factory.create((Provider) knowledgeBaseRepositoryProvider, getCoroutineContextProvider);
      this.sendFeedbackUseCaseProvider = SendFeedbackUseCase_Factory.create((Provider) knowledgeGatewayProvider, (Provider) knowledgeBaseRepositoryProvider);
      // Widest consumer, with seventeen providers. It mixes held-once objects (repository,
      // downloader) with per-request use cases, the comments source factory and the unscoped
      // coroutine scope provider.
      this.materialInfoViewModelProvider = MaterialInfoViewModel_Factory.create(materialInfoStateProvider, getUserProvider, refreshContentInfoUseCaseProvider, refreshBookmarksUseCaseProvider, (Provider) knowledgeBaseRepositoryProvider, getFeatureNavigatorProvider, materialInfoMapperProvider, getFileOpenerProvider, knowledgeBaseDocumentDownloaderProvider, manageDownloadsUseCaseProvider, getMaterialOpenInfoUseCaseProvider, removeBookmarkUseCaseProvider, addBookmarkUseCaseProvider, iKnowledgeBaseCommentsSourceFactoryProvider, sendFeedbackUseCaseProvider, getLinkHandlerProvider, coroutineScopeProvider);
      // Held once and exposed by getDocumentCacheCleaner. It shares the repository with the rest
      // of the graph but takes a new file manager from the unscoped provider.
      this.knowledgeBaseDocumentCacheCleanerProvider = DoubleCheck.provider(KnowledgeBaseDocumentCacheCleaner_Factory.create((Provider) knowledgeBaseRepositoryProvider, getCoroutineContextProvider, knowledgeBaseFileManagerProvider));
    }

    @Override
    public MultiViewModelFactory getViewModelFactory() {
      // A new factory and a new map on every call. The providers placed in the map are unscoped,
      // so each get() on them yields a new view model.
      return new MultiViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public KnowledgeBaseSearchFragmentProvider getSearchFragmentProvider() {
      // Takes no inputs, so each call returns a new provider object.
      return new KnowledgeBaseSearchFragmentProvider();
    }

    @Override
    public SearchSynchronizer getKnowledgeBaseSearchSynchronizer() {
      // Returns the component-wide instance, the same one KbSearchViewModel receives.
      return searchSynchronizerProvider.get();
    }

    @Override
    public ClearKnowledgeBaseUseCase getClearKnowledgeBase() {
      // Shares the repository and account settings storage with the rest of the graph but builds
      // its own file manager. Every call returns a new use case.
      return new ClearKnowledgeBaseUseCase(knowledgeBaseRepositoryProvider.get(), knowledgeBaseFileManager(), accountKnowledgeBaseSettingsStorageProvider.get());
    }

    @Override
    public KnowledgeBaseLinkHandler getKnowledgeBaseLinkHandler() {
      // Takes the feature navigator and main menu navigator straight from the dependencies and
      // builds fresh refresh use cases through the helper methods. The comments source factory
      // comes from the assisted provider.
      return new KnowledgeBaseLinkHandler(Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getFeatureNavigator_22()), refreshContentInfoUseCase(), refreshWorkspacesUseCase(), Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getMainMenuItemsNavigator()), iKnowledgeBaseCommentsSourceFactoryProvider.get());
    }

    @Override
    public KnowledgeBaseDocumentCacheCleaner getDocumentCacheCleaner() {
      // Same cleaner on every call, because its provider is wrapped in DoubleCheck.
      return knowledgeBaseDocumentCacheCleanerProvider.get();
    }

    @Override
    public KnowledgeBaseCommentsPushHandler getCommentsPushHandler() {
      // Uses the same navigator pair and comments source factory as the link handler, but no
      // refresh use cases. Each call builds a new handler.
      return new KnowledgeBaseCommentsPushHandler(Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getFeatureNavigator_22()), Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getMainMenuItemsNavigator()), iKnowledgeBaseCommentsSourceFactoryProvider.get());
    }

    @Override
    public AccountKnowledgeBaseSettingsStorage getAccountKnowledgeBaseSettingsStorage() {
      // Held-once storage, the same object the executors and view models use.
      return accountKnowledgeBaseSettingsStorageProvider.get();
    }

    @Override
    public AccountKnowledgeBaseSettingsRefresher getAccountKnowledgeBaseSettingsRefresher() {
      // Held-once refresher, built on the shared storage and repository.
      return accountKnowledgeBaseSettingsRefresherProvider.get();
    }

    @Override
    public void inject(KnowledgeBaseFragment fragment) {
      // Each inject overload hands off to a private injector that sets the fragment's fields. The
      // fragment must call it before reading those fields, which stay unset until then.
      injectKnowledgeBaseFragment(fragment);
    }

    @Override
    public void inject(KnowledgeBaseSearchFragment fragment) {
      injectKnowledgeBaseSearchFragment(fragment);
    }

    @Override
    public void inject(BaseFolderFragment fragment) {
      injectBaseFolderFragment(fragment);
    }

    @Override
    public void inject(DownloadsFragment fragment) {
      injectDownloadsFragment(fragment);
    }

    @Override
    public void inject(ArticleFragment fragment) {
      injectArticleFragment(fragment);
    }

    @Override
    public void inject(BaseErrorFragment fragment) {
      injectBaseErrorFragment(fragment);
    }

    @Override
    public void inject(MaterialInfoFragment fragment) {
      injectMaterialInfoFragment(fragment);
    }

    /**
     * Sets three fields: the empty-list image toggle and the material and folder image loaders.
     * Each is read from the dependencies and null-checked at injection time.
     */
    private KnowledgeBaseFragment injectKnowledgeBaseFragment(KnowledgeBaseFragment instance) {
      KnowledgeBaseFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getEmptyListImageFeatureToggle()));
      KnowledgeBaseFragment_MembersInjector.injectMMaterialImageLoader(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getMaterialImageLoader()));
      KnowledgeBaseFragment_MembersInjector.injectMFolderImageLoader(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getFolderImageLoader()));
      return instance;
    }

    private KnowledgeBaseSearchFragment injectKnowledgeBaseSearchFragment(
        KnowledgeBaseSearchFragment instance) {
      // Same three fields as the main page fragment, fetched again for this instance.
      KnowledgeBaseSearchFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getEmptyListImageFeatureToggle()));
      KnowledgeBaseSearchFragment_MembersInjector.injectMMaterialImageLoader(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getMaterialImageLoader()));
      KnowledgeBaseSearchFragment_MembersInjector.injectMFolderImageLoader(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getFolderImageLoader()));
      return instance;
    }

    private BaseFolderFragment injectBaseFolderFragment(BaseFolderFragment instance) {
      // The same three fields again, for folder screens.
      BaseFolderFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getEmptyListImageFeatureToggle()));
      BaseFolderFragment_MembersInjector.injectMMaterialImageLoader(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getMaterialImageLoader()));
      BaseFolderFragment_MembersInjector.injectMFolderImageLoader(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getFolderImageLoader()));
      return instance;
    }

    private DownloadsFragment injectDownloadsFragment(DownloadsFragment instance) {
      // The downloads screen gets the toggle and the material image loader only, with no folder
      // image loader.
      DownloadsFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getEmptyListImageFeatureToggle()));
      DownloadsFragment_MembersInjector.injectMMaterialImageLoader(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getMaterialImageLoader()));
      return instance;
    }

    private ArticleFragment injectArticleFragment(ArticleFragment instance) {
      // Sets five fields. Permission settings and the JS injector are built per injection by the
      // helper methods; the webview initializer and both toggles come from the dependencies.
      ArticleFragment_MembersInjector.injectWebviewInitializer(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getWebviewInitializer()));
      ArticleFragment_MembersInjector.injectMPermissionSettings(instance, permissionsSettings());
      ArticleFragment_MembersInjector.injectEmptyListImageFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getEmptyListImageFeatureToggle()));
      ArticleFragment_MembersInjector.injectOriginalAppFeatureToggle(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getOriginalAppFeatureToggle()));
      ArticleFragment_MembersInjector.injectJsInjector(instance, jsInjector());
      return instance;
    }

    private BaseErrorFragment injectBaseErrorFragment(BaseErrorFragment instance) {
      // Only the feature navigator, taken from getFeatureNavigator_22.
      BaseErrorFragment_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getFeatureNavigator_22()));
      return instance;
    }

    private MaterialInfoFragment injectMaterialInfoFragment(MaterialInfoFragment instance) {
      // Only permission settings, built anew from the module for this fragment.
      MaterialInfoFragment_MembersInjector.injectMPermissionSettings(instance, permissionsSettings());
      return instance;
    }

    /**
     * Adapts getUserProvider into a Provider. It holds the dependencies, not the result, so each
     * get() calls the dependency method again and a null return throws NullPointerException at
     * that moment, not at build time.
     */
    private static final class GetUserProviderProvider implements Provider<IUserProvider> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetUserProviderProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public IUserProvider get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getUserProvider());
      }
    }

    /**
     * Same pattern for the knowledge base navigator, through getFeatureNavigator_22. The link
     * handler, push handler and error fragment call that method directly.
     */
    private static final class GetFeatureNavigatorProvider implements Provider<IKnowledgeBaseNavigator> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetFeatureNavigatorProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public IKnowledgeBaseNavigator get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getFeatureNavigator_22());
      }
    }

    /**
     * Request wrapper adapter; both KnowledgeGateway and CommentsGateway draw from it.
     */
    private static final class GetRequestWrapperProvider implements Provider<RequestWrapper> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetRequestWrapperProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public RequestWrapper get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getRequestWrapper());
      }
    }

    /**
     * Box store adapter. The repository is held once, so this get() runs when the repository is
     * first created.
     */
    private static final class GetBoxStoreProvider implements Provider<BoxStore> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetBoxStoreProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public BoxStore get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getBoxStore());
      }
    }

    /**
     * Coroutine context adapter, read by the repository, the refresh use cases, the module's
     * coroutine scope and the cache cleaner.
     */
    private static final class GetCoroutineContextProviderProvider implements Provider<CoroutineContextProvider> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetCoroutineContextProviderProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public CoroutineContextProvider get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getCoroutineContextProvider());
      }
    }

    /**
     * Download manager adapter, shared by the document downloader and the module's article
     * download use case.
     */
    private static final class GetDownloadManagerProvider implements Provider<IAttachmentsDownloadManager> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetDownloadManagerProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public IAttachmentsDownloadManager get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getDownloadManager());
      }
    }

    private static final class GetApplicationContextProvider implements Provider<Context> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetApplicationContextProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getApplicationContext());
      }
    }

    /**
     * Link handler adapter, read by the article and material info view models.
     */
    private static final class GetLinkHandlerProvider implements Provider<ILinkHandler> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetLinkHandlerProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public ILinkHandler get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getLinkHandler());
      }
    }

    /**
     * File opener adapter; MaterialInfoViewModel is its only consumer.
     */
    private static final class GetFileOpenerProvider implements Provider<IFileOpener> {
      private final IKnowledgeBaseDependencies iKnowledgeBaseDependencies;

      GetFileOpenerProvider(IKnowledgeBaseDependencies iKnowledgeBaseDependencies) {
        this.iKnowledgeBaseDependencies = iKnowledgeBaseDependencies;
      }

      @Override
      public IFileOpener get() {
        return Preconditions.checkNotNullFromComponent(iKnowledgeBaseDependencies.getFileOpener());
      }
    }
  }
}
