/*
 * Hands out CourseCuratorStorage objects for the dependency graph. Having no inputs, a single
 * shared factory serves every caller, and each get builds a new storage.
 */
package com.torleno.islearn.feature_course_reviews_impl.data;

import dagger.internal.Factory;

public final class CourseCuratorStorage_Factory implements Factory<CourseCuratorStorage> {
  @Override
  public CourseCuratorStorage get() {
    return newInstance();
  }

  public static CourseCuratorStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CourseCuratorStorage newInstance() {
    return new CourseCuratorStorage();
  }

  /**
   * Holds the shared factory, which is created when create is first called.
   */
  private static final class InstanceHolder {
    private static final CourseCuratorStorage_Factory INSTANCE = new CourseCuratorStorage_Factory();
  }
}
