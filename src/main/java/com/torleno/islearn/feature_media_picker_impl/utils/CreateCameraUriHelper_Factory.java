/*
 * Builds CreateCameraUriHelper instances from two providers. create and the constructor only store
 * the providers. Each get asks both providers for a Context and an IThreeTenDateProvider and
 * passes them through newInstance to the constructor. Every call therefore returns a new helper.
 */
package com.torleno.islearn.feature_media_picker_impl.utils;

import android.content.Context;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCameraUriHelper_Factory implements Factory<CreateCameraUriHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IThreeTenDateProvider> dateProvider;

  public CreateCameraUriHelper_Factory(Provider<Context> contextProvider,
      Provider<IThreeTenDateProvider> dateProvider) {
    this.contextProvider = contextProvider;
    this.dateProvider = dateProvider;
  }

  @Override
  public CreateCameraUriHelper get() {
    return newInstance(contextProvider.get(), dateProvider.get());
  }

  public static CreateCameraUriHelper_Factory create(Provider<Context> contextProvider,
      Provider<IThreeTenDateProvider> dateProvider) {
    return new CreateCameraUriHelper_Factory(contextProvider, dateProvider);
  }

  public static CreateCameraUriHelper newInstance(Context context,
      IThreeTenDateProvider dateProvider) {
    return new CreateCameraUriHelper(context, dateProvider);
  }
}
