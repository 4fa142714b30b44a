/*
 * Dagger factory for BackFromReviewAction. It holds providers for the draft repository and the
 * course rating state storage, asks each for an instance on every get(), and passes them to the
 * constructor in that order. create() is the static way to build the factory, and newInstance() is
 * the direct constructor call that get() uses.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.data.CourseRatingStateStorage;
import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackFromReviewAction_Factory implements Factory<BackFromReviewAction> {
  private final Provider<IReviewDraftRepository> draftRepositoryProvider;

  private final Provider<CourseRatingStateStorage> courseRatingStateStorageProvider;

  public BackFromReviewAction_Factory(Provider<IReviewDraftRepository> draftRepositoryProvider, Provider<CourseRatingStateStorage> courseRatingStateStorageProvider) {
    this.draftRepositoryProvider = draftRepositoryProvider;
    this.courseRatingStateStorageProvider = courseRatingStateStorageProvider;
  }

  @Override
  public BackFromReviewAction get() {
    // Whether these two instances are shared between actions depends on how their providers are
    // scoped, not on this factory.
    return newInstance(draftRepositoryProvider.get(), courseRatingStateStorageProvider.get());
  }

  public static BackFromReviewAction_Factory create(Provider<IReviewDraftRepository> draftRepositoryProvider, Provider<CourseRatingStateStorage> courseRatingStateStorageProvider) {
    return new BackFromReviewAction_Factory(draftRepositoryProvider, courseRatingStateStorageProvider);
  }

  public static BackFromReviewAction newInstance(IReviewDraftRepository draftRepository, CourseRatingStateStorage courseRatingStateStorage) {
    return new BackFromReviewAction(draftRepository, courseRatingStateStorage);
  }
}
