/*
 * Lets Dagger obtain a JSPreparer from TermsOfUseModule. The constructor and create only keep the
 * module, and get forwards to provideJSPreparer.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.JSPreparer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseModule_ProvideJSPreparerFactory implements Factory<JSPreparer> {
  private final TermsOfUseModule module;

  public TermsOfUseModule_ProvideJSPreparerFactory(TermsOfUseModule module) {
    this.module = module;
  }

  @Override
  public JSPreparer get() {
    return provideJSPreparer(module);
  }

  public static TermsOfUseModule_ProvideJSPreparerFactory create(TermsOfUseModule module) {
    return new TermsOfUseModule_ProvideJSPreparerFactory(module);
  }

  public static JSPreparer provideJSPreparer(TermsOfUseModule instance) {
    // Rejects a null JSPreparer from the module with NullPointerException before it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJSPreparer());
  }
}
