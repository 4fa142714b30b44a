/*
 * Builds `ArticleViewModel` instances for dependency injection. It holds one Provider for each
 * constructor argument. On each `get()` it asks every provider for a value and passes the values,
 * in constructor order, to `newInstance`. The static `create` is another way to build the factory
 * from the same providers, and `newInstance` builds the view model from values the caller already
 * holds. The factory keeps no state beyond the six providers.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.article;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.feature_knowledge_base_impl.domain.comments.IKnowledgeBaseCommentsSourceFactory;
import com.torleno.islearn.feature_knowledge_base_impl.domain.useCases.GetMaterialOpenInfoUseCase;
import com.torleno.islearn.feature_knowledge_base_impl.navigation.IKnowledgeBaseNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  /**
   * Supplies the view model's starting state; like every provider here, it is asked once per
   * `get()` call.
   */
  private final Provider<ArticleState> initialStateProvider;

  private final Provider<IKnowledgeBaseNavigator> navigatorProvider;

  private final Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  private final Provider<DownloadFileUseCase> downloadFileProvider;

  private final Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider;

  /**
   * Only stores the providers; none of them is called until `get()`.
   */
  public ArticleViewModel_Factory(Provider<ArticleState> initialStateProvider, Provider<IKnowledgeBaseNavigator> navigatorProvider, Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider, Provider<ILinkHandler> linkHandlerProvider, Provider<DownloadFileUseCase> downloadFileProvider, Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider) {
    this.initialStateProvider = initialStateProvider;
    this.navigatorProvider = navigatorProvider;
    this.getMaterialOpenInfoProvider = getMaterialOpenInfoProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.downloadFileProvider = downloadFileProvider;
    this.commentsSourceFactoryProvider = commentsSourceFactoryProvider;
  }

  @Override
  public ArticleViewModel get() {
    // The providers are read left to right. If one throws, construction stops with no view model,
    // after the earlier providers have already been called.
    return newInstance(initialStateProvider.get(), navigatorProvider.get(), getMaterialOpenInfoProvider.get(), linkHandlerProvider.get(), downloadFileProvider.get(), commentsSourceFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; every call returns a new factory around the given
   * providers.
   */
  public static ArticleViewModel_Factory create(Provider<ArticleState> initialStateProvider, Provider<IKnowledgeBaseNavigator> navigatorProvider, Provider<GetMaterialOpenInfoUseCase> getMaterialOpenInfoProvider, Provider<ILinkHandler> linkHandlerProvider, Provider<DownloadFileUseCase> downloadFileProvider, Provider<IKnowledgeBaseCommentsSourceFactory> commentsSourceFactoryProvider) {
    return new ArticleViewModel_Factory(initialStateProvider, navigatorProvider, getMaterialOpenInfoProvider, linkHandlerProvider, downloadFileProvider, commentsSourceFactoryProvider);
  }

  /**
   * Skips the providers and builds the view model from values already in hand, in the same
   * argument order as `ArticleViewModel`'s constructor.
   */
  public static ArticleViewModel newInstance(ArticleState initialState, IKnowledgeBaseNavigator navigator, GetMaterialOpenInfoUseCase getMaterialOpenInfo, ILinkHandler linkHandler, DownloadFileUseCase downloadFile, IKnowledgeBaseCommentsSourceFactory commentsSourceFactory) {
    return new ArticleViewModel(initialState, navigator, getMaterialOpenInfo, linkHandler, downloadFile, commentsSourceFactory);
  }
}
