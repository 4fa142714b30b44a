/*
 * Hands the module's IReactionsVibrator to the Dagger graph, calling the module method again on
 * each get() without caching the result.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.islearn.feature_comments_api.IReactionsVibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsAndBannerApiModule_ReactionsVibratorFactory implements Factory<IReactionsVibrator> {
  private final NewsAndBannerApiModule module;

  public NewsAndBannerApiModule_ReactionsVibratorFactory(NewsAndBannerApiModule module) {
    this.module = module;
  }

  @Override
  public IReactionsVibrator get() {
    return reactionsVibrator(module);
  }

  public static NewsAndBannerApiModule_ReactionsVibratorFactory create(
      NewsAndBannerApiModule module) {
    return new NewsAndBannerApiModule_ReactionsVibratorFactory(module);
  }

  public static IReactionsVibrator reactionsVibrator(NewsAndBannerApiModule module) {
    // checkNotNullFromProvides fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.reactionsVibrator());
  }
}
