/*
 * Fills SessionViewFragment's two injected fields, jsInjector and webviewInitializer, through
 * Dagger's MembersInjector. It holds one Provider per field; injectMembers takes a value from each
 * and passes it to the matching static setter, which writes the field directly. Both fields must
 * be set before onViewCreated, which uses them to set up and load the page.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionView;

import com.torleno.islearn.coreremote.web.JsInjector;
import com.torleno.islearn.coreutils.webview.IWebviewInitializer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionViewFragment_MembersInjector implements MembersInjector<SessionViewFragment> {
  private final Provider<JsInjector> jsInjectorProvider;

  private final Provider<IWebviewInitializer> webviewInitializerProvider;

  public SessionViewFragment_MembersInjector(Provider<JsInjector> jsInjectorProvider, Provider<IWebviewInitializer> webviewInitializerProvider) {
    this.jsInjectorProvider = jsInjectorProvider;
    this.webviewInitializerProvider = webviewInitializerProvider;
  }

  public static MembersInjector<SessionViewFragment> create(Provider<JsInjector> jsInjectorProvider, Provider<IWebviewInitializer> webviewInitializerProvider) {
    return new SessionViewFragment_MembersInjector(jsInjectorProvider, webviewInitializerProvider);
  }

  @Override
  public void injectMembers(SessionViewFragment instance) {
    injectJsInjector(instance, jsInjectorProvider.get());
    injectWebviewInitializer(instance, webviewInitializerProvider.get());
  }

  /**
   * Static, so a caller can set the field without going through a Provider.
   */
  public static void injectJsInjector(SessionViewFragment instance, JsInjector jsInjector) {
    instance.jsInjector = jsInjector;
  }

  public static void injectWebviewInitializer(SessionViewFragment instance, IWebviewInitializer webviewInitializer) {
    instance.webviewInitializer = webviewInitializer;
  }
}
