/*
 * Supplies TermsOfUseState to the Dagger graph through TermsOfUseModule.provideTermsOfUseState.
 * create and the public constructor both just keep the module, and get forwards to the static
 * helper with it.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse.TermsOfUseState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseModule_ProvideTermsOfUseStateFactory implements Factory<TermsOfUseState> {
  private final TermsOfUseModule module;

  public TermsOfUseModule_ProvideTermsOfUseStateFactory(TermsOfUseModule module) {
    this.module = module;
  }

  @Override
  public TermsOfUseState get() {
    return provideTermsOfUseState(module);
  }

  public static TermsOfUseModule_ProvideTermsOfUseStateFactory create(TermsOfUseModule module) {
    return new TermsOfUseModule_ProvideTermsOfUseStateFactory(module);
  }

  public static TermsOfUseState provideTermsOfUseState(TermsOfUseModule instance) {
    // checkNotNullFromProvides makes a null state from the module throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTermsOfUseState());
  }
}
