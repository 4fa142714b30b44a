/*
 * Supplies `DesignSettingsMapper` instances. The mapper needs no dependencies, so one shared
 * factory object serves every caller, while each `get()` still makes a new mapper.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common;

import dagger.internal.Factory;

public final class DesignSettingsMapper_Factory implements Factory<DesignSettingsMapper> {
  @Override
  public DesignSettingsMapper get() {
    return newInstance();
  }

  public static DesignSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DesignSettingsMapper newInstance() {
    return new DesignSettingsMapper();
  }

  /**
   * Holder idiom: `INSTANCE` is created on the first `create()` call, with JVM class
   * initialisation guarding concurrent first use.
   */
  private static final class InstanceHolder {
    private static final DesignSettingsMapper_Factory INSTANCE = new DesignSettingsMapper_Factory();
  }
}
