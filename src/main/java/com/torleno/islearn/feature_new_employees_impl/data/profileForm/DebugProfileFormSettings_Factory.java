/*
 * Dagger factory for DebugProfileFormSettings, which takes no dependencies. create hands out one
 * shared factory held in InstanceHolder, and get builds a new instance on every call. Any single
 * instance under the feature scope comes from the component, not from this factory.
 */
package com.torleno.islearn.feature_new_employees_impl.data.profileForm;

import dagger.internal.Factory;

public final class DebugProfileFormSettings_Factory implements Factory<DebugProfileFormSettings> {
  @Override
  public DebugProfileFormSettings get() {
    return newInstance();
  }

  public static DebugProfileFormSettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugProfileFormSettings newInstance() {
    return new DebugProfileFormSettings();
  }

  private static final class InstanceHolder {
    private static final DebugProfileFormSettings_Factory INSTANCE = new DebugProfileFormSettings_Factory();
  }
}
