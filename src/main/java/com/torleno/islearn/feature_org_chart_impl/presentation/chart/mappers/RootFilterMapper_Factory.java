/*
 * Dagger Factory for RootFilterMapper. It keeps providers for the Context and the leave status UI
 * mapper, and it builds a new RootFilterMapper from them on each get(). Unlike the no-argument
 * factories here, create() returns a new factory on every call rather than a shared one.
 */
package com.torleno.islearn.feature_org_chart_impl.presentation.chart.mappers;

import android.content.Context;

import com.torleno.islearn.feature_public_profile_api.ui.IUserLeaveStatusUiMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootFilterMapper_Factory implements Factory<RootFilterMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider;

  public RootFilterMapper_Factory(Provider<Context> contextProvider, Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider) {
    this.contextProvider = contextProvider;
    this.userLeaveStatusUiMapperProvider = userLeaveStatusUiMapperProvider;
  }

  @Override
  public RootFilterMapper get() {
    // Both providers are read at get() time, not when the factory is built. Each mapper gets
    // whatever the providers yield at that moment.
    return newInstance(contextProvider.get(), userLeaveStatusUiMapperProvider.get());
  }

  public static RootFilterMapper_Factory create(Provider<Context> contextProvider, Provider<IUserLeaveStatusUiMapper> userLeaveStatusUiMapperProvider) {
    return new RootFilterMapper_Factory(contextProvider, userLeaveStatusUiMapperProvider);
  }

  /**
   * Builds a mapper straight from the given objects, with no provider involved.
   */
  public static RootFilterMapper newInstance(Context context, IUserLeaveStatusUiMapper userLeaveStatusUiMapper) {
    return new RootFilterMapper(context, userLeaveStatusUiMapper);
  }
}
