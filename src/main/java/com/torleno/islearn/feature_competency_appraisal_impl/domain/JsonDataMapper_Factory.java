/*
 * Hands Dagger JsonDataMapper instances: one shared factory, reached through create, builds a new
 * mapper on every get call.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.domain;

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
   * Lazy holder: the JVM builds INSTANCE once, on first use of create.
   */
  private static final class InstanceHolder {
    private static final JsonDataMapper_Factory INSTANCE = new JsonDataMapper_Factory();
  }
}
