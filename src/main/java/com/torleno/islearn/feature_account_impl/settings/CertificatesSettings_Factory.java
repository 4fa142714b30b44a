/*
 * Supplies CertificatesSettings to Dagger: get() obtains a Context from contextProvider and passes
 * it to newInstance, which constructs the settings.
 */
package com.torleno.islearn.feature_account_impl.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificatesSettings_Factory implements Factory<CertificatesSettings> {
  private final Provider<Context> contextProvider;

  public CertificatesSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads the provider again and returns a new instance; this factory caches nothing.
   */
  @Override
  public CertificatesSettings get() {
    return newInstance(contextProvider.get());
  }

  public static CertificatesSettings_Factory create(Provider<Context> contextProvider) {
    return new CertificatesSettings_Factory(contextProvider);
  }

  public static CertificatesSettings newInstance(Context context) {
    return new CertificatesSettings(context);
  }
}
