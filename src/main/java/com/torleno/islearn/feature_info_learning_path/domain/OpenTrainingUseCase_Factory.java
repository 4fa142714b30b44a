/*
 * Supplies OpenTrainingUseCase instances to Dagger. On every get() call it takes a navigator from
 * the injected provider and passes it to the constructor through newInstance.
 */
package com.torleno.islearn.feature_info_learning_path.domain;

import com.torleno.islearn.feature_info_learning_path.navigation.ILearningPathNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTrainingUseCase_Factory implements Factory<OpenTrainingUseCase> {
  private final Provider<ILearningPathNavigator> navigatorProvider;

  public OpenTrainingUseCase_Factory(Provider<ILearningPathNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public OpenTrainingUseCase get() {
    // A navigator is fetched per call, so whether use cases share one depends on the provider's
    // scope.
    return newInstance(navigatorProvider.get());
  }

  public static OpenTrainingUseCase_Factory create(
      Provider<ILearningPathNavigator> navigatorProvider) {
    return new OpenTrainingUseCase_Factory(navigatorProvider);
  }

  public static OpenTrainingUseCase newInstance(ILearningPathNavigator navigator) {
    return new OpenTrainingUseCase(navigator);
  }
}
