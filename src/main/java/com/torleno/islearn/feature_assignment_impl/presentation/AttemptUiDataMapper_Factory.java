/*
 * Builds AttemptUiDataMapper instances from Android Resources, as a Dagger Factory. The Resources
 * provider is stored on construction and queried on every get call, which passes the result to
 * newInstance to build a new mapper.
 */
package com.torleno.islearn.feature_assignment_impl.presentation;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptUiDataMapper_Factory implements Factory<AttemptUiDataMapper> {
  private final Provider<Resources> resourcesProvider;

  public AttemptUiDataMapper_Factory(Provider<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AttemptUiDataMapper get() {
    return newInstance(resourcesProvider.get());
  }

  public static AttemptUiDataMapper_Factory create(Provider<Resources> resourcesProvider) {
    return new AttemptUiDataMapper_Factory(resourcesProvider);
  }

  public static AttemptUiDataMapper newInstance(Resources resources) {
    return new AttemptUiDataMapper(resources);
  }
}
