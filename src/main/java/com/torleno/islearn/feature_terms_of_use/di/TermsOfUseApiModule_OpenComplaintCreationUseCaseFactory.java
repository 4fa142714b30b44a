/*
 * Wraps the module's open-complaint-creation provider method as a Dagger Factory. get() goes
 * through a static helper that a component can also call directly with its own module instance.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use_api.domain.IOpenComplaintCreationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseApiModule_OpenComplaintCreationUseCaseFactory implements Factory<IOpenComplaintCreationUseCase> {
  private final TermsOfUseApiModule module;

  public TermsOfUseApiModule_OpenComplaintCreationUseCaseFactory(TermsOfUseApiModule module) {
    this.module = module;
  }

  @Override
  public IOpenComplaintCreationUseCase get() {
    // Nothing is cached, so every call reaches the module method again.
    return openComplaintCreationUseCase(module);
  }

  public static TermsOfUseApiModule_OpenComplaintCreationUseCaseFactory create(
      TermsOfUseApiModule module) {
    return new TermsOfUseApiModule_OpenComplaintCreationUseCaseFactory(module);
  }

  public static IOpenComplaintCreationUseCase openComplaintCreationUseCase(
      TermsOfUseApiModule instance) {
    // Rejects a null return with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.openComplaintCreationUseCase());
  }
}
