/*
 * Builds the stateless list reducer for dependency injection.
 */
package com.torleno.islearn.feature_services_impl.presentation;

import dagger.internal.Factory;

public final class ServiceListReducer_Factory implements Factory<ServiceListReducer> {
  @Override
  public ServiceListReducer get() {
    return newInstance();
  }

  public static ServiceListReducer_Factory create() {
    // Every create call returns the same factory, held lazily in a nested class, while each get
    // still builds a new reducer.
    return InstanceHolder.INSTANCE;
  }

  public static ServiceListReducer newInstance() {
    return new ServiceListReducer();
  }

  private static final class InstanceHolder {
    private static final ServiceListReducer_Factory INSTANCE = new ServiceListReducer_Factory();
  }
}
