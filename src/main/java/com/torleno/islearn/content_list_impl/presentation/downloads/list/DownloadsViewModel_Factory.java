/*
 * Dagger factory for DownloadsViewModel holding one Provider per constructor argument, including
 * the initial DownloadsState, so the starting state is whatever the graph supplies. The
 * constructor and create only store the providers; get resolves all eight and hands them to
 * newInstance in constructor order. Nothing is cached here, so each get builds a separate view
 * model, whose init starts collecting the downloaded-content flow at once.
 */
package com.torleno.islearn.content_list_impl.presentation.downloads.list;

import com.torleno.islearn.content_list_impl.domain.downloads.DeleteAllUseCase;
import com.torleno.islearn.content_list_impl.domain.downloads.GetDownloadedContentFlowUseCase;
import com.torleno.islearn.content_list_impl.navigation.IContentListNavigator;
import com.torleno.islearn.content_list_impl.navigation.IDownloadsNavigator;
import com.torleno.islearn.corecontent.domain.ILaunchContentUseCase;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsViewModel_Factory implements Factory<DownloadsViewModel> {
  private final Provider<DownloadsMapper> downloadsMapperProvider;

  private final Provider<IDownloadsNavigator> navigatorProvider;

  private final Provider<IContentListNavigator> contentListNavigatorProvider;

  private final Provider<DeleteAllUseCase> deleteAllUseCaseProvider;

  /**
   * The toggle is passed to the view model's constructor, which reads it once into the initial
   * state rather than keeping it.
   */
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<ILaunchContentUseCase> launchContentUseCaseProvider;

  /**
   * Resolved to the use case itself; the view model invokes it once, in init, to get the flow it
   * collects.
   */
  private final Provider<GetDownloadedContentFlowUseCase> getDownloadedContentFlowProvider;

  /**
   * Supplies the state that the view model copies with the empty-list image flag before using it.
   */
  private final Provider<DownloadsState> initialStateProvider;

  /**
   * Stores the providers unresolved; no dependency is built until get runs.
   */
  public DownloadsViewModel_Factory(Provider<DownloadsMapper> downloadsMapperProvider, Provider<IDownloadsNavigator> navigatorProvider, Provider<IContentListNavigator> contentListNavigatorProvider, Provider<DeleteAllUseCase> deleteAllUseCaseProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<ILaunchContentUseCase> launchContentUseCaseProvider, Provider<GetDownloadedContentFlowUseCase> getDownloadedContentFlowProvider, Provider<DownloadsState> initialStateProvider) {
    this.downloadsMapperProvider = downloadsMapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentListNavigatorProvider = contentListNavigatorProvider;
    this.deleteAllUseCaseProvider = deleteAllUseCaseProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.launchContentUseCaseProvider = launchContentUseCaseProvider;
    this.getDownloadedContentFlowProvider = getDownloadedContentFlowProvider;
    this.initialStateProvider = initialStateProvider;
  }

  @Override
  public DownloadsViewModel get() {
    // Resolves each provider once per call; because the view model starts work in init, calling
    // get twice starts two collections of the content flow.
    return newInstance(downloadsMapperProvider.get(), navigatorProvider.get(), contentListNavigatorProvider.get(), deleteAllUseCaseProvider.get(), emptyListImageFeatureToggleProvider.get(), launchContentUseCaseProvider.get(), getDownloadedContentFlowProvider.get(), initialStateProvider.get());
  }

  /**
   * Static route to the constructor with the same providers in the same order.
   */
  public static DownloadsViewModel_Factory create(Provider<DownloadsMapper> downloadsMapperProvider, Provider<IDownloadsNavigator> navigatorProvider, Provider<IContentListNavigator> contentListNavigatorProvider, Provider<DeleteAllUseCase> deleteAllUseCaseProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<ILaunchContentUseCase> launchContentUseCaseProvider, Provider<GetDownloadedContentFlowUseCase> getDownloadedContentFlowProvider, Provider<DownloadsState> initialStateProvider) {
    return new DownloadsViewModel_Factory(downloadsMapperProvider, navigatorProvider, contentListNavigatorProvider, deleteAllUseCaseProvider, emptyListImageFeatureToggleProvider, launchContentUseCaseProvider, getDownloadedContentFlowProvider, initialStateProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies; get delegates here.
   */
  public static DownloadsViewModel newInstance(DownloadsMapper downloadsMapper, IDownloadsNavigator navigator, IContentListNavigator contentListNavigator, DeleteAllUseCase deleteAllUseCase, IEmptyListImageFeatureToggle emptyListImageFeatureToggle, ILaunchContentUseCase launchContentUseCase, GetDownloadedContentFlowUseCase getDownloadedContentFlow, DownloadsState initialState) {
    return new DownloadsViewModel(downloadsMapper, navigator, contentListNavigator, deleteAllUseCase, emptyListImageFeatureToggle, launchContentUseCase, getDownloadedContentFlow, initialState);
  }
}
