/*
 * Supplies OpenContentInfoLinkUseCase to Dagger from two providers, one for content navigation and
 * one for training navigation. get resolves both providers on every call and passes the results to
 * newInstance. newInstance also works on its own when both navigators are already at hand.
 */
package com.torleno.islearn.feature_app_links_impl.domain.useCase;

import com.torleno.islearn.corefeature.INavigateToContentUseCase;
import com.torleno.islearn.corefeature.INavigateToTrainingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenContentInfoLinkUseCase_Factory implements Factory<OpenContentInfoLinkUseCase> {
  private final Provider<INavigateToContentUseCase> navigateToContentProvider;

  private final Provider<INavigateToTrainingUseCase> navigateToTrainingProvider;

  public OpenContentInfoLinkUseCase_Factory(
      Provider<INavigateToContentUseCase> navigateToContentProvider,
      Provider<INavigateToTrainingUseCase> navigateToTrainingProvider) {
    this.navigateToContentProvider = navigateToContentProvider;
    this.navigateToTrainingProvider = navigateToTrainingProvider;
  }

  @Override
  public OpenContentInfoLinkUseCase get() {
    // Arguments follow the use case constructor's order, content navigation then training
    // navigation. Nothing is cached, so each call returns a new use case.
    return newInstance(navigateToContentProvider.get(), navigateToTrainingProvider.get());
  }

  public static OpenContentInfoLinkUseCase_Factory create(
      Provider<INavigateToContentUseCase> navigateToContentProvider,
      Provider<INavigateToTrainingUseCase> navigateToTrainingProvider) {
    return new OpenContentInfoLinkUseCase_Factory(navigateToContentProvider, navigateToTrainingProvider);
  }

  public static OpenContentInfoLinkUseCase newInstance(INavigateToContentUseCase navigateToContent,
      INavigateToTrainingUseCase navigateToTraining) {
    return new OpenContentInfoLinkUseCase(navigateToContent, navigateToTraining);
  }
}
