/*
 * Lets Dagger build CheckReviewerUseCase. get takes the gateway from its provider on each call and
 * makes a new use case, create wraps a provider in a factory, and newInstance calls the
 * constructor with a ready gateway.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.useCase;

import com.torleno.islearn.feature_on_the_job_training_impl.data.OnTheJobTrainingGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckReviewerUseCase_Factory implements Factory<CheckReviewerUseCase> {
  private final Provider<OnTheJobTrainingGateway> gatewayProvider;

  public CheckReviewerUseCase_Factory(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CheckReviewerUseCase get() {
    return newInstance(gatewayProvider.get());
  }

  public static CheckReviewerUseCase_Factory create(Provider<OnTheJobTrainingGateway> gatewayProvider) {
    return new CheckReviewerUseCase_Factory(gatewayProvider);
  }

  public static CheckReviewerUseCase newInstance(OnTheJobTrainingGateway gateway) {
    return new CheckReviewerUseCase(gateway);
  }
}
