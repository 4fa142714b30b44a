/*
 * Fills the bottom sheet's stringProvider field. injectMembers takes a fresh value from the
 * provider on each call and passes it to injectStringProvider. That method assigns the field
 * directly, which works because the fragment declares it as a non-private lateinit var.
 */
package com.torleno.islearn.feature_terms_of_use.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfUseChangedBottomSheetFragment_MembersInjector implements MembersInjector<TermsOfUseChangedBottomSheetFragment> {
  private final Provider<TermsOfUseStringProvider> stringProviderProvider;

  public TermsOfUseChangedBottomSheetFragment_MembersInjector(Provider<TermsOfUseStringProvider> stringProviderProvider) {
    this.stringProviderProvider = stringProviderProvider;
  }

  public static MembersInjector<TermsOfUseChangedBottomSheetFragment> create(Provider<TermsOfUseStringProvider> stringProviderProvider) {
    return new TermsOfUseChangedBottomSheetFragment_MembersInjector(stringProviderProvider);
  }

  @Override
  public void injectMembers(TermsOfUseChangedBottomSheetFragment instance) {
    injectStringProvider(instance, stringProviderProvider.get());
  }

  /**
   * The static form lets a component set the field with a value it already holds, without going
   * through a provider.
   */
  public static void injectStringProvider(TermsOfUseChangedBottomSheetFragment instance, TermsOfUseStringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
