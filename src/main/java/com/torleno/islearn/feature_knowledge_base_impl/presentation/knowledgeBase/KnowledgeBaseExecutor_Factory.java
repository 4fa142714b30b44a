/*
 * Supplies KnowledgeBaseExecutor, the handler for the main page store's actions, with ten
 * collaborators. They cover the current user, navigation, three refresh use cases, the observing
 * repository, document download, folder opening, and account-level knowledge base settings. Until
 * get() is called the factory only holds providers. Each call then queries every provider once, in
 * constructor order, and builds a new executor. create and the constructor are two equal ways to
 * obtain a factory, and newInstance is the single place where resolved values are mapped onto the
 * executor's constructor.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AccountKnowledgeBaseSettingsRefresher;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshBookmarksUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshRecentContentUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshWorkspacesUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeBaseExecutor_Factory implements Factory<KnowledgeBaseExecutor> {
  /**
   * Every field holds a provider rather than a value, so a dependency is fetched only when an
   * executor is requested. A provider bound without a scope gives each executor its own object.
   */
  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

  private final Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider;

  private final Provider<RefreshRecentContentUseCase> refreshRecentContentProvider;

  private final Provider<RefreshBookmarksUseCase> refreshBookmarksProvider;

  private final Provider<IKnowledgeBaseObserveRepository> repositoryProvider;

  private final Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider;

  private final Provider<FolderOpenHelper> folderOpenHelperProvider;

  private final Provider<AccountKnowledgeBaseSettingsRefresher> accountKnowledgeBaseSettingsRefresherProvider;

  private final Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider;

  /**
   * Arguments must come in the same order as the fields they fill. The constructor only stores
   * them and checks nothing.
   */
  public KnowledgeBaseExecutor_Factory(Provider<IUserProvider> userProviderProvider, Provider<IKnowledgeBaseNavigator> navigatorProvider, Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider, Provider<RefreshRecentContentUseCase> refreshRecentContentProvider, Provider<RefreshBookmarksUseCase> refreshBookmarksProvider, Provider<IKnowledgeBaseObserveRepository> repositoryProvider, Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider, Provider<FolderOpenHelper> folderOpenHelperProvider, Provider<AccountKnowledgeBaseSettingsRefresher> accountKnowledgeBaseSettingsRefresherProvider, Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider) {
    this.userProviderProvider = userProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.refreshWorkspacesProvider = refreshWorkspacesProvider;
    this.refreshRecentContentProvider = refreshRecentContentProvider;
    this.refreshBookmarksProvider = refreshBookmarksProvider;
    this.repositoryProvider = repositoryProvider;
    this.documentDownloaderProvider = documentDownloaderProvider;
    this.folderOpenHelperProvider = folderOpenHelperProvider;
    this.accountKnowledgeBaseSettingsRefresherProvider = accountKnowledgeBaseSettingsRefresherProvider;
    this.accountKnowledgeBaseSettingsStorageProvider = accountKnowledgeBaseSettingsStorageProvider;
  }

  @Override
  public KnowledgeBaseExecutor get() {
    // Resolves all ten providers and builds a new executor on each call, and nothing is cached
    // between calls. If any provider throws while producing its value, the whole call fails and no
    // executor is returned.
    return newInstance(userProviderProvider.get(), navigatorProvider.get(), refreshWorkspacesProvider.get(), refreshRecentContentProvider.get(), refreshBookmarksProvider.get(), repositoryProvider.get(), documentDownloaderProvider.get(), folderOpenHelperProvider.get(), accountKnowledgeBaseSettingsRefresherProvider.get(), accountKnowledgeBaseSettingsStorageProvider.get());
  }

  public static KnowledgeBaseExecutor_Factory create(Provider<IUserProvider> userProviderProvider, Provider<IKnowledgeBaseNavigator> navigatorProvider, Provider<RefreshWorkspacesUseCase> refreshWorkspacesProvider, Provider<RefreshRecentContentUseCase> refreshRecentContentProvider, Provider<RefreshBookmarksUseCase> refreshBookmarksProvider, Provider<IKnowledgeBaseObserveRepository> repositoryProvider, Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider, Provider<FolderOpenHelper> folderOpenHelperProvider, Provider<AccountKnowledgeBaseSettingsRefresher> accountKnowledgeBaseSettingsRefresherProvider, Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider) {
    // Returns a new factory on every call, unlike the holder-based factories for classes without
    // dependencies, because this factory carries its own providers.
    return new KnowledgeBaseExecutor_Factory(userProviderProvider, navigatorProvider, refreshWorkspacesProvider, refreshRecentContentProvider, refreshBookmarksProvider, repositoryProvider, documentDownloaderProvider, folderOpenHelperProvider, accountKnowledgeBaseSettingsRefresherProvider, accountKnowledgeBaseSettingsStorageProvider);
  }

  public static KnowledgeBaseExecutor newInstance(IUserProvider userProvider, IKnowledgeBaseNavigator navigator, RefreshWorkspacesUseCase refreshWorkspaces, RefreshRecentContentUseCase refreshRecentContent, RefreshBookmarksUseCase refreshBookmarks, IKnowledgeBaseObserveRepository repository, KnowledgeBaseDocumentDownloader documentDownloader, FolderOpenHelper folderOpenHelper, AccountKnowledgeBaseSettingsRefresher accountKnowledgeBaseSettingsRefresher, IAccountKnowledgeBaseSettingsStorage accountKnowledgeBaseSettingsStorage) {
    // Maps resolved values onto the executor's constructor. Both get() and callers that already
    // hold the ten values build an executor through here.
    return new KnowledgeBaseExecutor(userProvider, navigator, refreshWorkspaces, refreshRecentContent, refreshBookmarks, repository, documentDownloader, folderOpenHelper, accountKnowledgeBaseSettingsRefresher, accountKnowledgeBaseSettingsStorage);
  }
}
