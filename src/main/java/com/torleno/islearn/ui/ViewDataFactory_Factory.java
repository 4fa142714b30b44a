/*
 * Supplies ViewDataFactory objects, which take no dependencies, so this factory keeps no state.
 */
package com.torleno.islearn.ui;

import dagger.internal.Factory;

public final class ViewDataFactory_Factory implements Factory<ViewDataFactory> {
  @Override
  public ViewDataFactory get() {
    return newInstance();
  }

  public static ViewDataFactory_Factory create() {
    // Returns one shared factory, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static ViewDataFactory newInstance() {
    return new ViewDataFactory();
  }

  private static final class InstanceHolder {
    private static final ViewDataFactory_Factory INSTANCE = new ViewDataFactory_Factory();
  }
}
