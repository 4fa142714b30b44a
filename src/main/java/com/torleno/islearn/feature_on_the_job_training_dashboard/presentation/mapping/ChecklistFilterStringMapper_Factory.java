/*
 * Supplies ChecklistFilterStringMapper instances, each built around a Context taken from the
 * provider at that get call.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChecklistFilterStringMapper_Factory implements Factory<ChecklistFilterStringMapper> {
  private final Provider<Context> contextProvider;

  public ChecklistFilterStringMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChecklistFilterStringMapper get() {
    // The Context is read from the provider on each call. Which Context the mapper receives, and
    // how long it lives, depends on how that provider is bound.
    return newInstance(contextProvider.get());
  }

  public static ChecklistFilterStringMapper_Factory create(Provider<Context> contextProvider) {
    return new ChecklistFilterStringMapper_Factory(contextProvider);
  }

  public static ChecklistFilterStringMapper newInstance(Context context) {
    return new ChecklistFilterStringMapper(context);
  }
}
