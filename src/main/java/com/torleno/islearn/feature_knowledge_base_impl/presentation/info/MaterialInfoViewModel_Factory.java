/*
 * Supplies MaterialInfoViewModel instances through Dagger's Factory interface, holding one
 * javax.inject Provider per constructor dependency: a starting MaterialInfoState, user, refresh,
 * bookmark, download, comment, feedback and link collaborators, and a CoroutineScope. The
 * constructor, or the static create method that wraps it, only stores the seventeen providers, so
 * no dependency is resolved while the factory is being built. Each get() call pulls one value from
 * every provider and hands them to newInstance, the single place that calls the view model
 * constructor. For that reason the parameter order of the constructor, create, get and newInstance
 * must stay in step.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.info;

import com.torleno.islearn.corefeature.interfaces.IFileOpener;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.feature_knowledge_base_impl.domain.KnowledgeBaseDocumentDownloader;
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.IKnowledgeBaseCommentsSourceFactory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.AddBookmarkUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialOpenInfoUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.ManageDownloadsUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshBookmarksUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RefreshContentInfoUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.RemoveBookmarkUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.SendFeedbackUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MaterialInfoViewModel_Factory implements Factory<MaterialInfoViewModel> {
  /**
   * Source of the state the view model starts from; it is asked again on every get(), so whether
   * two view models share one state object depends on how this provider is bound.
   */
  private final Provider<MaterialInfoState> initialStateProvider;

  private final Provider<IUserProvider> userProvider;

  private final Provider<RefreshContentInfoUseCase> refreshContentInfoProvider;

  private final Provider<RefreshBookmarksUseCase> refreshBookmarksProvider;

  private final Provider<IKnowledgeBaseObserveRepository> repositoryProvider;

  private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

  private final Provider<MaterialInfoMapper> materialInfoMapperProvider;

  private final Provider<IFileOpener> fileOpenerProvider;

  private final Provider<KnowledgeBaseDocumentDownloader> downloaderProvider;

  private final Provider<ManageDownloadsUseCase> manageDownloadsProvider;

  private final Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider;

  private final Provider<RemoveBookmarkUseCase> removeBookmarkProvider;

  private final Provider<AddBookmarkUseCase> addBookmarkProvider;

  private final Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider;

  private final Provider<SendFeedbackUseCase> sendFeedbackProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  /**
   * Last dependency in every argument list; like the other providers it is resolved only when
   * get() runs, not when the factory is created.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * Only assigns fields and calls no provider, so creating the factory cannot fail because of a
   * dependency; a null provider is accepted here and only causes a NullPointerException later,
   * when get() calls it.
   */
  public MaterialInfoViewModel_Factory(Provider<MaterialInfoState> initialStateProvider,
      Provider<IUserProvider> userProvider,
      Provider<RefreshContentInfoUseCase> refreshContentInfoProvider,
      Provider<RefreshBookmarksUseCase> refreshBookmarksProvider,
      Provider<IKnowledgeBaseObserveRepository> repositoryProvider,
      Provider<IKnowledgeBaseNavigator> navigatorProvider,
      Provider<MaterialInfoMapper> materialInfoMapperProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<KnowledgeBaseDocumentDownloader> downloaderProvider,
      Provider<ManageDownloadsUseCase> manageDownloadsProvider,
      Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider,
      Provider<RemoveBookmarkUseCase> removeBookmarkProvider,
      Provider<AddBookmarkUseCase> addBookmarkProvider,
      Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider,
      Provider<SendFeedbackUseCase> sendFeedbackProvider,
      Provider<ILinkHandler> linkHandlerProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.initialStateProvider = initialStateProvider;
    this.userProvider = userProvider;
    this.refreshContentInfoProvider = refreshContentInfoProvider;
    this.refreshBookmarksProvider = refreshBookmarksProvider;
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.materialInfoMapperProvider = materialInfoMapperProvider;
    this.fileOpenerProvider = fileOpenerProvider;
    this.downloaderProvider = downloaderProvider;
    this.manageDownloadsProvider = manageDownloadsProvider;
    this.getMaterialOpenInfoProvider = getMaterialOpenInfoProvider;
    this.removeBookmarkProvider = removeBookmarkProvider;
    this.addBookmarkProvider = addBookmarkProvider;
    this.commentsSourceFactoryProvider = commentsSourceFactoryProvider;
    this.sendFeedbackProvider = sendFeedbackProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public MaterialInfoViewModel get() {
    // Java evaluates arguments from left to right, so the providers are asked in declaration
    // order, initial state first and coroutine scope last. If one of them throws, the providers
    // after it are not called and no view model is built. Each call goes through newInstance and
    // so returns a new view model.
    return newInstance(initialStateProvider.get(), userProvider.get(), refreshContentInfoProvider.get(), refreshBookmarksProvider.get(), repositoryProvider.get(), navigatorProvider.get(), materialInfoMapperProvider.get(), fileOpenerProvider.get(), downloaderProvider.get(), manageDownloadsProvider.get(), getMaterialOpenInfoProvider.get(), removeBookmarkProvider.get(), addBookmarkProvider.get(), commentsSourceFactoryProvider.get(), sendFeedbackProvider.get(), linkHandlerProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Static equivalent of the constructor: it makes a new factory on each call and does no checks
   * of its own, so the rules given for the constructor apply here as well.
   */
  public static MaterialInfoViewModel_Factory create(
      Provider<MaterialInfoState> initialStateProvider, Provider<IUserProvider> userProvider,
      Provider<RefreshContentInfoUseCase> refreshContentInfoProvider,
      Provider<RefreshBookmarksUseCase> refreshBookmarksProvider,
      Provider<IKnowledgeBaseObserveRepository> repositoryProvider,
      Provider<IKnowledgeBaseNavigator> navigatorProvider,
      Provider<MaterialInfoMapper> materialInfoMapperProvider,
      Provider<IFileOpener> fileOpenerProvider,
      Provider<KnowledgeBaseDocumentDownloader> downloaderProvider,
      Provider<ManageDownloadsUseCase> manageDownloadsProvider,
      Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider,
      Provider<RemoveBookmarkUseCase> removeBookmarkProvider,
      Provider<AddBookmarkUseCase> addBookmarkProvider,
      Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider,
      Provider<SendFeedbackUseCase> sendFeedbackProvider,
      Provider<ILinkHandler> linkHandlerProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new MaterialInfoViewModel_Factory(initialStateProvider, userProvider, refreshContentInfoProvider, refreshBookmarksProvider, repositoryProvider, navigatorProvider, materialInfoMapperProvider, fileOpenerProvider, downloaderProvider, manageDownloadsProvider, getMaterialOpenInfoProvider, removeBookmarkProvider, addBookmarkProvider, commentsSourceFactoryProvider, sendFeedbackProvider, linkHandlerProvider, coroutineScopeProvider);
  }

  /**
   * Builds one view model from values that are already resolved, without going through any
   * provider. get() depends on it, and a direct caller must pass the seventeen arguments in the
   * same order the view model constructor expects.
   */
  public static MaterialInfoViewModel newInstance(MaterialInfoState initialState,
      IUserProvider userProvider, RefreshContentInfoUseCase refreshContentInfo,
      RefreshBookmarksUseCase refreshBookmarks, IKnowledgeBaseObserveRepository repository,
      IKnowledgeBaseNavigator navigator, MaterialInfoMapper materialInfoMapper,
      IFileOpener fileOpener, KnowledgeBaseDocumentDownloader downloader,
      ManageDownloadsUseCase manageDownloads, GetMaterialOpenInfoUseCase getMaterialOpenInfo,
      RemoveBookmarkUseCase removeBookmark, AddBookmarkUseCase addBookmark,
      IKnowledgeBaseCommentsSourceFactory commentsSourceFactory, SendFeedbackUseCase sendFeedback,
      ILinkHandler linkHandler, CoroutineScope coroutineScope) {
    return new MaterialInfoViewModel(initialState, userProvider, refreshContentInfo, refreshBookmarks, repository, navigator, materialInfoMapper, fileOpener, downloader, manageDownloads, getMaterialOpenInfo, removeBookmark, addBookmark, commentsSourceFactory, sendFeedback, linkHandler, coroutineScope);
  }
}
