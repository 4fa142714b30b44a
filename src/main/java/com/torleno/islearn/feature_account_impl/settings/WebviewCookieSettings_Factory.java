/*
 * Dagger factory that produces WebviewCookieSettings, taking its Context from the provider stored
 * by create.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewCookieSettings_Factory implements Factory<WebviewCookieSettings> {
  private final Provider<Context> contextProvider;

  public WebviewCookieSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched at call time, not when the factory is built, and a new
   * WebviewCookieSettings comes back from newInstance on each call.
   */
  @Override
  public WebviewCookieSettings get() {
    return newInstance(contextProvider.get());
  }

  public static WebviewCookieSettings_Factory create(Provider<Context> contextProvider) {
    return new WebviewCookieSettings_Factory(contextProvider);
  }

  public static WebviewCookieSettings newInstance(Context context) {
    return new WebviewCookieSettings(context);
  }
}
