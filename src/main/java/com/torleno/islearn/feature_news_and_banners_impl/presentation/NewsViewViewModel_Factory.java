/*
 * Builds NewsViewViewModel instances for Dagger from eleven Providers that it holds from
 * construction. The constructor only stores the Providers, and nothing is resolved until get() is
 * called. Then get() asks each Provider for a value in the same order as the view model's
 * constructor parameters and passes the values to newInstance, which calls that constructor
 * directly. create wraps the constructor for callers that have Providers. newInstance serves
 * callers that already hold the dependencies.
 */
package com.torleno.islearn.feature_news_and_banners_impl.presentation;

import com.torleno.core_download_utils.DownloadFileUseCase;
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger;
import com.torleno.islearn.feature_app_links_api.ILinkHandler;
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory;
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsRepository;
import com.torleno.islearn.feature_news_and_banners_impl.data.gateway.NewsGateway;
import com.torleno.islearn.feature_news_and_banners_impl.domain.news.GetNewsFeaturesUseCase;
import com.torleno.islearn.feature_news_and_banners_impl.domain.news.IsExpiredNewsUrlUseCase;
import com.torleno.islearn.feature_news_and_banners_impl.navigation.INewsNavigator;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.comments.INewsCommentsSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewViewModel_Factory implements Factory<NewsViewViewModel> {
  /**
   * Whether two view models share one NewsViewState depends on how this Provider is bound, not on
   * this class.
   */
  private final Provider<NewsViewState> stateProvider;

  private final Provider<IAnalyticsEventsLogger> eventsLoggerProvider;

  private final Provider<NewsEventsFactory> eventsFactoryProvider;

  private final Provider<DownloadFileUseCase> downloadFileProvider;

  private final Provider<ILinkHandler> linkHandlerProvider;

  private final Provider<IsExpiredNewsUrlUseCase> isExpiredNewsUrlProvider;

  private final Provider<NewsGateway> newsGatewayProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<INewsNavigator> navigatorProvider;

  private final Provider<GetNewsFeaturesUseCase> getNewsFeaturesProvider;

  /**
   * The assisted factory is injected rather than a NewsCommentsSource, because a source needs a
   * news id and open mode that only exist at run time.
   */
  private final Provider<INewsCommentsSourceFactory> commentsSourceFactoryProvider;

  /**
   * Stores the Providers without calling any of them, so building this factory never builds a
   * dependency.
   */
  public NewsViewViewModel_Factory(Provider<NewsViewState> stateProvider, Provider<IAnalyticsEventsLogger> eventsLoggerProvider, Provider<NewsEventsFactory> eventsFactoryProvider, Provider<DownloadFileUseCase> downloadFileProvider, Provider<ILinkHandler> linkHandlerProvider, Provider<IsExpiredNewsUrlUseCase> isExpiredNewsUrlProvider, Provider<NewsGateway> newsGatewayProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<INewsNavigator> navigatorProvider, Provider<GetNewsFeaturesUseCase> getNewsFeaturesProvider, Provider<INewsCommentsSourceFactory> commentsSourceFactoryProvider) {
    this.stateProvider = stateProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
    this.eventsFactoryProvider = eventsFactoryProvider;
    this.downloadFileProvider = downloadFileProvider;
    this.linkHandlerProvider = linkHandlerProvider;
    this.isExpiredNewsUrlProvider = isExpiredNewsUrlProvider;
    this.newsGatewayProvider = newsGatewayProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.getNewsFeaturesProvider = getNewsFeaturesProvider;
    this.commentsSourceFactoryProvider = commentsSourceFactoryProvider;
  }

  @Override
  public NewsViewViewModel get() {
    return newInstance(stateProvider.get(), eventsLoggerProvider.get(), eventsFactoryProvider.get(), downloadFileProvider.get(), linkHandlerProvider.get(), isExpiredNewsUrlProvider.get(), newsGatewayProvider.get(), newsRepositoryProvider.get(), navigatorProvider.get(), getNewsFeaturesProvider.get(), commentsSourceFactoryProvider.get());
  }

  /**
   * Does the same as the constructor.
   */
  public static NewsViewViewModel_Factory create(Provider<NewsViewState> stateProvider, Provider<IAnalyticsEventsLogger> eventsLoggerProvider, Provider<NewsEventsFactory> eventsFactoryProvider, Provider<DownloadFileUseCase> downloadFileProvider, Provider<ILinkHandler> linkHandlerProvider, Provider<IsExpiredNewsUrlUseCase> isExpiredNewsUrlProvider, Provider<NewsGateway> newsGatewayProvider, Provider<NewsRepository> newsRepositoryProvider, Provider<INewsNavigator> navigatorProvider, Provider<GetNewsFeaturesUseCase> getNewsFeaturesProvider, Provider<INewsCommentsSourceFactory> commentsSourceFactoryProvider) {
    return new NewsViewViewModel_Factory(stateProvider, eventsLoggerProvider, eventsFactoryProvider, downloadFileProvider, linkHandlerProvider, isExpiredNewsUrlProvider, newsGatewayProvider, newsRepositoryProvider, navigatorProvider, getNewsFeaturesProvider, commentsSourceFactoryProvider);
  }

  /**
   * Arguments are positional and must follow NewsViewViewModel's constructor order; keep both in
   * step when a dependency is added or removed.
   */
  public static NewsViewViewModel newInstance(NewsViewState state, IAnalyticsEventsLogger eventsLogger, NewsEventsFactory eventsFactory, DownloadFileUseCase downloadFile, ILinkHandler linkHandler, IsExpiredNewsUrlUseCase isExpiredNewsUrl, NewsGateway newsGateway, NewsRepository newsRepository, INewsNavigator navigator, GetNewsFeaturesUseCase getNewsFeatures, INewsCommentsSourceFactory commentsSourceFactory) {
    return new NewsViewViewModel(state, eventsLogger, eventsFactory, downloadFile, linkHandler, isExpiredNewsUrl, newsGateway, newsRepository, navigator, getNewsFeatures, commentsSourceFactory);
  }
}
