/*
 * Supplies `BaseFolderExecutor` instances for dependency injection, holding one Provider for each
 * of the executor's twelve constructor arguments. `get()` asks every provider for a value in
 * declaration order and hands the values to `newInstance`, which calls the constructor. `create`
 * wraps the providers into a new factory. Because the executor keeps per-folder fields and reads
 * the user's features in its constructor, each `get()` result is a separate executor that needs
 * its own `Init` action.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IKnowledgeBaseAppearanceSettingsStorage;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AddBookmarkUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshFolderContentUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RemoveBookmarkUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.DesignSettingsMapper;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseFolderExecutor_Factory implements Factory<BaseFolderExecutor> {
  /**
   * The executor reads its features once, at construction, so the bookmark flag a given executor
   * sees is fixed when `get()` runs.
   */
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

  private final Provider<MenuItemsMapper> menuItemsMapperProvider;

  private final Provider<IKnowledgeBaseAppearanceSettingsStorage> appearanceStorageProvider;

  private final Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider;

  private final Provider<RefreshFolderContentUseCase> refreshFolderContentProvider;

  /**
   * The repository whose folder, content, icon and start-content flows the executor observes after
   * its `Init` action.
   */
  private final Provider<IKnowledgeBaseObserveRepository> repositoryProvider;

  private final Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider;

  /**
   * Supplies the helper that queues folder opens; each executor starts it in its own scope from
   * `onInit`.
   */
  private final Provider<FolderOpenHelper> folderOpenHelperProvider;

  private final Provider<DesignSettingsMapper> designSettingsMapperProvider;

  private final Provider<RemoveBookmarkUseCase> removeBookmarkProvider;

  private final Provider<AddBookmarkUseCase> addBookmarkProvider;

  /**
   * Only stores the providers; none of them is called until `get()`.
   */
  public BaseFolderExecutor_Factory(Provider<IUserProvider> userProviderProvider, Provider<IKnowledgeBaseNavigator> navigatorProvider, Provider<MenuItemsMapper> menuItemsMapperProvider, Provider<IKnowledgeBaseAppearanceSettingsStorage> appearanceStorageProvider, Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider, Provider<RefreshFolderContentUseCase> refreshFolderContentProvider, Provider<IKnowledgeBaseObserveRepository> repositoryProvider, Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider, Provider<FolderOpenHelper> folderOpenHelperProvider, Provider<DesignSettingsMapper> designSettingsMapperProvider, Provider<RemoveBookmarkUseCase> removeBookmarkProvider, Provider<AddBookmarkUseCase> addBookmarkProvider) {
    this.userProviderProvider = userProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.menuItemsMapperProvider = menuItemsMapperProvider;
    this.appearanceStorageProvider = appearanceStorageProvider;
    this.accountKnowledgeBaseSettingsStorageProvider = accountKnowledgeBaseSettingsStorageProvider;
    this.refreshFolderContentProvider = refreshFolderContentProvider;
    this.repositoryProvider = repositoryProvider;
    this.documentDownloaderProvider = documentDownloaderProvider;
    this.folderOpenHelperProvider = folderOpenHelperProvider;
    this.designSettingsMapperProvider = designSettingsMapperProvider;
    this.removeBookmarkProvider = removeBookmarkProvider;
    this.addBookmarkProvider = addBookmarkProvider;
  }

  @Override
  public BaseFolderExecutor get() {
    // If a provider throws, no executor is built, and the providers before it have already been
    // called. The order of the values must match `newInstance`'s parameter list.
    return newInstance(userProviderProvider.get(), navigatorProvider.get(), menuItemsMapperProvider.get(), appearanceStorageProvider.get(), accountKnowledgeBaseSettingsStorageProvider.get(), refreshFolderContentProvider.get(), repositoryProvider.get(), documentDownloaderProvider.get(), folderOpenHelperProvider.get(), designSettingsMapperProvider.get(), removeBookmarkProvider.get(), addBookmarkProvider.get());
  }

  /**
   * Static counterpart of the constructor; every call returns a new factory around the given
   * providers.
   */
  public static BaseFolderExecutor_Factory create(Provider<IUserProvider> userProviderProvider, Provider<IKnowledgeBaseNavigator> navigatorProvider, Provider<MenuItemsMapper> menuItemsMapperProvider, Provider<IKnowledgeBaseAppearanceSettingsStorage> appearanceStorageProvider, Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider, Provider<RefreshFolderContentUseCase> refreshFolderContentProvider, Provider<IKnowledgeBaseObserveRepository> repositoryProvider, Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider, Provider<FolderOpenHelper> folderOpenHelperProvider, Provider<DesignSettingsMapper> designSettingsMapperProvider, Provider<RemoveBookmarkUseCase> removeBookmarkProvider, Provider<AddBookmarkUseCase> addBookmarkProvider) {
    return new BaseFolderExecutor_Factory(userProviderProvider, navigatorProvider, menuItemsMapperProvider, appearanceStorageProvider, accountKnowledgeBaseSettingsStorageProvider, refreshFolderContentProvider, repositoryProvider, documentDownloaderProvider, folderOpenHelperProvider, designSettingsMapperProvider, removeBookmarkProvider, addBookmarkProvider);
  }

  /**
   * Builds an executor from dependencies already in hand, skipping the providers. The result still
   * needs an `Init` action before its refresh, sorting or bookmark calls have a folder id.
   */
  public static BaseFolderExecutor newInstance(IUserProvider userProvider, IKnowledgeBaseNavigator navigator, MenuItemsMapper menuItemsMapper, IKnowledgeBaseAppearanceSettingsStorage appearanceStorage, IAccountKnowledgeBaseSettingsStorage accountKnowledgeBaseSettingsStorage, RefreshFolderContentUseCase refreshFolderContent, IKnowledgeBaseObserveRepository repository, KnowledgeBaseDocumentDownloader documentDownloader, FolderOpenHelper folderOpenHelper, DesignSettingsMapper designSettingsMapper, RemoveBookmarkUseCase removeBookmark, AddBookmarkUseCase addBookmark) {
    return new BaseFolderExecutor(userProvider, navigator, menuItemsMapper, appearanceStorage, accountKnowledgeBaseSettingsStorage, refreshFolderContent, repository, documentDownloader, folderOpenHelper, designSettingsMapper, removeBookmark, addBookmark);
  }
}
