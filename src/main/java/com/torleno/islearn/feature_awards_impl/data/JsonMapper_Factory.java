/*
 * Dagger factory for JsonMapper, whose only dependency is an AwardImageUrlMapper resolved through
 * its provider in get(). Together with the mapper and gateway factories it forms the chain:
 * storage and user provider, then image URL mapper, then JSON mapper, then gateway.
 */
package com.torleno.islearn.feature_awards_impl.data;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JsonMapper_Factory implements Factory<JsonMapper> {
  private final Provider<AwardImageUrlMapper> imageUrlMapperProvider;

  public JsonMapper_Factory(Provider<AwardImageUrlMapper> imageUrlMapperProvider) {
    this.imageUrlMapperProvider = imageUrlMapperProvider;
  }

  @Override
  public JsonMapper get() {
    return newInstance(imageUrlMapperProvider.get());
  }

  public static JsonMapper_Factory create(Provider<AwardImageUrlMapper> imageUrlMapperProvider) {
    return new JsonMapper_Factory(imageUrlMapperProvider);
  }

  public static JsonMapper newInstance(AwardImageUrlMapper imageUrlMapper) {
    return new JsonMapper(imageUrlMapper);
  }
}
