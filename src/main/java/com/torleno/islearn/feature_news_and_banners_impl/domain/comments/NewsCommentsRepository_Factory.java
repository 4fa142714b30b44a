package com.torleno.islearn.feature_news_and_banners_impl.domain.comments;

import com.torleno.islearn.feature_news_and_banners_impl.data.comments.NewsCommentsGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsCommentsRepository_Factory implements Factory<NewsCommentsRepository> {
  private final Provider<NewsCommentsGateway> gatewayProvider;

  public NewsCommentsRepository_Factory(Provider<NewsCommentsGateway> gatewayProvider) {
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public NewsCommentsRepository get() {
    return newInstance(gatewayProvider.get());
  }

  public static NewsCommentsRepository_Factory create(Provider<NewsCommentsGateway> gatewayProvider) {
    return new NewsCommentsRepository_Factory(gatewayProvider);
  }

  public static NewsCommentsRepository newInstance(NewsCommentsGateway gateway) {
    return new NewsCommentsRepository(gateway);
  }
}
