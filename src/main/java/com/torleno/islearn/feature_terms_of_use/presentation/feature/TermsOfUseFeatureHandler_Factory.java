/*
 * Supplies TermsOfUseFeatureHandler to Dagger from four providers: the accept use case, the
 * acceptance check, the feature toggle and a coroutine scope. get() resolves each provider in that
 * order and hands the values to newInstance, which calls the handler's constructor, so every get()
 * returns a new handler. create only stores the providers. newInstance serves callers that already
 * have all four dependencies.
 */
package com.torleno.islearn.feature_terms_of_use.presentation.feature;

import com.torleno.islearn.feature_terms_of_use.domain.AcceptTermsOfUseUseCase;
import com.torleno.islearn.feature_terms_of_use.domain.CheckAcceptanceOfTermsOfUseUseCase;
import com.torleno.islearn.feature_terms_of_use.domain.TermsOfUseFeatureToggle;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsOfUseFeatureHandler_Factory implements Factory<TermsOfUseFeatureHandler> {
  private final Provider<AcceptTermsOfUseUseCase> acceptTermsOfUseProvider;

  private final Provider<CheckAcceptanceOfTermsOfUseUseCase> checkAcceptanceOfTermsOfUseProvider;

  private final Provider<TermsOfUseFeatureToggle> termsOfUseFeatureToggleProvider;

  /**
   * The scope is passed through exactly as provided. Its lifetime is set by whatever binding
   * supplies it, not here.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public TermsOfUseFeatureHandler_Factory(Provider<AcceptTermsOfUseUseCase> acceptTermsOfUseProvider, Provider<CheckAcceptanceOfTermsOfUseUseCase> checkAcceptanceOfTermsOfUseProvider, Provider<TermsOfUseFeatureToggle> termsOfUseFeatureToggleProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.acceptTermsOfUseProvider = acceptTermsOfUseProvider;
    this.checkAcceptanceOfTermsOfUseProvider = checkAcceptanceOfTermsOfUseProvider;
    this.termsOfUseFeatureToggleProvider = termsOfUseFeatureToggleProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TermsOfUseFeatureHandler get() {
    // Every call asks each provider again. Nothing is cached between handlers built by the same
    // factory.
    return newInstance(acceptTermsOfUseProvider.get(), checkAcceptanceOfTermsOfUseProvider.get(), termsOfUseFeatureToggleProvider.get(), coroutineScopeProvider.get());
  }

  public static TermsOfUseFeatureHandler_Factory create(Provider<AcceptTermsOfUseUseCase> acceptTermsOfUseProvider, Provider<CheckAcceptanceOfTermsOfUseUseCase> checkAcceptanceOfTermsOfUseProvider, Provider<TermsOfUseFeatureToggle> termsOfUseFeatureToggleProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new TermsOfUseFeatureHandler_Factory(acceptTermsOfUseProvider, checkAcceptanceOfTermsOfUseProvider, termsOfUseFeatureToggleProvider, coroutineScopeProvider);
  }

  /**
   * Builds the handler without any provider lookup. The argument order must match the handler
   * constructor: accept, check, toggle, scope.
   */
  public static TermsOfUseFeatureHandler newInstance(AcceptTermsOfUseUseCase acceptTermsOfUse, CheckAcceptanceOfTermsOfUseUseCase checkAcceptanceOfTermsOfUse, TermsOfUseFeatureToggle termsOfUseFeatureToggle, CoroutineScope coroutineScope) {
    return new TermsOfUseFeatureHandler(acceptTermsOfUse, checkAcceptanceOfTermsOfUse, termsOfUseFeatureToggle, coroutineScope);
  }
}
