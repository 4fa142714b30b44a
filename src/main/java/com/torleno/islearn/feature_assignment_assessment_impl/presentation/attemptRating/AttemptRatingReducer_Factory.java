/*
 * Dagger factory for AttemptRatingReducer. get() takes an AttachmentsMapper from the held provider
 * and passes it to newInstance, so each call builds a new reducer. create wraps a provider in a
 * factory, and newInstance builds a reducer straight from a mapper with no provider.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AttemptRatingReducer_Factory implements Factory<AttemptRatingReducer> {
  private final Provider<AttachmentsMapper> attachmentsMapperProvider;

  public AttemptRatingReducer_Factory(Provider<AttachmentsMapper> attachmentsMapperProvider) {
    this.attachmentsMapperProvider = attachmentsMapperProvider;
  }

  @Override
  public AttemptRatingReducer get() {
    return newInstance(attachmentsMapperProvider.get());
  }

  public static AttemptRatingReducer_Factory create(Provider<AttachmentsMapper> attachmentsMapperProvider) {
    return new AttemptRatingReducer_Factory(attachmentsMapperProvider);
  }

  public static AttemptRatingReducer newInstance(AttachmentsMapper attachmentsMapper) {
    return new AttemptRatingReducer(attachmentsMapper);
  }
}
