/*
 * Dagger factory for CommentsCache. create returns one shared factory from a holder that is set up
 * on first use, and each get builds a new, empty cache.
 */
package com.torleno.islearn.feature_comments_impl.data;

import dagger.internal.Factory;

public final class CommentsCache_Factory implements Factory<CommentsCache> {
  @Override
  public CommentsCache get() {
    return newInstance();
  }

  public static CommentsCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentsCache newInstance() {
    return new CommentsCache();
  }

  private static final class InstanceHolder {
    private static final CommentsCache_Factory INSTANCE = new CommentsCache_Factory();
  }
}
