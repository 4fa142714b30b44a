/*
 * Builds GetLearningPathStructureUseCase objects for Dagger from four injected providers: learning
 * path, catalog and content repositories, plus a coroutine context provider. The constructor only
 * stores the providers; nothing is resolved until get() runs. Each get() call then asks every
 * provider for a value and passes them to newInstance, so it returns a new use case every time.
 * Whether those use cases share the same repositories depends on how the providers are scoped.
 * create is the static entry point that wraps the providers, and newInstance builds a use case
 * directly from ready instances.
 */
package com.torleno.islearn.feature_info_learning_path.domain;

import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository;
import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository;
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLearningPathStructureUseCase_Factory implements Factory<GetLearningPathStructureUseCase> {
  private final Provider<ILearningPathRepository> learningPathRepositoryProvider;

  private final Provider<ICatalogRepository> catalogRepositoryProvider;

  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<CoroutineContextProvider> coroutineContextProvider;

  public GetLearningPathStructureUseCase_Factory(
      Provider<ILearningPathRepository> learningPathRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    this.learningPathRepositoryProvider = learningPathRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public GetLearningPathStructureUseCase get() {
    // The providers are read in the same order as the GetLearningPathStructureUseCase constructor
    // parameters. Each provider is queried again on every call, so an unscoped provider hands a
    // different repository or context provider to each new use case.
    return newInstance(learningPathRepositoryProvider.get(), catalogRepositoryProvider.get(), contentRepositoryProvider.get(), coroutineContextProvider.get());
  }

  public static GetLearningPathStructureUseCase_Factory create(
      Provider<ILearningPathRepository> learningPathRepositoryProvider,
      Provider<ICatalogRepository> catalogRepositoryProvider,
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<CoroutineContextProvider> coroutineContextProvider) {
    return new GetLearningPathStructureUseCase_Factory(learningPathRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, coroutineContextProvider);
  }

  /**
   * Provider-free path used by get(); it also works on its own when the four dependencies are
   * already at hand.
   */
  public static GetLearningPathStructureUseCase newInstance(
      ILearningPathRepository learningPathRepository, ICatalogRepository catalogRepository,
      IContentRepository contentRepository, CoroutineContextProvider coroutineContextProvider) {
    return new GetLearningPathStructureUseCase(learningPathRepository, catalogRepository, contentRepository, coroutineContextProvider);
  }
}
