/*
 * Dagger members injector for PrivacyPolicyFragment: injectMembers draws an IWebviewInitializer
 * from its provider and sets it through injectWebviewInitializer. The fragment runs this when it
 * calls the component's inject in onCreate.
 */
package com.torleno.islearn.feature_privacy_policy_impl.ui;

import com.torleno.islearn.coreutils.webview.IWebviewInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyFragment_MembersInjector implements MembersInjector<PrivacyPolicyFragment> {
  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  public PrivacyPolicyFragment_MembersInjector(
      Provider<IWebviewInitializer> webviewInitializerProvider) {
    this.webviewInitializerProvider = webviewInitializerProvider;
  }

  public static MembersInjector<PrivacyPolicyFragment> create(
      Provider<IWebviewInitializer> webviewInitializerProvider) {
    return new PrivacyPolicyFragment_MembersInjector(webviewInitializerProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyFragment instance) {
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
  }

  public static void injectWebviewInitializer(PrivacyPolicyFragment instance,
      IWebviewInitializer webviewInitializer) {
    // A direct field write works because the lateinit property exposes its backing field, so no
    // setter is needed.
    instance.webviewInitializer = webviewInitializer;
  }
}
