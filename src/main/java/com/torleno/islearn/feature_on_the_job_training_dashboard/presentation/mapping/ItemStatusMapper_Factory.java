/*
 * Supplies ItemStatusMapper instances to Dagger, each built around an Android Context taken from
 * the stored provider at the moment get() is called.
 */
package com.torleno.islearn.feature_on_the_job_training_dashboard.presentation.mapping;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemStatusMapper_Factory implements Factory<ItemStatusMapper> {
  private final Provider<Context> contextProvider;

  public ItemStatusMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemStatusMapper get() {
    // A new mapper per call; the context provider is queried each time.
    return newInstance(contextProvider.get());
  }

  public static ItemStatusMapper_Factory create(Provider<Context> contextProvider) {
    return new ItemStatusMapper_Factory(contextProvider);
  }

  public static ItemStatusMapper newInstance(Context context) {
    return new ItemStatusMapper(context);
  }
}
