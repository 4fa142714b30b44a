/*
 * Supplies KbSearchViewModel instances through Dagger's Factory interface. The factory holds ten
 * javax.inject Providers, one for each constructor dependency: a starting SearchState, the
 * repository and navigator, a search synchronizer, the items mapper, search and refresh use cases,
 * a folder-open helper and the account settings storage. Creating the factory, directly or through
 * create, only stores them. Each get() call resolves every provider and forwards the values to
 * newInstance, which alone calls the view model constructor, so the four argument lists must keep
 * the same order.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.search;

import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshRecentContentUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshWorkspacesUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.SearchUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderOpenHelper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.SearchItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KbSearchViewModel_Factory implements Factory<KbSearchViewModel> {
  private final Provider<SearchState> initialStateProvider;

  private final Provider<IKnowledgeBaseObserveRepository> repositoryProvider;

  private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

  /**
   * Typed as the ISearchSynchronizerChild interface, so the binding in the graph decides which
   * implementation the view model receives.
   */
  private final Provider<ISearchSynchronizerChild> searchSynchronizerProvider;

  private final Provider<SearchItemsMapper> itemsMapperProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<FolderOpenHelper> folderOpenHelperProvider;

  private final Provider<RefreshRecentContentUseCase> refreshRecentContentProvider;

  private final Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider;

  /**
   * Storage dependency that is resolved together with the others on each get(), not earlier.
   */
  private final Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider;

  /**
   * Stores each provider without calling it; a null provider is not rejected here and only fails
   * with a NullPointerException once get() is called.
   */
  public KbSearchViewModel_Factory(Provider<SearchState> initialStateProvider,
      Provider<IKnowledgeBaseObserveRepository> repositoryProvider,
      Provider<IKnowledgeBaseNavigator> navigatorProvider,
      Provider<ISearchSynchronizerChild> searchSynchronizerProvider,
      Provider<SearchItemsMapper> itemsMapperProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<FolderOpenHelper> folderOpenHelperProvider,
      Provider<RefreshRecentContentUseCase> refreshRecentContentProvider,
      Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider,
      Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider) {
    this.initialStateProvider = initialStateProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.searchSynchronizerProvider = searchSynchronizerProvider;
    this.itemsMapperProvider = itemsMapperProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.folderOpenHelperProvider = folderOpenHelperProvider;
    this.refreshRecentContentProvider = refreshRecentContentProvider;
    this.refreshWorkspacesProvider = refreshWorkspacesProvider;
    this.accountKnowledgeBaseSettingsStorageProvider = accountKnowledgeBaseSettingsStorageProvider;
  }

  @Override
  public KbSearchViewModel get() {
    // Arguments are evaluated left to right, so the initial state provider is asked first and the
    // settings storage provider last. If one provider throws, those after it are not called and no
    // view model is created. Each successful call returns a new KbSearchViewModel because
    // newInstance always uses the constructor.
    return newInstance(initialStateProvider.get(), repositoryProvider.get(), navigatorProvider.get(), searchSynchronizerProvider.get(), itemsMapperProvider.get(), searchUseCaseProvider.get(), folderOpenHelperProvider.get(), refreshRecentContentProvider.get(), refreshWorkspacesProvider.get(), accountKnowledgeBaseSettingsStorageProvider.get());
  }

  /**
   * Static way of making the factory with the same ten providers; it makes a new factory every
   * time and adds no checks beyond the constructor's.
   */
  public static KbSearchViewModel_Factory create(Provider<SearchState> initialStateProvider,
      Provider<IKnowledgeBaseObserveRepository> repositoryProvider,
      Provider<IKnowledgeBaseNavigator> navigatorProvider,
      Provider<ISearchSynchronizerChild> searchSynchronizerProvider,
      Provider<SearchItemsMapper> itemsMapperProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<FolderOpenHelper> folderOpenHelperProvider,
      Provider<RefreshRecentContentUseCase> refreshRecentContentProvider,
      Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider,
      Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider) {
    return new KbSearchViewModel_Factory(initialStateProvider, repositoryProvider, navigatorProvider, searchSynchronizerProvider, itemsMapperProvider, searchUseCaseProvider, folderOpenHelperProvider, refreshRecentContentProvider, refreshWorkspacesProvider, accountKnowledgeBaseSettingsStorageProvider);
  }

  /**
   * Builds the view model from ten values that are already resolved, bypassing the providers;
   * get() calls it, and a direct caller must keep this exact parameter order.
   */
  public static KbSearchViewModel newInstance(SearchState initialState,
      IKnowledgeBaseObserveRepository repository, IKnowledgeBaseNavigator navigator,
      ISearchSynchronizerChild searchSynchronizer, SearchItemsMapper itemsMapper,
      SearchUseCase searchUseCase, FolderOpenHelper folderOpenHelper,
      RefreshRecentContentUseCase refreshRecentContent,
      RefreshWorkspacesUseCase refreshWorkspaces,
      IAccountKnowledgeBaseSettingsStorage accountKnowledgeBaseSettingsStorage) {
    return new KbSearchViewModel(initialState, repository, navigator, searchSynchronizer, itemsMapper, searchUseCase, folderOpenHelper, refreshRecentContent, refreshWorkspaces, accountKnowledgeBaseSettingsStorage);
  }
}
