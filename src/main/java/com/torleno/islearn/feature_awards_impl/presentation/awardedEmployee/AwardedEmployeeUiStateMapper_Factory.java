/*
 * Builds AwardedEmployeeUiStateMapper objects that need an Android Context, which is taken from a
 * stored provider each time get() is called.
 */
package com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwardedEmployeeUiStateMapper_Factory implements Factory<AwardedEmployeeUiStateMapper> {
  private final Provider<Context> contextProvider;

  public AwardedEmployeeUiStateMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AwardedEmployeeUiStateMapper get() {
    // The Context is fetched on each call, so which Context the mapper gets, for example
    // application or activity, is decided by the provider binding and not here.
    return newInstance(contextProvider.get());
  }

  public static AwardedEmployeeUiStateMapper_Factory create(Provider<Context> contextProvider) {
    return new AwardedEmployeeUiStateMapper_Factory(contextProvider);
  }

  public static AwardedEmployeeUiStateMapper newInstance(Context context) {
    return new AwardedEmployeeUiStateMapper(context);
  }
}
