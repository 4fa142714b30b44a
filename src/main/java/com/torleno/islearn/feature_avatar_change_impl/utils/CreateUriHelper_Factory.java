/*
 * Builds CreateUriHelper for Dagger from a Context and an IThreeTenDateProvider. get takes one of
 * each from its providers on every call, so each get makes a new helper.
 */
package com.torleno.islearn.feature_avatar_change_impl.utils;

import android.content.Context;
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateUriHelper_Factory implements Factory<CreateUriHelper> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this field holds a Provider, not the date provider itself.
   */
  private final Provider<IThreeTenDateProvider> dateProvider;

  public CreateUriHelper_Factory(Provider<Context> contextProvider, Provider<IThreeTenDateProvider> dateProvider) {
    this.contextProvider = contextProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public CreateUriHelper get() {
    return newInstance(contextProvider.get(), dateProvider.get());
  }

  public static CreateUriHelper_Factory create(Provider<Context> contextProvider, Provider<IThreeTenDateProvider> dateProvider) {
    return new CreateUriHelper_Factory(contextProvider, dateProvider);
  }

  /**
   * Also usable directly when both values are at hand.
   */
  public static CreateUriHelper newInstance(Context context, IThreeTenDateProvider dateProvider) {
    return new CreateUriHelper(context, dateProvider);
  }
}
