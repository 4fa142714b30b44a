/*
 * Dagger factory for the debug handler, which needs no dependencies: create() hands out one shared
 * factory kept by a lazily loaded holder class, while get() still builds a new handler on every
 * call.
 */
package com.torleno.islearn.feature_app_update.presentation.feature;


import dagger.internal.Factory;

public final class DebugAppUpdateFeatureHandler_Factory implements Factory<DebugAppUpdateFeatureHandler> {
  @Override
  public DebugAppUpdateFeatureHandler get() {
    return newInstance();
  }

  public static DebugAppUpdateFeatureHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugAppUpdateFeatureHandler newInstance() {
    return new DebugAppUpdateFeatureHandler();
  }

  private static final class InstanceHolder {
    private static final DebugAppUpdateFeatureHandler_Factory INSTANCE = new DebugAppUpdateFeatureHandler_Factory();
  }
}
