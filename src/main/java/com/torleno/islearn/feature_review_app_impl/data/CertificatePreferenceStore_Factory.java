/*
 * Gives Dagger a dependency-free factory for CertificatePreferenceStore; one shared factory object
 * serves all callers, yet each get() constructs a new store.
 */
package com.torleno.islearn.feature_review_app_impl.data;

import dagger.internal.Factory;

public final class CertificatePreferenceStore_Factory implements Factory<CertificatePreferenceStore> {
  @Override
  public CertificatePreferenceStore get() {
    return newInstance();
  }

  public static CertificatePreferenceStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CertificatePreferenceStore newInstance() {
    return new CertificatePreferenceStore();
  }

  /**
   * Lazy holder: JVM class initialization creates INSTANCE once, thread-safely, the first time
   * create() touches this class.
   */
  private static final class InstanceHolder {
    private static final CertificatePreferenceStore_Factory INSTANCE = new CertificatePreferenceStore_Factory();
  }
}
