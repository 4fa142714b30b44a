package com.torleno.islearn.feature_news_and_banners_impl.domain.news;

import com.torleno.islearn.coreutils.time.IThreeTenDateProvider;
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsExpiredNewsUrlUseCase_Factory implements Factory<IsExpiredNewsUrlUseCase> {
  private final Provider<IThreeTenDateProvider> dateProvider;

  private final Provider<IUserProvider> userProvider;

  public IsExpiredNewsUrlUseCase_Factory(Provider<IThreeTenDateProvider> dateProvider, Provider<IUserProvider> userProvider) {
    this.dateProvider = dateProvider;
    this.userProvider = userProvider;
  }

  @Override
  public IsExpiredNewsUrlUseCase get() {
    return newInstance(dateProvider.get(), userProvider.get());
  }

  public static IsExpiredNewsUrlUseCase_Factory create(Provider<IThreeTenDateProvider> dateProvider, Provider<IUserProvider> userProvider) {
    return new IsExpiredNewsUrlUseCase_Factory(dateProvider, userProvider);
  }

  public static IsExpiredNewsUrlUseCase newInstance(IThreeTenDateProvider dateProvider, IUserProvider userProvider) {
    return new IsExpiredNewsUrlUseCase(dateProvider, userProvider);
  }
}
