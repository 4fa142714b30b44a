/*
 * Supplies BreadCrumbsStringMapper for Dagger from a single Android Context provider. get() reads
 * that provider every time it builds a new mapper.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.mapping;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BreadCrumbsStringMapper_Factory implements Factory<BreadCrumbsStringMapper> {
  private final Provider<Context> contextProvider;

  public BreadCrumbsStringMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BreadCrumbsStringMapper get() {
    // Which Context arrives here depends entirely on how the provider passed to create() is bound.
    return newInstance(contextProvider.get());
  }

  public static BreadCrumbsStringMapper_Factory create(Provider<Context> contextProvider) {
    return new BreadCrumbsStringMapper_Factory(contextProvider);
  }

  public static BreadCrumbsStringMapper newInstance(Context context) {
    return new BreadCrumbsStringMapper(context);
  }
}
