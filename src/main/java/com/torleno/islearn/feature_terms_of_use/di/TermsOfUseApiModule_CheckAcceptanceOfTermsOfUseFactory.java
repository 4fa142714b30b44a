/*
 * Hands Dagger the acceptance-check use case by forwarding each get() to the held module. The
 * static create and helper let a component build the factory, or call the provider method without
 * an instance.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use_api.domain.ICheckAcceptanceOfTermsOfUseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseApiModule_CheckAcceptanceOfTermsOfUseFactory implements Factory<ICheckAcceptanceOfTermsOfUseUseCase> {
  private final TermsOfUseApiModule module;

  public TermsOfUseApiModule_CheckAcceptanceOfTermsOfUseFactory(TermsOfUseApiModule module) {
    this.module = module;
  }

  @Override
  public ICheckAcceptanceOfTermsOfUseUseCase get() {
    return checkAcceptanceOfTermsOfUse(module);
  }

  public static TermsOfUseApiModule_CheckAcceptanceOfTermsOfUseFactory create(
      TermsOfUseApiModule module) {
    return new TermsOfUseApiModule_CheckAcceptanceOfTermsOfUseFactory(module);
  }

  public static ICheckAcceptanceOfTermsOfUseUseCase checkAcceptanceOfTermsOfUse(
      TermsOfUseApiModule instance) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.checkAcceptanceOfTermsOfUse());
  }
}
