/*
 * Supplies NewsListSettings to dependency injection by resolving a Context provider on every get()
 * and constructing new settings from it; create and newInstance expose those two steps directly.
 */
package com.torleno.islearn.feature_news_and_banners_impl.data.storages;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListSettings_Factory implements Factory<NewsListSettings> {
  private final Provider<Context> contextProvider;

  public NewsListSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsListSettings get() {
    return newInstance(contextProvider.get());
  }

  public static NewsListSettings_Factory create(Provider<Context> contextProvider) {
    return new NewsListSettings_Factory(contextProvider);
  }

  public static NewsListSettings newInstance(Context context) {
    return new NewsListSettings(context);
  }
}
