/*
 * Supplies ComplaintState to the Dagger graph by calling provideComplaintState on a
 * TermsOfUseModule. get uses the module it stores, while the static helper takes a module passed
 * in.
 */
package com.torleno.islearn.feature_terms_of_use.di;

import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TermsOfUseModule_ProvideComplaintStateFactory implements Factory<ComplaintState> {
  private final TermsOfUseModule module;

  public TermsOfUseModule_ProvideComplaintStateFactory(TermsOfUseModule module) {
    this.module = module;
  }

  @Override
  public ComplaintState get() {
    return provideComplaintState(module);
  }

  public static TermsOfUseModule_ProvideComplaintStateFactory create(TermsOfUseModule module) {
    return new TermsOfUseModule_ProvideComplaintStateFactory(module);
  }

  public static ComplaintState provideComplaintState(TermsOfUseModule instance) {
    // checkNotNullFromProvides throws at once if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideComplaintState());
  }
}
