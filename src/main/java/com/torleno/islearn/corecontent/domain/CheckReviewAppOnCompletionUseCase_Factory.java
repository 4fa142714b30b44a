/*
 * Builds CheckReviewAppOnCompletionUseCase objects from two javax.inject providers, one for the
 * content repository and one for ISetIsAfterCompletedCourseUseCase. The static create and the
 * constructor only store the providers. Each get call resolves both providers and hands the
 * results to newInstance, the one place the constructor is called.
 */
package com.torleno.islearn.corecontent.domain;

import com.torleno.islearn.corecontent.domain.content.IContentRepository;
import com.torleno.islearn.feature_review_app_api.ISetIsAfterCompletedCourseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckReviewAppOnCompletionUseCase_Factory implements Factory<CheckReviewAppOnCompletionUseCase> {
  private final Provider<IContentRepository> contentRepositoryProvider;

  private final Provider<ISetIsAfterCompletedCourseUseCase> setIsAfterCompletedCourseProvider;

  public CheckReviewAppOnCompletionUseCase_Factory(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ISetIsAfterCompletedCourseUseCase> setIsAfterCompletedCourseProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.setIsAfterCompletedCourseProvider = setIsAfterCompletedCourseProvider;
  }

  @Override
  public CheckReviewAppOnCompletionUseCase get() {
    // Resolves the repository before the course-completion use case, because Java evaluates
    // arguments left to right. Each call builds a new use case object.
    return newInstance(contentRepositoryProvider.get(), setIsAfterCompletedCourseProvider.get());
  }

  public static CheckReviewAppOnCompletionUseCase_Factory create(
      Provider<IContentRepository> contentRepositoryProvider,
      Provider<ISetIsAfterCompletedCourseUseCase> setIsAfterCompletedCourseProvider) {
    return new CheckReviewAppOnCompletionUseCase_Factory(contentRepositoryProvider, setIsAfterCompletedCourseProvider);
  }

  public static CheckReviewAppOnCompletionUseCase newInstance(IContentRepository contentRepository,
      ISetIsAfterCompletedCourseUseCase setIsAfterCompletedCourseUseCase) {
    return new CheckReviewAppOnCompletionUseCase(contentRepository, setIsAfterCompletedCourseUseCase);
  }
}
