/*
 * Dagger factory that builds a new DeleteReviewUseCase on every get, taking the reviews gateway
 * from its provider at that moment.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review;

import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteReviewUseCase_Factory implements Factory<DeleteReviewUseCase> {
  private final Provider<IReviewsGateway> gatewayProvider;

  public DeleteReviewUseCase_Factory(Provider<IReviewsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public DeleteReviewUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static DeleteReviewUseCase_Factory create(Provider<IReviewsGateway> gatewayProvider) {
    return new DeleteReviewUseCase_Factory(gatewayProvider);
  }

  /**
   * Static path for a component that already holds the gateway and needs no Provider.
   */
  public static DeleteReviewUseCase newInstance(IReviewsGateway gateway) {
    return new DeleteReviewUseCase(gateway);
  }
}
