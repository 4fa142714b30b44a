/*
 * Builds AssignmentObservable instances from a content repository and a catalog repository, as a
 * Dagger Factory. The constructor and the static create only keep the two providers. Each later
 * get call asks both providers for a value and passes them through newInstance, so a new
 * AssignmentObservable is built on every call.
 */
package com.torleno.islearn.feature_assignment_impl.domain;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentObservable_Factory implements Factory<AssignmentObservable> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  public AssignmentObservable_Factory(Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public AssignmentObservable get() {
    // The content provider is resolved before the catalog provider, which matches the positional
    // order that newInstance and the AssignmentObservable constructor expect.
    return newInstance(contentRepositoryProvider.get(), catalogRepositoryProvider.get());
  }

  public static AssignmentObservable_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider) {
    return new AssignmentObservable_Factory(contentRepositoryProvider, catalogRepositoryProvider);
  }

  public static AssignmentObservable newInstance(IContentRepository contentRepository,
      ICatalogRepository catalogRepository) {
    return new AssignmentObservable(contentRepository, catalogRepository);
  }
}
