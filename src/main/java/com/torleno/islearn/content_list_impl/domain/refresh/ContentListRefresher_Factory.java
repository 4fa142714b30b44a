/*
 * Builds ContentListRefresher objects for Dagger from four providers: the local content storage,
 * the local catalog storage and the two refresh use cases. The constructor and create only store
 * the providers, and nothing is resolved until get runs. get pulls one value from each provider
 * and hands them to newInstance. newInstance is the single call to ContentListRefresher's
 * constructor, so a change to that constructor's parameters must be mirrored there, in get and in
 * the provider fields.
 */
package com.torleno.islearn.content_list_impl.domain.refresh;

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage;
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentListRefresher_Factory implements Factory<ContentListRefresher> {
  private final Provider<ILocalContentStorage> contentStorageProvider;

  private final Provider<ILocalCatalogStorage> catalogStorageProvider;

  private final Provider<RefreshCatalogListUseCase> refreshCatalogListProvider;

  private final Provider<RefreshCoursesListUseCase> refreshCoursesListProvider;

  public ContentListRefresher_Factory(Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<RefreshCatalogListUseCase> refreshCatalogListProvider,
      Provider<RefreshCoursesListUseCase> refreshCoursesListProvider) {
    this.contentStorageProvider = contentStorageProvider;
    this.catalogStorageProvider = catalogStorageProvider;
    this.refreshCatalogListProvider = refreshCatalogListProvider;
    this.refreshCoursesListProvider = refreshCoursesListProvider;
  }

  @Override
  public ContentListRefresher get() {
    // Each call builds a new ContentListRefresher; whether its four dependencies are shared
    // between calls depends only on what each provider returns.
    return newInstance(contentStorageProvider.get(), catalogStorageProvider.get(), refreshCatalogListProvider.get(), refreshCoursesListProvider.get());
  }

  public static ContentListRefresher_Factory create(
      Provider<ILocalContentStorage> contentStorageProvider,
      Provider<ILocalCatalogStorage> catalogStorageProvider,
      Provider<RefreshCatalogListUseCase> refreshCatalogListProvider,
      Provider<RefreshCoursesListUseCase> refreshCoursesListProvider) {
    return new ContentListRefresher_Factory(contentStorageProvider, catalogStorageProvider, refreshCatalogListProvider, refreshCoursesListProvider);
  }

  public static ContentListRefresher newInstance(ILocalContentStorage contentStorage,
      ILocalCatalogStorage catalogStorage, RefreshCatalogListUseCase refreshCatalogListUseCase,
      RefreshCoursesListUseCase refreshCoursesListUseCase) {
    // Arguments follow the constructor's order: content storage, catalog storage, catalog use
    // case, then courses use case.
    return new ContentListRefresher(contentStorage, catalogStorage, refreshCatalogListUseCase, refreshCoursesListUseCase);
  }
}
