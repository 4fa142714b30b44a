/*
 * Puts a CustomFontProvider into a GreetingCardFragment's internal field. Each injectMembers call
 * asks the stored Provider once and passes the result to the static injectCustomFontProvider. That
 * static method can also be called with a value already in hand.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.greetingCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GreetingCardFragment_MembersInjector implements MembersInjector<GreetingCardFragment> {
  /**
   * This field holds a Provider despite its name, so the font provider is fetched at injection
   * time.
   */
  private final Provider<CustomFontProvider> customFontProvider;

  public GreetingCardFragment_MembersInjector(Provider<CustomFontProvider> customFontProvider) {
    this.customFontProvider = customFontProvider;
  }

  public static MembersInjector<GreetingCardFragment> create(Provider<CustomFontProvider> customFontProvider) {
    return new GreetingCardFragment_MembersInjector(customFontProvider);
  }

  @Override
  public void injectMembers(GreetingCardFragment instance) {
    injectCustomFontProvider(instance, customFontProvider.get());
  }

  public static void injectCustomFontProvider(GreetingCardFragment instance, CustomFontProvider customFontProvider) {
    instance.customFontProvider = customFontProvider;
  }
}
