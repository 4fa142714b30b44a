/*
 * Supplies SupervisorRequestFragmentProvider instances to Dagger. create returns one shared
 * factory, created when InstanceHolder is first loaded. Each get builds a fresh provider through
 * newInstance, because it needs no dependencies.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.presentation;

import dagger.internal.Factory;

public final class SupervisorRequestFragmentProvider_Factory implements Factory<SupervisorRequestFragmentProvider> {
  @Override
  public SupervisorRequestFragmentProvider get() {
    return newInstance();
  }

  public static SupervisorRequestFragmentProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupervisorRequestFragmentProvider newInstance() {
    return new SupervisorRequestFragmentProvider();
  }

  private static final class InstanceHolder {
    private static final SupervisorRequestFragmentProvider_Factory INSTANCE = new SupervisorRequestFragmentProvider_Factory();
  }
}
