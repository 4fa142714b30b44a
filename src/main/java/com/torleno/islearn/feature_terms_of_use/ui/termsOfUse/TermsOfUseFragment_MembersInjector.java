/*
 * Fills TermsOfUseFragment's jSPreparer field. injectMembers takes a fresh JSPreparer from the
 * provider on each call and passes it to injectJSPreparer, which assigns the field directly. The
 * static method also serves components that already hold a JSPreparer.
 */
package com.torleno.islearn.feature_terms_of_use.ui.termsOfUse;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfUseFragment_MembersInjector implements MembersInjector<TermsOfUseFragment> {
  private final Provider<JSPreparer> jSPreparerProvider;

  public TermsOfUseFragment_MembersInjector(Provider<JSPreparer> jSPreparerProvider) {
    this.jSPreparerProvider = jSPreparerProvider;
  }

  public static MembersInjector<TermsOfUseFragment> create(Provider<JSPreparer> jSPreparerProvider) {
    return new TermsOfUseFragment_MembersInjector(jSPreparerProvider);
  }

  @Override
  public void injectMembers(TermsOfUseFragment instance) {
    injectJSPreparer(instance, jSPreparerProvider.get());
  }

  public static void injectJSPreparer(TermsOfUseFragment instance, JSPreparer jSPreparer) {
    instance.jSPreparer = jSPreparer;
  }
}
