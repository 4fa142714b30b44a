/*
 * Dagger factory for ComplaintRequestBodyCreator, which needs no dependencies. create returns one
 * shared factory, and each get builds a new creator.
 */
package com.torleno.islearn.feature_terms_of_use.data.gateway;

import dagger.internal.Factory;

public final class ComplaintRequestBodyCreator_Factory implements Factory<ComplaintRequestBodyCreator> {
  @Override
  public ComplaintRequestBodyCreator get() {
    return newInstance();
  }

  public static ComplaintRequestBodyCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComplaintRequestBodyCreator newInstance() {
    return new ComplaintRequestBodyCreator();
  }

  /**
   * The JVM initializes this holder when it is first touched, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ComplaintRequestBodyCreator_Factory INSTANCE = new ComplaintRequestBodyCreator_Factory();
  }
}
