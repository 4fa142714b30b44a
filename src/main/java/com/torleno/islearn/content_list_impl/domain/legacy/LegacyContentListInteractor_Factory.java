/*
 * Builds LegacyContentListInteractor objects that need two values known only at call time, the
 * category type and the view-model listener, alongside seven injected dependencies. Because get()
 * takes those arguments, the class does not implement Dagger's Factory interface.
 * ILegacyContentListInteractorFactory_Impl exposes it through the
 * ILegacyContentListInteractorFactory interface instead. Each get() call resolves every provider
 * once, places the runtime arguments first, and passes all nine values through newInstance to the
 * interactor constructor. create builds the factory from providers, and newInstance is for callers
 * that already hold every dependency.
 */
package com.torleno.islearn.content_list_impl.domain.legacy;

import com.torleno.islearn.content_list_impl.domain.contentlistpreparer.LegacyContentListPreparer;
import com.torleno.islearn.content_list_impl.presentation.legacy.ILegacyContentListViewModel;
import com.torleno.islearn.contentlist.domain.RefreshContentUseCase;
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.domain.courses.CategoryType;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import javax.inject.Provider;

public final class LegacyContentListInteractor_Factory {
  /**
   * The seven providers are only stored here. Nothing is resolved until get() runs, so one factory
   * can create many interactors.
   */
  private final Provider<RefreshContentUseCase> refreshContentProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalCatalogStorage> catalogStorageProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  private final Provider<LegacyContentListPreparer> contentListPreparerProvider;

  /**
   * Provides the coroutine context source that the interactor receives as its last constructor
   * argument.
   */
  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public LegacyContentListInteractor_Factory(
      Provider<RefreshContentUseCase> refreshContentProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<LegacyContentListPreparer> contentListPreparerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.refreshContentProvider = refreshContentProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.contentStorageProvider = contentStorageProvider;
    this.catalogStorageProvider = catalogStorageProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.contentListPreparerProvider = contentListPreparerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  /**
   * Every call builds a separate interactor tied to the given category and listener. The listener
   * is passed straight through without a null check, so any null handling is up to the interactor.
   */
  public LegacyContentListInteractor get(CategoryType categoryType,
      ILegacyContentListViewModel listener) {
    return newInstance(categoryType, listener, refreshContentProvider.get(), contentRepositoryProvider.get(), contentStorageProvider.get(), catalogStorageProvider.get(), analyticsLoggerProvider.get(), contentListPreparerProvider.get(), coroutineContextProvider.get());
  }

  public static LegacyContentListInteractor_Factory create(
      Provider<RefreshContentUseCase> refreshContentProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider,
      Provider<LegacyContentListPreparer> contentListPreparerProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new LegacyContentListInteractor_Factory(refreshContentProvider, contentRepositoryProvider, contentStorageProvider, catalogStorageProvider, analyticsLoggerProvider, contentListPreparerProvider, coroutineContextProvider);
  }

  /**
   * Runtime arguments come first, then the dependencies in constructor order. This method forwards
   * all of them by position, so callers must keep that order.
   */
  public static LegacyContentListInteractor newInstance(CategoryType categoryType,
      ILegacyContentListViewModel listener, RefreshContentUseCase refreshContentUseCase,
      IContentRepository contentRepository, ILocalContentStorage contentStorage,
      ILocalCatalogStorage catalogStorage, IAnalyticsLogger analyticsLogger,
      LegacyContentListPreparer contentListPreparer,
      CoroutineContextProvider coroutineContextProvider) {
    return new LegacyContentListInteractor(categoryType, listener, refreshContentUseCase, contentRepository, contentStorage, catalogStorage, analyticsLogger, contentListPreparer, coroutineContextProvider);
  }
}
