/*
 * Builds ItemsMapper objects from three injected providers: an Android Context, a MessageMapper
 * and an empty-list image feature toggle. get resolves each provider in constructor order and
 * passes the results to newInstance, which can also be called directly when the dependencies are
 * already in hand. Nothing is cached here, so each get call constructs a fresh ItemsMapper.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat;

import android.content.Context;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsMapper_Factory implements Factory<ItemsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  public ItemsMapper_Factory(Provider<Context> contextProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    this.contextProvider = contextProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
  }

  @Override
  public ItemsMapper get() {
    // Providers are resolved left to right on every call. Whether the same Context or
    // MessageMapper comes back depends on how those providers behave, not on this factory.
    return newInstance(contextProvider.get(), messageMapperProvider.get(), emptyListImageFeatureToggleProvider.get());
  }

  public static ItemsMapper_Factory create(Provider<Context> contextProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider) {
    return new ItemsMapper_Factory(contextProvider, messageMapperProvider, emptyListImageFeatureToggleProvider);
  }

  public static ItemsMapper newInstance(Context context, MessageMapper messageMapper,
      IEmptyListImageFeatureToggle emptyListImageFeatureToggle) {
    return new ItemsMapper(context, messageMapper, emptyListImageFeatureToggle);
  }
}
