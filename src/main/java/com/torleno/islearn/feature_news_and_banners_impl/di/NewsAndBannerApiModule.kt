/*
 * Exposes three objects from the news-and-banners component to another Dagger graph. Each provider
 * fetches the component through INewsAndBannersComponent.get() when it is called, so the component
 * must already be available by then.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di

import com.torleno.islearn.feature_comments_api.IReactionsVibrator
import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository

import dagger.Module
import dagger.Provides

@Module
class NewsAndBannerApiModule {

    @Provides
    fun reactionsVibrator(): IReactionsVibrator {
        return api().reactionsVibrator
    }

    @Provides
    fun provideUnreadNewsRepository(): IUnreadNewsRepository {
        // The unreadNewsProvider object is bound under the IUnreadNewsRepository type.
        return api().unreadNewsProvider
    }

    @Provides
    fun provideNewsEventsFactory(): NewsEventsFactory {
        return api().eventsFactory
    }

    private fun api(): INewsAndBannersComponent {
        return INewsAndBannersComponent.get()
    }
}
