/*
 * Creates KbDownloadsViewModel objects for Dagger from six providers: an initial DownloadsState, a
 * knowledge-base observe repository, a navigator, a DownloadsItemsMapper, a document downloader
 * and an account knowledge-base settings storage. The constructor and create only store these
 * providers, and nothing is resolved until get(). Each get() call reads every provider once, in
 * field order, and passes the values to newInstance, which builds a new view model. The starting
 * DownloadsState is injected like any other dependency rather than built here.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.downloads;

import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.DownloadsItemsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KbDownloadsViewModel_Factory implements Factory<KbDownloadsViewModel> {
  /**
   * Supplies the DownloadsState passed as the view model's first constructor argument. A value is
   * requested from it on every get(), so each view model receives whatever this binding returns at
   * that time.
   */
  private final Provider<DownloadsState> initialStateProvider;

  private final Provider<IKnowledgeBaseObserveRepository> repositoryProvider;

  private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

  private final Provider<DownloadsItemsMapper> itemsMapperProvider;

  /**
   * This provider supplies the KnowledgeBaseDocumentDownloader from the domain layer, passed fifth
   * to the view model.
   */
  private final Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider;

  /**
   * This provider supplies the settings storage, the last constructor argument.
   */
  private final Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider;

  public KbDownloadsViewModel_Factory(Provider<DownloadsState> initialStateProvider,
      Provider<IKnowledgeBaseObserveRepository> repositoryProvider,
      Provider<IKnowledgeBaseNavigator> navigatorProvider,
      Provider<DownloadsItemsMapper> itemsMapperProvider,
      Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider,
      Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider) {
    this.initialStateProvider = initialStateProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.itemsMapperProvider = itemsMapperProvider;
    this.documentDownloaderProvider = documentDownloaderProvider;
    this.accountKnowledgeBaseSettingsStorageProvider = accountKnowledgeBaseSettingsStorageProvider;
  }

  @Override
  public KbDownloadsViewModel get() {
    // Resolves all six providers left to right and builds one view model per call. All six
    // dependency types are distinct, so passing two of them in the wrong positions would fail to
    // compile instead of silently swapping dependencies.
    return newInstance(initialStateProvider.get(), repositoryProvider.get(), navigatorProvider.get(), itemsMapperProvider.get(), documentDownloaderProvider.get(), accountKnowledgeBaseSettingsStorageProvider.get());
  }

  /**
   * This static method does the same as the public constructor: it keeps the six providers and
   * resolves none of them.
   */
  public static KbDownloadsViewModel_Factory create(
      Provider<DownloadsState> initialStateProvider,
      Provider<IKnowledgeBaseObserveRepository> repositoryProvider,
      Provider<IKnowledgeBaseNavigator> navigatorProvider,
      Provider<DownloadsItemsMapper> itemsMapperProvider,
      Provider<KnowledgeBaseDocumentDownloader> documentDownloaderProvider,
      Provider<IAccountKnowledgeBaseSettingsStorage> accountKnowledgeBaseSettingsStorageProvider) {
    return new KbDownloadsViewModel_Factory(initialStateProvider, repositoryProvider, navigatorProvider, itemsMapperProvider, documentDownloaderProvider, accountKnowledgeBaseSettingsStorageProvider);
  }

  /**
   * Lets callers that already hold the six objects build the view model directly, skipping the
   * providers. The parameter order must match the KbDownloadsViewModel constructor.
   */
  public static KbDownloadsViewModel newInstance(DownloadsState initialState,
      IKnowledgeBaseObserveRepository repository, IKnowledgeBaseNavigator navigator,
      DownloadsItemsMapper itemsMapper, KnowledgeBaseDocumentDownloader documentDownloader,
      IAccountKnowledgeBaseSettingsStorage accountKnowledgeBaseSettingsStorage) {
    return new KbDownloadsViewModel(initialState, repository, navigator, itemsMapper, documentDownloader, accountKnowledgeBaseSettingsStorage);
  }
}
