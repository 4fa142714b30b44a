/*
 * Supplies NewsViewState to dependency injection from NewsAndBannerModule.provideNewsViewState,
 * which takes an IEmptyListImageFeatureToggle and an IOriginalAppFeatureToggle. get() resolves
 * both providers at call time, in that order, passes them to the module method and returns its
 * result after checkNotNullFromProvides rejects null.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle;
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle;
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsAndBannerModule_ProvideNewsViewStateFactory implements Factory<NewsViewState> {
  private final NewsAndBannerModule module;

  /**
   * Both toggle providers are held rather than resolved at construction, so the state is built
   * from the toggle objects current when get() runs.
   */
  private final Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider;

  private final Provider<IOriginalAppFeatureToggle> originalAppFeatureToggleProvider;

  public NewsAndBannerModule_ProvideNewsViewStateFactory(NewsAndBannerModule module, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IOriginalAppFeatureToggle> originalAppFeatureToggleProvider) {
    this.module = module;
    this.emptyListImageFeatureToggleProvider = emptyListImageFeatureToggleProvider;
    this.originalAppFeatureToggleProvider = originalAppFeatureToggleProvider;
  }

  @Override
  public NewsViewState get() {
    return provideNewsViewState(module, emptyListImageFeatureToggleProvider.get(), originalAppFeatureToggleProvider.get());
  }

  public static NewsAndBannerModule_ProvideNewsViewStateFactory create(NewsAndBannerModule module, Provider<IEmptyListImageFeatureToggle> emptyListImageFeatureToggleProvider, Provider<IOriginalAppFeatureToggle> originalAppFeatureToggleProvider) {
    return new NewsAndBannerModule_ProvideNewsViewStateFactory(module, emptyListImageFeatureToggleProvider, originalAppFeatureToggleProvider);
  }

  public static NewsViewState provideNewsViewState(NewsAndBannerModule instance, IEmptyListImageFeatureToggle emptyListImageFeatureToggle, IOriginalAppFeatureToggle originalAppFeatureToggle) {
    // The static form lets callers that already hold the toggles skip the providers; the argument
    // order must match the module method's parameters.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsViewState(emptyListImageFeatureToggle, originalAppFeatureToggle));
  }
}
