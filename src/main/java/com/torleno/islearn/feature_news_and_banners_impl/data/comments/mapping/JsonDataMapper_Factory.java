/*
 * Supplies JsonDataMapper objects, which need nothing injected. One shared factory serves every
 * caller, and each get() makes a new mapper.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.comments.mapping;

import dagger.internal.Factory;

public final class JsonDataMapper_Factory implements Factory<JsonDataMapper> {
  @Override
  public JsonDataMapper get() {
    return newInstance();
  }

  public static JsonDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsonDataMapper newInstance() {
    return new JsonDataMapper();
  }

  /**
   * Lazy holder: INSTANCE is built the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final JsonDataMapper_Factory INSTANCE = new JsonDataMapper_Factory();
  }
}
