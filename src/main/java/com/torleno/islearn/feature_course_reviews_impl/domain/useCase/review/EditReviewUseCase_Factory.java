/*
 * Dagger factory that builds a new EditReviewUseCase on every get, taking the reviews gateway from
 * its provider at that moment.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review;

import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditReviewUseCase_Factory implements Factory<EditReviewUseCase> {
  private final Provider<IReviewsGateway> gatewayProvider;

  public EditReviewUseCase_Factory(Provider<IReviewsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public EditReviewUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static EditReviewUseCase_Factory create(Provider<IReviewsGateway> gatewayProvider) {
    return new EditReviewUseCase_Factory(gatewayProvider);
  }

  /**
   * Static path for a component that already holds a gateway and needs no Provider.
   */
  public static EditReviewUseCase newInstance(IReviewsGateway gateway) {
    return new EditReviewUseCase(gateway);
  }
}
