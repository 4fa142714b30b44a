/*
 * Sets the errorStrings and insetsProvider fields of a UrlInitFragment after it is constructed.
 * injectMembers draws one value from each Dagger provider and passes it to a matching static
 * setter. Injection therefore runs in a fixed order: error strings first, then insets.
 */
package com.torleno.islearn.feature_account_impl.ui.urlInit;

import com.torleno.islearn.corefeature.error.ErrorStrings;
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrlInitFragment_MembersInjector implements MembersInjector<UrlInitFragment> {
  private final Provider<ErrorStrings> errorStringsProvider;

  /**
   * Despite its name, this is the Dagger Provider that yields the IInsetsProvider itself, not the
   * insets.
   */
  private final Provider<IInsetsProvider> insetsProvider;

  public UrlInitFragment_MembersInjector(Provider<ErrorStrings> errorStringsProvider,
      Provider<IInsetsProvider> insetsProvider) {
    this.errorStringsProvider = errorStringsProvider;
    this.insetsProvider = insetsProvider;
  }

  public static MembersInjector<UrlInitFragment> create(Provider<ErrorStrings> errorStringsProvider,
      Provider<IInsetsProvider> insetsProvider) {
    return new UrlInitFragment_MembersInjector(errorStringsProvider, insetsProvider);
  }

  @Override
  public void injectMembers(UrlInitFragment instance) {
    injectErrorStrings(instance, errorStringsProvider.get());
    injectInsetsProvider(instance, insetsProvider.get());
  }

  public static void injectErrorStrings(UrlInitFragment instance, ErrorStrings errorStrings) {
    instance.errorStrings = errorStrings;
  }

  public static void injectInsetsProvider(UrlInitFragment instance,
      IInsetsProvider insetsProvider) {
    instance.insetsProvider = insetsProvider;
  }
}
