/*
 * Supplies an IBirthdayUnreadCountProvider to Dagger by calling provideBirthdayUnreadCountProvider
 * on the stored BirthdaysApiModule whenever get runs.
 */
package com.torleno.islearn.feature_birthdays_impl.di;

import com.torleno.islearn.feature_birthdays_api.IBirthdayUnreadCountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BirthdaysApiModule_ProvideBirthdayUnreadCountProviderFactory implements Factory<IBirthdayUnreadCountProvider> {
  private final BirthdaysApiModule module;

  public BirthdaysApiModule_ProvideBirthdayUnreadCountProviderFactory(BirthdaysApiModule module) {
    this.module = module;
  }

  @Override
  public IBirthdayUnreadCountProvider get() {
    // Nothing is cached here; repeated calls reach the module method again, so it is that method
    // that decides whether one instance is shared.
    return provideBirthdayUnreadCountProvider(module);
  }

  public static BirthdaysApiModule_ProvideBirthdayUnreadCountProviderFactory create(
      BirthdaysApiModule module) {
    return new BirthdaysApiModule_ProvideBirthdayUnreadCountProviderFactory(module);
  }

  public static IBirthdayUnreadCountProvider provideBirthdayUnreadCountProvider(
      BirthdaysApiModule module) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideBirthdayUnreadCountProvider());
  }
}
