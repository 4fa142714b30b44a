/*
 * Creates a ContentListInteractor from two values supplied at call time, a CategoryType and the
 * IContentListViewModel that owns it, plus eight dependencies drawn from Dagger providers. Unlike
 * an ordinary Dagger factory, it does not implement Factory, because get needs those two runtime
 * arguments. IContentListInteractorFactory_Impl wraps it and forwards calls to it. The call flow
 * is create, then get with the runtime pair, then newInstance, and the stored providers are the
 * only state kept between calls.
 */
package com.torleno.islearn.content_list_impl.domain;

import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.NewContentListPreparer;
import com.torleno.islearn.content_list_impl.domain.refresh.ContentListRefresher;
import com.torleno.islearn.content_list_impl.presentation.IContentListViewModel;
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.courses.CategoryType;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger;

import javax.inject.Provider;

public final class ContentListInteractor_Factory {
  /**
   * Each of the eight provider fields supplies one graph dependency. None of them is resolved
   * until get is called.
   */
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalCatalogStorage> catalogStorageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<NewContentListPreparer> contentListPreparerProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  private final Provider<ContentListRefresher> contentListRefresherProvider;

  private final Provider<IABTestingEventLogger> aBTestingEventLoggerProvider;

  public ContentListInteractor_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<NewContentListPreparer> contentListPreparerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ContentListRefresher> contentListRefresherProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.catalogStorageProvider = catalogStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contentListPreparerProvider = contentListPreparerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
    this.contentListRefresherProvider = contentListRefresherProvider;
    this.aBTestingEventLoggerProvider = aBTestingEventLoggerProvider;
  }

  /**
   * The caller supplies categoryType and viewModel, and the remaining eight arguments come from
   * the providers on every call. Two calls with different category types thus give two separate
   * interactors that share only what the providers themselves return as shared instances.
   */
  public ContentListInteractor get(CategoryType categoryType, IContentListViewModel viewModel) {
    // The two runtime arguments go first, followed by the provider values in field order. This
    // matches the ContentListInteractor constructor as called in newInstance.
    return newInstance(categoryType, viewModel, contentRepositoryProvider.get(), contentStorageProvider.get(), catalogStorageProvider.get(), analyticsLoggerProvider.get(), contentListPreparerProvider.get(), coroutineContextProvider.get(), contentListRefresherProvider.get(), aBTestingEventLoggerProvider.get());
  }

  /**
   * Only wraps the given providers. Nothing is resolved here, so a provider that would fail does
   * not fail until get.
   */
  public static ContentListInteractor_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<NewContentListPreparer> contentListPreparerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider,
      Provider<ContentListRefresher> contentListRefresherProvider,
      Provider<IABTestingEventLogger> aBTestingEventLoggerProvider) {
    return new ContentListInteractor_Factory(contentRepositoryProvider, contentStorageProvider, catalogStorageProvider, analyticsLoggerProvider, contentListPreparerProvider, coroutineContextProvider, contentListRefresherProvider, aBTestingEventLoggerProvider);
  }

  /**
   * Direct construction path with every argument explicit. It is useful when the dependencies are
   * already in hand, and it passes them unchanged to the ContentListInteractor constructor.
   */
  public static ContentListInteractor newInstance(CategoryType categoryType,
      IContentListViewModel viewModel, IContentRepository contentRepository,
      ILocalContentStorage contentStorage, ILocalCatalogStorage catalogStorage,
      IAnalyticsLogger analyticsLogger, NewContentListPreparer contentListPreparer,
      CoroutineContextProvider coroutineContextProvider, ContentListRefresher contentListRefresher,
      IABTestingEventLogger aBTestingEventLogger) {
    return new ContentListInteractor(categoryType, viewModel, contentRepository, contentStorage, catalogStorage, analyticsLogger, contentListPreparer, coroutineContextProvider, contentListRefresher, aBTestingEventLogger);
  }
}
