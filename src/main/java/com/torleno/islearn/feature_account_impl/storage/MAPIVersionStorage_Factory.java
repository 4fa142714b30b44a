/*
 * Dagger factory that builds MAPIVersionStorage from a Context obtained through a provider.
 */
package com.torleno.islearn.feature_account_impl.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MAPIVersionStorage_Factory implements Factory<MAPIVersionStorage> {
  private final Provider<Context> contextProvider;

  public MAPIVersionStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context on each call and constructs through newInstance, so the factory itself
   * returns a new MAPIVersionStorage every time.
   */
  @Override
  public MAPIVersionStorage get() {
    return newInstance(contextProvider.get());
  }

  public static MAPIVersionStorage_Factory create(Provider<Context> contextProvider) {
    return new MAPIVersionStorage_Factory(contextProvider);
  }

  public static MAPIVersionStorage newInstance(Context context) {
    return new MAPIVersionStorage(context);
  }
}
