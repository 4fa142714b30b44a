/*
 * Creates a PublicProfileCache with its no-argument constructor on each get; the factory itself
 * keeps no state and is shared through InstanceHolder.
 */
package com.torleno.islearn.feature_public_profile_impl.domain;

import dagger.internal.Factory;

public final class PublicProfileCache_Factory implements Factory<PublicProfileCache> {
  @Override
  public PublicProfileCache get() {
    return newInstance();
  }

  public static PublicProfileCache_Factory create() {
    // Every call returns the same factory instance.
    return InstanceHolder.INSTANCE;
  }

  public static PublicProfileCache newInstance() {
    return new PublicProfileCache();
  }

  private static final class InstanceHolder {
    private static final PublicProfileCache_Factory INSTANCE = new PublicProfileCache_Factory();
  }
}
