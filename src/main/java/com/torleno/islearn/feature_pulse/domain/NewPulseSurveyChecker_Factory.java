/*
 * Builds NewPulseSurveyChecker for Dagger from a CheckNewSurveyUseCase, an IUserProvider and a
 * CoroutineScope. get() pulls one value from each provider in constructor order and calls
 * newInstance. The checker starts collecting the user flow in its init block, so each instance
 * built here launches its own collector in the scope it is given.
 */
package com.torleno.islearn.feature_pulse.domain;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class NewPulseSurveyChecker_Factory implements Factory<NewPulseSurveyChecker> {
  private final Provider<CheckNewSurveyUseCase> checkNewSurveyProvider;

  private final Provider<IUserProvider> userProviderProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public NewPulseSurveyChecker_Factory(Provider<CheckNewSurveyUseCase> checkNewSurveyProvider, Provider<IUserProvider> userProviderProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.checkNewSurveyProvider = checkNewSurveyProvider;
    this.userProviderProvider = userProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NewPulseSurveyChecker get() {
    // Fetching happens per call, so the scope passed in is whatever the scope provider yields at
    // that moment.
    return newInstance(checkNewSurveyProvider.get(), userProviderProvider.get(), coroutineScopeProvider.get());
  }

  public static NewPulseSurveyChecker_Factory create(Provider<CheckNewSurveyUseCase> checkNewSurveyProvider, Provider<IUserProvider> userProviderProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new NewPulseSurveyChecker_Factory(checkNewSurveyProvider, userProviderProvider, coroutineScopeProvider);
  }

  public static NewPulseSurveyChecker newInstance(CheckNewSurveyUseCase checkNewSurvey, IUserProvider userProvider, CoroutineScope coroutineScope) {
    return new NewPulseSurveyChecker(checkNewSurvey, userProvider, coroutineScope);
  }
}
