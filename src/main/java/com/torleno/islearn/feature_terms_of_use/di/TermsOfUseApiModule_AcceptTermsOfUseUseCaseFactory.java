/*
 * Exposes the module's accept-terms use case as a Dagger Factory. get() goes through the static
 * helper, which calls the module method again on each request and caches nothing.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseApiModule_AcceptTermsOfUseUseCaseFactory implements Factory<IAcceptTermsOfUseUseCase> {
  private final TermsOfUseApiModule module;

  public TermsOfUseApiModule_AcceptTermsOfUseUseCaseFactory(TermsOfUseApiModule module) {
    this.module = module;
  }

  @Override
  public IAcceptTermsOfUseUseCase get() {
    return acceptTermsOfUseUseCase(module);
  }

  public static TermsOfUseApiModule_AcceptTermsOfUseUseCaseFactory create(TermsOfUseApiModule module) {
    return new TermsOfUseApiModule_AcceptTermsOfUseUseCaseFactory(module);
  }

  public static IAcceptTermsOfUseUseCase acceptTermsOfUseUseCase(TermsOfUseApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null use case.
    return Preconditions.checkNotNullFromProvides(instance.acceptTermsOfUseUseCase());
  }
}
