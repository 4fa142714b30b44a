/*
 * Supplies CommentsJsonDataMapper objects for Dagger; the mapper takes no arguments, so each get
 * builds a fresh one.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data.comments;

import dagger.internal.Factory;

public final class CommentsJsonDataMapper_Factory implements Factory<CommentsJsonDataMapper> {
  @Override
  public CommentsJsonDataMapper get() {
    return newInstance();
  }

  public static CommentsJsonDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentsJsonDataMapper newInstance() {
    return new CommentsJsonDataMapper();
  }

  /**
   * The JVM creates INSTANCE once, on first access, and every create call returns that same
   * factory.
   */
  private static final class InstanceHolder {
    private static final CommentsJsonDataMapper_Factory INSTANCE = new CommentsJsonDataMapper_Factory();
  }
}
