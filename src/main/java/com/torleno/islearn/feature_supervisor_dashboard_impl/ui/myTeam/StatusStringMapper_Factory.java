/*
 * Dagger factory for StatusStringMapper: get takes a Context from its provider on every call and
 * builds a new mapper with it, while create wraps a provider and newInstance builds a mapper from
 * a Context directly.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusStringMapper_Factory implements Factory<StatusStringMapper> {
  private final Provider<Context> contextProvider;

  public StatusStringMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StatusStringMapper get() {
    return newInstance(contextProvider.get());
  }

  public static StatusStringMapper_Factory create(Provider<Context> contextProvider) {
    return new StatusStringMapper_Factory(contextProvider);
  }

  public static StatusStringMapper newInstance(Context context) {
    return new StatusStringMapper(context);
  }
}
