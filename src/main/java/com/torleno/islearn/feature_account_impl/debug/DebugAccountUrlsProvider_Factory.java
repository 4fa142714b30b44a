/*
 * Dagger factory that builds a new DebugAccountUrlsProvider on every get, through one shared
 * factory instance held lazily.
 */
package com.torleno.islearn.feature_account_impl.debug;

import dagger.internal.Factory;

public final class DebugAccountUrlsProvider_Factory implements Factory<DebugAccountUrlsProvider> {
  @Override
  public DebugAccountUrlsProvider get() {
    return newInstance();
  }

  public static DebugAccountUrlsProvider_Factory create() {
    // The holder class loads on first use, so the single factory is created at that point.
    return InstanceHolder.INSTANCE;
  }

  public static DebugAccountUrlsProvider newInstance() {
    return new DebugAccountUrlsProvider();
  }

  private static final class InstanceHolder {
    private static final DebugAccountUrlsProvider_Factory INSTANCE = new DebugAccountUrlsProvider_Factory();
  }
}
