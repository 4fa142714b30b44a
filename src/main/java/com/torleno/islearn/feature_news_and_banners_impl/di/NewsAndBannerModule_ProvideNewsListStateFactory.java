/*
 * Supplies NewsListState to dependency injection by calling
 * NewsAndBannerModule.provideNewsListState on every get(); the factory holds only the module and
 * takes no other inputs. checkNotNullFromProvides throws if the module method returns null.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsListState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsAndBannerModule_ProvideNewsListStateFactory implements Factory<NewsListState> {
  private final NewsAndBannerModule module;

  public NewsAndBannerModule_ProvideNewsListStateFactory(NewsAndBannerModule module) {
    this.module = module;
  }

  @Override
  public NewsListState get() {
    return provideNewsListState(module);
  }

  public static NewsAndBannerModule_ProvideNewsListStateFactory create(NewsAndBannerModule module) {
    return new NewsAndBannerModule_ProvideNewsListStateFactory(module);
  }

  public static NewsListState provideNewsListState(NewsAndBannerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsListState());
  }
}
