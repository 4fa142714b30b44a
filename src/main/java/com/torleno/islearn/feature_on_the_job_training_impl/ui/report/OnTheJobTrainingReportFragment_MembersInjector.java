/*
 * Dagger members injector that fills the report fragment's two lateinit fields, the empty-list
 * image toggle and the WebView initializer, from providers. The fragment reaches it through the
 * component's inject in onCreate, before onViewCreated reads either field, and each injectMembers
 * asks both providers again.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.report;

import com.torleno.islearn.coreutils.webview.IWebviewInitializer;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnTheJobTrainingReportFragment_MembersInjector implements MembersInjector<OnTheJobTrainingReportFragment> {
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  public OnTheJobTrainingReportFragment_MembersInjector(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IWebviewInitializer> webviewInitializerProvider) {
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.webviewInitializerProvider = webviewInitializerProvider;
  }

  public static MembersInjector<OnTheJobTrainingReportFragment> create(Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IWebviewInitializer> webviewInitializerProvider) {
    return new OnTheJobTrainingReportFragment_MembersInjector(emptyListImageFeatureToggleProvider, webviewInitializerProvider);
  }

  @Override
  public void injectMembers(OnTheJobTrainingReportFragment instance) {
    // Each call sets both fields, so injecting a second time replaces them with whatever the
    // providers return then.
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
  }

  /**
   * Static so a single field can be set without a MembersInjector instance.
   */
  public static void injectEmptyListImageFeatureToggle(OnTheJobTrainingReportFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectWebviewInitializer(OnTheJobTrainingReportFragment instance, IWebviewInitializer webviewInitializer) {
    instance.webviewInitializer = webviewInitializer;
  }
}
