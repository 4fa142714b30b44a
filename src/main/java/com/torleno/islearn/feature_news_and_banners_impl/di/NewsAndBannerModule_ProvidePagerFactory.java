package com.torleno.islearn.feature_news_and_banners_impl.di;

import androidx.paging.Pager;

import com.torleno.islearn.feature_news_and_banners_impl.data.Item;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.NewsDateMapper;
import com.torleno.islearn.feature_news_and_banners_impl.data.paging.mediator.NewsAndBannersRemoteMediator;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.BannerStorage;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsListSettings;
import com.torleno.islearn.feature_news_and_banners_impl.data.storages.NewsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsAndBannerModule_ProvidePagerFactory implements Factory<Pager<Integer,Item>> {
  private final NewsAndBannerModule module;

  private final Provider<BannerStorage> bannerStorageProvider;

  private final Provider<NewsStorage> newsStorageProvider;

  private final Provider<NewsDateMapper> dataMapperProvider;

  private final Provider<NewsAndBannersRemoteMediator> remoteMediatorProvider;

  private final Provider<NewsListSettings> settingsProvider;

  public NewsAndBannerModule_ProvidePagerFactory(NewsAndBannerModule module, Provider<BannerStorage> bannerStorageProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsDateMapper> dataMapperProvider, Provider<NewsAndBannersRemoteMediator> remoteMediatorProvider, Provider<NewsListSettings> settingsProvider) {
    this.module = module;
    this.bannerStorageProvider = bannerStorageProvider;
    this.newsStorageProvider = newsStorageProvider;
    this.dataMapperProvider = dataMapperProvider;
    this.remoteMediatorProvider = remoteMediatorProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Pager<Integer,Item> get() {
    return providePager(module, bannerStorageProvider.get(), newsStorageProvider.get(), dataMapperProvider.get(), remoteMediatorProvider.get(), settingsProvider.get());
  }

  public static NewsAndBannerModule_ProvidePagerFactory create(NewsAndBannerModule module, Provider<BannerStorage> bannerStorageProvider, Provider<NewsStorage> newsStorageProvider, Provider<NewsDateMapper> dataMapperProvider, Provider<NewsAndBannersRemoteMediator> remoteMediatorProvider, Provider<NewsListSettings> settingsProvider) {
    return new NewsAndBannerModule_ProvidePagerFactory(module, bannerStorageProvider, newsStorageProvider, dataMapperProvider, remoteMediatorProvider, settingsProvider);
  }

  public static Pager<Integer,Item> providePager(NewsAndBannerModule instance, BannerStorage bannerStorage, NewsStorage newsStorage, NewsDateMapper dataMapper, NewsAndBannersRemoteMediator remoteMediator, NewsListSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.providePager(bannerStorage, newsStorage, dataMapper, remoteMediator, settings));
  }
}
