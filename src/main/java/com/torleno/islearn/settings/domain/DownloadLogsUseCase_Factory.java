/*
 * Builds DownloadLogsUseCase for Dagger from a Context provider. get fetches the Context when it
 * runs and passes it to the constructor through newInstance, so each call yields a new use case.
 */
package com.torleno.islearn.settings.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadLogsUseCase_Factory implements Factory<DownloadLogsUseCase> {
  private final Provider<Context> contextProvider;

  public DownloadLogsUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadLogsUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static DownloadLogsUseCase_Factory create(Provider<Context> contextProvider) {
    return new DownloadLogsUseCase_Factory(contextProvider);
  }

  public static DownloadLogsUseCase newInstance(Context context) {
    return new DownloadLogsUseCase(context);
  }
}
