/*
 * Sets a PdfViewerFragment's permissions settings and analytics logger from two Dagger providers.
 * injectMembers fetches a value from each provider in turn and passes it to the matching static
 * setter, which writes it straight into the fragment's field.
 */
package com.torleno.islearn.play.ui.fragments;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdfViewerFragment_MembersInjector implements MembersInjector<PdfViewerFragment> {
  private final Provider<PermissionsSettings> permissionsSettingsProvider;

  private final Provider<IAnalyticsLogger> analyticsLoggerProvider;

  public PdfViewerFragment_MembersInjector(Provider<PermissionsSettings> permissionsSettingsProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    this.permissionsSettingsProvider = permissionsSettingsProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  public static MembersInjector<PdfViewerFragment> create(
      Provider<PermissionsSettings> permissionsSettingsProvider,
      Provider<IAnalyticsLogger> analyticsLoggerProvider) {
    return new PdfViewerFragment_MembersInjector(permissionsSettingsProvider, analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(PdfViewerFragment instance) {
    // The permissions settings are written before the analytics logger. If the first provider's
    // get throws, the logger field stays unset.
    injectPermissionsSettings(instance, permissionsSettingsProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * This setter can be called on its own, for example to place a test double on a fragment without
   * any provider.
   */
  public static void injectPermissionsSettings(PdfViewerFragment instance,
      PermissionsSettings permissionsSettings) {
    instance.permissionsSettings = permissionsSettings;
  }

  public static void injectAnalyticsLogger(PdfViewerFragment instance,
      IAnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
