/*
 * Fills the two injectable fields of an AppraisalReportFragment that has already been constructed
 * elsewhere. injectMembers draws one value from each provider and writes it through the static
 * helpers, webview initializer first, then permissions settings. The helpers assign the fields
 * directly, so those fields must stay visible to this package, and the fragment has no values in
 * them until injection runs.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppraisalReportFragment_MembersInjector implements MembersInjector<AppraisalReportFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<PermissionsSettings> permissionsSettingsProvider;

  public AppraisalReportFragment_MembersInjector(
      Provider<IWebviewInitializer> webviewInitializerProvider,
      Provider<PermissionsSettings> permissionsSettingsProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.permissionsSettingsProvider = permissionsSettingsProvider;
  }

  public static MembersInjector<AppraisalReportFragment> create(
      Provider<IWebviewInitializer> webviewInitializerProvider,
      Provider<PermissionsSettings> permissionsSettingsProvider) {
    return new AppraisalReportFragment_MembersInjector(webviewInitializerProvider, permissionsSettingsProvider);
  }

  @Override
  public void injectMembers(AppraisalReportFragment instance) {
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectPermissionsSettings(instance, permissionsSettingsProvider.get());
  }

  /**
   * Callable alone to set only this field; it overwrites any value already present and does not
   * check for null.
   */
  public static void injectWebviewInitializer(AppraisalReportFragment instance,
      IWebviewInitializer webviewInitializer) {
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectPermissionsSettings(AppraisalReportFragment instance,
      PermissionsSettings permissionsSettings) {
    instance.permissionsSettings = permissionsSettings;
  }
}
