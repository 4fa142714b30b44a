/*
 * Supplies OpenTrainingInfoLinkUseCase to Dagger by taking the training navigator from its
 * provider and passing it to the use case's constructor. create wraps a provider in a new factory,
 * while newInstance skips the provider when a navigator is already available.
 */
package com.torleno.islearn.feature_app_links_impl.domain.useCase;

import com.torleno.islearn.corefeature.INavigateToTrainingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTrainingInfoLinkUseCase_Factory implements Factory<OpenTrainingInfoLinkUseCase> {
  private final Provider<INavigateToTrainingUseCase> navigateToTrainingProvider;

  public OpenTrainingInfoLinkUseCase_Factory(
      Provider<INavigateToTrainingUseCase> navigateToTrainingProvider) {
    this.navigateToTrainingProvider = navigateToTrainingProvider;
  }

  @Override
  public OpenTrainingInfoLinkUseCase get() {
    // Nothing is kept between calls, so each get builds a new use case.
    return newInstance(navigateToTrainingProvider.get());
  }

  public static OpenTrainingInfoLinkUseCase_Factory create(
      Provider<INavigateToTrainingUseCase> navigateToTrainingProvider) {
    return new OpenTrainingInfoLinkUseCase_Factory(navigateToTrainingProvider);
  }

  public static OpenTrainingInfoLinkUseCase newInstance(
      INavigateToTrainingUseCase navigateToTraining) {
    return new OpenTrainingInfoLinkUseCase(navigateToTraining);
  }
}
