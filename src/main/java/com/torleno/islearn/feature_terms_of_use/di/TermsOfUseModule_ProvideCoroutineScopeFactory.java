/*
 * Hands Dagger the CoroutineScope from TermsOfUseModule.provideCoroutineScope. Each get calls the
 * module again, so any sharing of one scope comes from the module or from scoping, not from this
 * class.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final TermsOfUseModule module;

  public TermsOfUseModule_ProvideCoroutineScopeFactory(TermsOfUseModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static TermsOfUseModule_ProvideCoroutineScopeFactory create(TermsOfUseModule module) {
    return new TermsOfUseModule_ProvideCoroutineScopeFactory(module);
  }

  public static CoroutineScope provideCoroutineScope(TermsOfUseModule instance) {
    // A null scope from the module is stopped here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
