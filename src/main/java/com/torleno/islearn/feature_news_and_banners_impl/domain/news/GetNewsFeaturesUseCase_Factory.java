package com.torleno.islearn.feature_news_and_banners_impl.domain.news;

import com.torleno.islearn.feature_news_and_banners_impl.data.NewsFeaturesStorage;
import com.torleno.islearn.feature_news_and_banners_impl.data.comments.NewsCommentsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewsFeaturesUseCase_Factory implements Factory<GetNewsFeaturesUseCase> {
  private final Provider<NewsCommentsGateway> gatewayProvider;

  private final Provider<NewsFeaturesStorage> storageProvider;

  public GetNewsFeaturesUseCase_Factory(Provider<NewsCommentsGateway> gatewayProvider, Provider<NewsFeaturesStorage> storageProvider) {
    this.gatewayProvider = gatewayProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public GetNewsFeaturesUseCase get() {
    return newInstance(gatewayProvider.get(), storageProvider.get());
  }

  public static GetNewsFeaturesUseCase_Factory create(Provider<NewsCommentsGateway> gatewayProvider, Provider<NewsFeaturesStorage> storageProvider) {
    return new GetNewsFeaturesUseCase_Factory(gatewayProvider, storageProvider);
  }

  public static GetNewsFeaturesUseCase newInstance(NewsCommentsGateway gateway, NewsFeaturesStorage storage) {
    return new GetNewsFeaturesUseCase(gateway, storage);
  }
}
