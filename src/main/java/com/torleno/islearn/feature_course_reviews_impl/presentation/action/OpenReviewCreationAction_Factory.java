/*
 * Creates an OpenReviewCreationAction for the star position given to get(), paired with a draft
 * repository taken from the provider on each call. create() and newInstance() are the static
 * forms.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.action;

import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewDraftRepository;

import javax.inject.Provider;

public final class OpenReviewCreationAction_Factory {
  private final Provider<IReviewDraftRepository> draftRepositoryProvider;

  public OpenReviewCreationAction_Factory(Provider<IReviewDraftRepository> draftRepositoryProvider) {
    this.draftRepositoryProvider = draftRepositoryProvider;
  }

  /**
   * No range check is made on position here.
   */
  public OpenReviewCreationAction get(int position) {
    return newInstance(position, draftRepositoryProvider.get());
  }

  public static OpenReviewCreationAction_Factory create(Provider<IReviewDraftRepository> draftRepositoryProvider) {
    return new OpenReviewCreationAction_Factory(draftRepositoryProvider);
  }

  public static OpenReviewCreationAction newInstance(int position, IReviewDraftRepository draftRepository) {
    return new OpenReviewCreationAction(position, draftRepository);
  }
}
