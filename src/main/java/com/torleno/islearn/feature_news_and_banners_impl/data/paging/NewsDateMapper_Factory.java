/*
 * Supplies NewsDateMapper objects, which need nothing injected. create() hands out one shared
 * factory, and each get() builds a fresh mapper.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.paging;

import dagger.internal.Factory;

public final class NewsDateMapper_Factory implements Factory<NewsDateMapper> {
  @Override
  public NewsDateMapper get() {
    return newInstance();
  }

  public static NewsDateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsDateMapper newInstance() {
    return new NewsDateMapper();
  }

  /**
   * Lazy holder: the shared factory is made when this class is first used.
   */
  private static final class InstanceHolder {
    private static final NewsDateMapper_Factory INSTANCE = new NewsDateMapper_Factory();
  }
}
