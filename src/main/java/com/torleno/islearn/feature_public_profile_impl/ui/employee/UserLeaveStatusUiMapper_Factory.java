/*
 * Dagger factory for UserLeaveStatusUiMapper. It keeps a provider of Context, and each get takes a
 * Context from it and builds a new mapper through newInstance. create only wraps the provider, and
 * newInstance builds a mapper from a Context already in hand.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLeaveStatusUiMapper_Factory implements Factory<UserLeaveStatusUiMapper> {
  private final Provider<Context> contextProvider;

  public UserLeaveStatusUiMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserLeaveStatusUiMapper get() {
    return newInstance(contextProvider.get());
  }

  public static UserLeaveStatusUiMapper_Factory create(Provider<Context> contextProvider) {
    return new UserLeaveStatusUiMapper_Factory(contextProvider);
  }

  public static UserLeaveStatusUiMapper newInstance(Context context) {
    return new UserLeaveStatusUiMapper(context);
  }
}
