/*
 * Builds DebugAppViewModel for Dagger from two providers: one for the debug-check use case and one
 * for the log-download use case. get fetches both when it runs and passes them to the constructor
 * through newInstance.
 */
package com.torleno.islearn.settings.presentation.aboutApp;

import com.torleno.islearn.settings.domain.CheckDebugEnabledUseCase;
import com.torleno.islearn.settings.domain.DownloadLogsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppViewModel_Factory implements Factory<DebugAppViewModel> {
  private final Provider<CheckDebugEnabledUseCase> checkDebugEnabledProvider;

  private final Provider<DownloadLogsUseCase> downloadLogsProvider;

  public DebugAppViewModel_Factory(Provider<CheckDebugEnabledUseCase> checkDebugEnabledProvider,
      Provider<DownloadLogsUseCase> downloadLogsProvider) {
    this.checkDebugEnabledProvider = checkDebugEnabledProvider;
    this.downloadLogsProvider = downloadLogsProvider;
  }

  /**
   * Each call makes a new view model with new use cases, because CheckDebugEnabledUseCase_Factory
   * and DownloadLogsUseCase_Factory also construct on every get.
   */
  @Override
  public DebugAppViewModel get() {
    return newInstance(checkDebugEnabledProvider.get(), downloadLogsProvider.get());
  }

  public static DebugAppViewModel_Factory create(Provider<CheckDebugEnabledUseCase> checkDebugEnabledProvider,
      Provider<DownloadLogsUseCase> downloadLogsProvider) {
    return new DebugAppViewModel_Factory(checkDebugEnabledProvider, downloadLogsProvider);
  }

  public static DebugAppViewModel newInstance(CheckDebugEnabledUseCase checkDebugEnabled, DownloadLogsUseCase downloadLogs) {
    return new DebugAppViewModel(checkDebugEnabled, downloadLogs);
  }
}
