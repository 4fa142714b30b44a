/*
 * Dagger factory for ComplaintMapper: one shared factory instance, and a new mapper on every get.
 */
package com.torleno.islearn.feature_terms_of_use.data;

import dagger.internal.Factory;

public final class ComplaintMapper_Factory implements Factory<ComplaintMapper> {
  @Override
  public ComplaintMapper get() {
    return newInstance();
  }

  public static ComplaintMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComplaintMapper newInstance() {
    return new ComplaintMapper();
  }

  /**
   * The holder class creates the single factory lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ComplaintMapper_Factory INSTANCE = new ComplaintMapper_Factory();
  }
}
