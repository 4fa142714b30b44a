/*
 * Dagger factory for ProfileFormSettings. It keeps providers for the Context and the IUserProvider
 * and asks them for values only when get is called. Each get therefore builds a new settings
 * object from whatever the providers return at that moment.
 */
package com.torleno.islearn.feature_new_employees_impl.data.profileForm;

import android.content.Context;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFormSettings_Factory implements Factory<ProfileFormSettings> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserProvider> userProvider;

  public ProfileFormSettings_Factory(Provider<Context> contextProvider, Provider<IUserProvider> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ProfileFormSettings get() {
    // Reuse of a single instance under FeatureScope comes from the component wrapping this
    // factory, not from get.
    return newInstance(contextProvider.get(), userProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this one makes a new factory on each call because it
   * holds providers.
   */
  public static ProfileFormSettings_Factory create(Provider<Context> contextProvider, Provider<IUserProvider> userProvider) {
    return new ProfileFormSettings_Factory(contextProvider, userProvider);
  }

  public static ProfileFormSettings newInstance(Context context, IUserProvider userProvider) {
    return new ProfileFormSettings(context, userProvider);
  }
}
