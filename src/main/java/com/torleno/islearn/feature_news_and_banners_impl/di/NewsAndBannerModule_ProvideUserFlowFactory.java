package com.torleno.islearn.feature_news_and_banners_impl.di;

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;
import com.torleno.islearn.feature_account_api.domain.account.LearnUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.flow.Flow;

public final class NewsAndBannerModule_ProvideUserFlowFactory implements Factory<Flow<LearnUser>> {
  private final NewsAndBannerModule module;

  private final Provider<IUserProvider> userProvider;

  public NewsAndBannerModule_ProvideUserFlowFactory(NewsAndBannerModule module, Provider<IUserProvider> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  @Override
  public Flow<LearnUser> get() {
    return provideUserFlow(module, userProvider.get());
  }

  public static NewsAndBannerModule_ProvideUserFlowFactory create(NewsAndBannerModule module, Provider<IUserProvider> userProvider) {
    return new NewsAndBannerModule_ProvideUserFlowFactory(module, userProvider);
  }

  public static Flow<LearnUser> provideUserFlow(NewsAndBannerModule instance, IUserProvider userProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserFlow(userProvider));
  }
}
