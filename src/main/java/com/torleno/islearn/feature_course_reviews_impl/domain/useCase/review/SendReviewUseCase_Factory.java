/*
 * Dagger factory that builds a new SendReviewUseCase on every get, taking the reviews gateway from
 * its provider at that moment.
 */
package com.torleno.islearn.feature_course_reviews_impl.domain.useCase.review;

import com.torleno.islearn.feature_course_reviews_impl.domain.IReviewsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendReviewUseCase_Factory implements Factory<SendReviewUseCase> {
  private final Provider<IReviewsGateway> gatewayProvider;

  public SendReviewUseCase_Factory(Provider<IReviewsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public SendReviewUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static SendReviewUseCase_Factory create(Provider<IReviewsGateway> gatewayProvider) {
    return new SendReviewUseCase_Factory(gatewayProvider);
  }

  /**
   * Static path for a component that already holds a gateway and needs no Provider.
   */
  public static SendReviewUseCase newInstance(IReviewsGateway gateway) {
    return new SendReviewUseCase(gateway);
  }
}
