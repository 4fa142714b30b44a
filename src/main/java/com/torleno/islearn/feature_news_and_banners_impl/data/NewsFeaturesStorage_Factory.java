/*
 * Builds NewsFeaturesStorage, which needs no inputs.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data;

import dagger.internal.Factory;

public final class NewsFeaturesStorage_Factory implements Factory<NewsFeaturesStorage> {
  @Override
  public NewsFeaturesStorage get() {
    return newInstance();
  }

  public static NewsFeaturesStorage_Factory create() {
    // Every create returns the one factory held by InstanceHolder, made on first use of that
    // class; each get still builds a new storage.
    return InstanceHolder.INSTANCE;
  }

  public static NewsFeaturesStorage newInstance() {
    return new NewsFeaturesStorage();
  }

  private static final class InstanceHolder {
    private static final NewsFeaturesStorage_Factory INSTANCE = new NewsFeaturesStorage_Factory();
  }
}
