/*
 * Dagger factory for FeaturesMapper, which needs no dependencies: create() always returns the one
 * factory held in InstanceHolder, and each get() builds a new mapper.
 */
package com.torleno.islearn.feature_account_impl.repository;

import dagger.internal.Factory;

public final class FeaturesMapper_Factory implements Factory<FeaturesMapper> {
  @Override
  public FeaturesMapper get() {
    return newInstance();
  }

  public static FeaturesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturesMapper newInstance() {
    return new FeaturesMapper();
  }

  private static final class InstanceHolder {
    private static final FeaturesMapper_Factory INSTANCE = new FeaturesMapper_Factory();
  }
}
