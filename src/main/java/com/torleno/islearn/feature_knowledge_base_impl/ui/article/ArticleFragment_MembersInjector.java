/*
 * Fills ArticleFragment's five injected fields from Providers, one for each field. injectMembers
 * takes one value from each provider per call and hands it to a static method that assigns the
 * field directly. That is why the fragment's injected fields must be visible to this class rather
 * than private. ArticleFragment reaches this through IKnowledgeBaseComponent's inject call in
 * onAttach.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.article;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.permissions.PermissionsSettings;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleFragment_MembersInjector implements MembersInjector<ArticleFragment> {
  /**
   * Each provider is asked anew on every injection, so the scope of its binding decides whether
   * fragments share an instance.
   */
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  private final Provider<PermissionsSettings> mPermissionSettingsProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<IOriginalAppFeatureToggle> originalAppFeatureToggleProvider;

  private final Provider<JsInjector> jsInjectorProvider;

  /**
   * The constructor only keeps the providers, and nothing is resolved until injectMembers runs.
   */
  public ArticleFragment_MembersInjector(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<PermissionsSettings> mPermissionSettingsProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IOriginalAppFeatureToggle> originalAppFeatureToggleProvider, Provider<JsInjector> jsInjectorProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
    this.mPermissionSettingsProvider = mPermissionSettingsProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.originalAppFeatureToggleProvider = originalAppFeatureToggleProvider;
    this.jsInjectorProvider = jsInjectorProvider;
  }

  /**
   * This builds an injector over the same five providers, in the order of the fields.
   */
  public static MembersInjector<ArticleFragment> create(Provider<IWebviewInitializer> webviewInitializerProvider, Provider<PermissionsSettings> mPermissionSettingsProvider, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IOriginalAppFeatureToggle> originalAppFeatureToggleProvider, Provider<JsInjector> jsInjectorProvider) {
    return new ArticleFragment_MembersInjector(webviewInitializerProvider, mPermissionSettingsProvider, emptyListImageFeatureToggleProvider, originalAppFeatureToggleProvider, jsInjectorProvider);
  }

  /**
   * The fields are set in declaration order. A provider that throws stops the injection, and the
   * fields after it stay uninitialized lateinit properties.
   */
  @Override
  public void injectMembers(ArticleFragment instance) {
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
    injectMPermissionSettings(instance, mPermissionSettingsProvider.get());
    injectEmptyListImageFeatureToggle(instance, emptyListImageFeatureToggleProvider.get());
    injectOriginalAppFeatureToggle(instance, originalAppFeatureToggleProvider.get());
    injectJsInjector(instance, jsInjectorProvider.get());
  }

  /**
   * The static setters let a single field be assigned without going through the providers, and
   * each one only writes the field.
   */
  public static void injectWebviewInitializer(ArticleFragment instance, IWebviewInitializer webviewInitializer) {
    instance.webviewInitializer = webviewInitializer;
  }

  public static void injectMPermissionSettings(ArticleFragment instance, PermissionsSettings mPermissionSettings) {
    instance.mPermissionSettings = mPermissionSettings;
  }

  public static void injectEmptyListImageFeatureToggle(ArticleFragment instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    instance.emptyListImageFeatureToggle = emptyListImageFeatureToggle;
  }

  public static void injectOriginalAppFeatureToggle(ArticleFragment instance, IOriginalAppFeatureToggle originalAppFeatureToggle) {
    instance.originalAppFeatureToggle = originalAppFeatureToggle;
  }

  public static void injectJsInjector(ArticleFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }
}
